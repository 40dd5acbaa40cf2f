/*
 * Final screen of the profile-completion flow. Its one button copies the user info and tag lists
 * held by PerfectInfoPresenter into a flat parameter map and sends it through the parent
 * activity's request. On success it marks the profile complete, saves it locally and closes the
 * hosting activity with RESULT_OK. setProfile must have been called before any click, because
 * onClick reads profile directly.
 */
package cn.lanlarex.www.ui.personal.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.R;

import com.brarevio.user.data.UserManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Map;

public class PerfectEndFragment extends BaseFragment implements View.OnClickListener {
    private TextView startButton;

    /**
     * Source of every submitted value; assigned from outside through setProfile.
     */
    private PerfectInfoPresenter profile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, R.layout.perfect_end_layout);
    }

    @Override
    public void onFirstCreate() {
        initLayout();
    }

    @Override
    public void initLayout() {
        super.initLayout();
        startButton = (TextView) getView().findViewById(R.id.perfect_end_start);
        startButton.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.perfect_end_start:
                // Starts from the common base parameters and adds the profile fields as strings,
                // so the numeric sex and constellation are converted with String.valueOf.
                Map<String, String> param = CommonParams.getParams();
                param.put("headImage",profile.getUserInfo().getHeadImage());
                param.put("realname",profile.getUserInfo().getRealname());
                param.put("sex",String.valueOf(profile.getUserInfo().getSex()));
                param.put("constellation",String.valueOf(profile.getUserInfo().getConstellation()));
                // Each list becomes indexed keys, one per element. For example, two chosen tags
                // with ids 5 and 9 give interestTags[0].id=5 and interestTags[1].id=9. A null list
                // adds no keys.
                if (profile.getInterestTags() != null) {
                    for (int i = 0; i < profile.getInterestTags().size(); i++) {
                        param.put("interestTags[" + i + "].id", String.valueOf(profile.getInterestTags().get(i).getId()));
                    }
                }
                if (profile.getSkillTags() != null) {
                    for (int i = 0; i < profile.getSkillTags().size(); i++) {
                        param.put("skillTags[" + i + "].id", String.valueOf(profile.getSkillTags().get(i).getId()));
                    }
                }

                // Tags the user typed come from the user info rather than the presenter and are
                // sent by tagName instead of id.
                if (profile.getUserInfo().getSelfSkillTags() != null) {
                    for (int i = 0; i < profile.getUserInfo().getSelfSkillTags().size(); i++) {
                        param.put("selfSkillTags[" + i + "].tagName", String.valueOf(profile.getUserInfo().getSelfSkillTags().get(i).getTagName()));
                    }
                }

                if (profile.getUserInfo().getSelfInterestTags() != null) {
                    for (int i = 0; i < profile.getUserInfo().getSelfInterestTags().size(); i++) {
                        param.put("selfInterestTags[" + i + "].tagName", String.valueOf(profile.getUserInfo().getSelfInterestTags().get(i).getTagName()));
                    }
                }
                // Both edit-type flags are fixed at "3" for every submission from this screen.
                param.put("editTagType", "3");
                param.put("editSystemTagType", "3");
                // The response body is read as a plain Object and ignored. Only the success
                // callback is handled here.
                getParentActivity().request(cn.lanlarex.www.manager.api.UserManager.getInstance().getUserCenter(param), Object.class, new ResponseCallback<Object>() {
                    @Override
                    public void onResponse(Object responseObject) {
                        // The complete flag is set to 1 only after the request succeeds, and the
                        // user is saved before the activity finishes.
                        profile.getUserInfo().setComplete(1);
                        UserManager.saveUser(getActivity(),profile.getUserInfo());
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                        // The custom transition is applied right after finish so the closing
                        // animation uses these two animations.
                        getActivity().overridePendingTransition(R.anim.welcome,R.anim.welcome_back);
                    }
                });
                break;
        }
    }

    public void setProfile(PerfectInfoPresenter profile){
        this.profile = profile;
    }
}

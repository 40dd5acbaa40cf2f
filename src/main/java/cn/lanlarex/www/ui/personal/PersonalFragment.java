/*
 * Shows the user's profile, real-name verification status and an order-status grid on the personal
 * page. User data follows one path: refreshUserInfo fetches it from the server and saves it,
 * loadUserInfo hands the stored copy to both the presenter and the layout binding, and
 * clearUserInfo nulls both. Refreshes run on start, when the fragment is shown again and after
 * some activity results. Login changes arrive from LoginObservable through update, and from
 * EventBus as LoginResultModel, which also fetches the verification status. Grid clicks are
 * handled by UgiftItemClickListener.
 */
package cn.lanlarex.www.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.observer.LoginObservable;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.binding.UserProfileBaseBinding;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.ui.personal.adapter.UgiftOrderStatusAdapter;
import cn.lanlarex.www.ui.personal.models.UgiftOrderStatusAmountVo;
import cn.lanlarex.www.ui.personal.presenter.PersonalMenuPresenter;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;
import cn.lanlarex.urhttp.bean.ErrorBean;

import com.brarevio.user.login.UserRepository;
import com.galnenia.urworkzkingutils.entity.LoginResultModel;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragment extends BaseFragment implements Observer {

    @BindView(R.id.tv_attestation)
    TextView tvAttestation;
    @BindView(R.id.ugift_gridView)
    GridView ugiftGridView;
    private UgiftOrderStatusAdapter adapter;
    private Unbinder unbinder;

    private UserProfileBaseBinding binding;

    private PersonalMenuPresenter viewModel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding and presenter are created only once per instance, so a view that is
        // recreated after onDestroyView reuses the same root and presenter.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal, container, false);
            viewModel = new PersonalMenuPresenter(getParentActivity());
        }
        // This is added on each view creation and removed in onDestroyView, so login changes reach
        // the fragment only while it has a view.
        LoginObservable.getInstance().addObserver(this);
        // ButterKnife fills tvAttestation and ugiftGridView from the binding root, and both stay
        // null until this runs.
        unbinder = ButterKnife.bind(this, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onFirstCreate() {
        EventBus.getDefault().register(this);
        initLayout();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start pulls fresh user info, and nothing is requested while logged out.
        refreshUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 显示本地保存的实名认证状态
        tvAttestation.setText(SpHandleZutil.getVerifyStatus(LanlaRexApp.getInstance().getApplication()) ? getContext().getResources().getString(R.string.text_attestation_true) : getContext().getResources().getString(R.string.text_attestation_false));

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with hide and show get no onStart, so becoming visible again triggers
        // the refresh here instead.
        if (!hidden) {
            refreshUserInfo();
        }
    }

    private void clearUserInfo() {
        // The presenter and the layout binding each hold the user, so they are cleared together.
        viewModel.setUser(null);
        binding.setUser(null);
    }

    private void loadUserInfo() {
        // Reads the stored user, which is the copy that refreshUserInfo saves just before it calls
        // this, and gives the same object to the presenter and the binding.
        UserVo u = UserVo.get(getActivity());
        viewModel.setUser(u);
        binding.setUser(u);
    }

    @Override
    public void initLayout() {
        // The presenter is attached first, then the stored user is loaded or cleared depending on
        // the activity's login state.
        binding.setPresenter(viewModel);
        if (getParentActivity().isLoggedIn()) {
            loadUserInfo();
        } else {
            clearUserInfo();
        }
        setupGridView();

    }

    // 设置gridView 的adapter 和item点击时间 但是需要判断是否登录
    private void setupGridView() {
        // A new adapter replaces any earlier one, and setOrderAmounts does nothing until this has
        // run.
        adapter = new UgiftOrderStatusAdapter(getActivity());
        ugiftGridView.setAdapter(adapter);
        ugiftGridView.setOnItemClickListener(new UgiftItemClickListener(this));
    }

    public static void loadHeadPhoto(UWImageView image, String url) {
        // The image is requested at the shown pixel size, and a corner radius of size / 2 turns
        // the square into a circle; for example, a size of 140 gives a radius of 70.
        int size = DensityUtil.dip2px(image.getContext(), 70.0F);
        String newUrl = ImageProcessor.getSizedUrl(url, size, size);
        ImageProcessor.loadCircleImage(image.getContext(), image, newUrl, R.drawable.head_photo_default, R.drawable.head_photo_default, size / 2);
    }

    public static void loadCompanyLogo(UWImageView image, String imgUrl) {
        // Uses the same sizing as the head photo, but at 60dp, with an equal 5dp radius on all
        // four corners instead of a circle.
        int size = DensityUtil.dip2px(image.getContext(), 60.0F);
        int conner = DensityUtil.dip2px(image.getContext(), 5.0F);
        String newUrl = ImageProcessor.getSizedUrl(imgUrl, size, size);
        float radius = conner;
        ImageProcessor.loadRoundedImage(image.getContext(), image, newUrl, R.drawable.company_logo_default, R.drawable.company_logo_default, radius, radius, radius, radius);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the low 16 bits are compared, so 0x10207 still matches 519. An OK result with 519
        // refetches the user, OK with 543 clears it, and any other code or result is ignored.
        switch (requestCode & 0xffff) {
            case 519:
                if (resultCode == Activity.RESULT_OK) {
                    refreshUserInfo();
                }
                break;
            case 543:
                if (resultCode == Activity.RESULT_OK) {
                    clearUserInfo();
                }
                break;
        }

    }

    private void refreshUserInfo() {
        if (!getParentActivity().isLoggedIn()) return;
        // On success the user is saved and then reloaded into the presenter and the binding. The
        // error handler returns true and does nothing else.
        getParentActivity().requestData(UserRepository.getInstance().getUserInfo(), UserVo.class, false, new ResponseCallback<UserVo>() {
            @Override
            public void onResponse(UserVo userVo) {
                saveUserAndRefresh(userVo);
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                return true;
            }

            public void saveUserAndRefresh(UserVo user) {
                UserRepository.saveUser(PersonalFragment.this.getActivity(), user);
                PersonalFragment.this.loadUserInfo();
            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        // Unboxing fails on a null or non-Integer arg. Action 2 clears the user, 1 loads the
        // stored one, and any other value is ignored.
        int action = (Integer) arg;
        if (action == 2) {
            clearUserInfo();
        } else if (action == 1) {
            loadUserInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the observer and unbinding here matches the per-view setup in onCreateView, and
        // after unbind the bound view fields are null.
        LoginObservable.getInstance().deleteObserver(this);
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register in onFirstCreate, which runs once per instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only a logged-in result triggers the request. The status is saved locally, which is the
     * value onResume later shows, and is also set on the label right away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(LoginResultModel result) {
        // 登录后获取这个用户的实名认证状态
        if (result.isLogined()) {
            getParentActivity().requestData(UserRepository.getInstance().getFaceAuthStatus(), String.class, new ResponseCallback<String>() {
                @Override
                public void onResponse(String o) {
                    handleVerifyResult(o);
                }

                // 处理实名认证状态刷新UI
                public void handleVerifyResult(String re) {
                    // Matching ignores letter case, so "TRUE" counts as verified and any other
                    // text counts as not verified.
                    boolean result = "true".equals(re.toLowerCase());
                    SpHandleZutil.saveVerifyStatus(PersonalFragment.this.getParentActivity(), result);
                    tvAttestation.setText(result ? PersonalFragment.this.getContext().getResources().getString(R.string.text_attestation_true) : PersonalFragment.this.getContext().getResources().getString(R.string.text_attestation_false));
                }

                @Override
                public void onError(ErrorBean error) {
                    super.onError(error);
                }
            });
        }
    }

    public void setOrderAmounts(List<UgiftOrderStatusAmountVo> vos) {
        // Counts that arrive before setupGridView has created the adapter are dropped, not kept.
        if (adapter == null) {
            return;
        }
        adapter.setItems(vos);
    }

}

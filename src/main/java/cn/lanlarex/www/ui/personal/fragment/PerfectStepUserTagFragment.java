/*
 * Lets the user pick tags of one kind during profile completion: skill tags when getTagType
 * returns 2, as it does here, and interest tags for type 1. Selections and the user's own tags
 * live in a shared PerfectInfoPresenter. onCreateView inflates and binds the views. onFirstCreate
 * runs initLayout, which builds the adapter over userTags and customTags and wires the click
 * handlers, and then loadTags fetches the tag list through the parent activity. Taps toggle tags,
 * open UserTagCustomActivity (whose result adds a custom tag), or delete custom tags, and selected
 * plus custom tags are capped below ten.
 */
package cn.lanlarex.www.ui.personal.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserTag;
import cn.lanlarex.flowlayout.UWFlowLayout;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.ui.personal.activity.UserTagCustomActivity;
import cn.lanlarex.www.ui.personal.adapter.UserInfoUserTagAdapter;
import cn.lanlarex.www.utils.KeyBoardUtils;

import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class PerfectStepUserTagFragment extends BaseFragment {

    @Bind(R.id.perfect_step3_recycleView)
    UWFlowLayout recycleView;
    @Bind(R.id.perfect_network_error_layout)
    RelativeLayout mPerfectNetworkErrorLayout;
    @Bind(R.id.perfect_load_layout)
    LinearLayout mPerfectLoadLayout;
    @Bind(R.id.tv)
    TextView mTv;
    /**
     * Set when a retry starts from the error layout and cleared when tags arrive, so repeated taps
     * cannot start overlapping requests.
     */
    private boolean loading = false;

    /**
     * Created in initLayout; the load callback and every edit call notifyDataSetChanged on it, so
     * initLayout must run before loadTags.
     */
    public UserInfoUserTagAdapter tagAdapter;
    private PerfectInfoPresenter infoProvider;
    /**
     * Deleted custom tags that carry a positive server id; they are sent to UserTagCustomActivity
     * as "removeCustom", and an entry leaves this list when that activity hands it back.
     */
    public ArrayList<UserTag> removedTags = new ArrayList<>();
    /**
     * Every tag the flow layout shows, loaded or added later; click and delete positions index
     * into this list.
     */
    public ArrayList<UserTag> userTags = new ArrayList<>();
    /**
     * The user's own tags; their count is added to the selected count when checking the limit of
     * ten.
     */
    public ArrayList<UserTag> customTags = new ArrayList<>();

    /**
     * Must be called before onFirstCreate: the adapter receives this presenter, and the click and
     * limit checks dereference it without a null check.
     */
    public void setInfoProvider(PerfectInfoPresenter infoProvider) {
        this.infoProvider = infoProvider;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.perfect_step3_layout);
        // The @Bind fields stay null until this call fills them from the inflated view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onFirstCreate() {

        // initLayout goes first because it creates tagAdapter, which the load callback notifies.
        initLayout();

        loadTags();

    }

    private void loadTags() {


        mPerfectLoadLayout.setVisibility(View.VISIBLE);
        // Requests tags for the current type and parses the response as ArrayList<UserTag>.
        getParentActivity().request(UserManager.getInstance().getUserTags(String.valueOf(getTagType())), new TypeToken<ArrayList<UserTag>>() {

        }.getType(), new ResponseCallback() {
            @Override
            public void onResponse(Object object) {
                onTagsLoaded((ArrayList<UserTag>) object);
            }


            // Replaces userTags with the response and rebuilds the presenter's self tag list from
            // items of type 3 or 4; e.g. [A type 1, B type 3, C type 4] gives userTags [A, B, C],
            // adds B and C to customTags and makes the self skill tags [B, C].
            public void onTagsLoaded(ArrayList<UserTag> data) {
                mPerfectLoadLayout.setVisibility(View.GONE);
                // Clearing the flag lets the error layout trigger another load.
                loading = false;
                recycleView.setVisibility(View.VISIBLE);
                mPerfectNetworkErrorLayout.setVisibility(View.GONE);

                // Any exception, such as one from a null presenter, is printed and swallowed,
                // leaving the lists partly updated.
                try {
                    if (data != null) {
                        userTags.clear();
                        if (infoProvider.getUserInfo() != null) {
                            if (getTagType() == 2) {
                                // The self list is cleared first so that it reflects only this
                                // response.
                                infoProvider.getUserInfo().getSelfSkillTags().clear();
                            } else {
                                infoProvider.getUserInfo().getSelfInterestTags().clear();
                            }
                        }

                        // types 3 and 4 are the user's own custom tags
                        for (UserTag t : data) {
                            if (t.getType() == 3 || t.getType() == 4) {
                                customTags.add(t);
                                if (infoProvider.getUserInfo() != null) {
                                    addSelfTag(t);
                                }
                            }
                        }
                        userTags.addAll(data);
                    }
                    // Also runs when data is null, which redraws the existing lists.
                    tagAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

    }


    @Override
    public void initLayout() {
        super.initLayout();

        // The prompt text switches between the skill and interest strings by tag type.
        mTv.setText(getTagType() == 2 ? R.string.prefect_step4_pompetall : R.string.prefect_step3_pompetall);


        // The adapter shares these list objects, so later edits to userTags and customTags appear
        // after notifyDataSetChanged.
        tagAdapter = new UserInfoUserTagAdapter(getContext(), infoProvider, userTags, customTags, getTagType());

        recycleView.setGravity(Gravity.LEFT);
        recycleView.setItemExtra(10);
        recycleView.setLineExtra(10);

        recycleView.setAdapter(tagAdapter);

        // View type 0 is a normal tag and 2 is the add-custom item; taps on any other type only
        // notify the presenter.
        tagAdapter.setListener(new UWFlowLayout.FlowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                if (tagAdapter.getViewType(itemView) == 0) {
                    toggleTag(position);
                } else if (tagAdapter.getViewType(itemView) == 2) {
                    openTagCustomizer();
                }
                // The presenter is notified after every item click, even when the limit blocked
                // the change.
                infoProvider.notifyTagsChanged();

            }
        });

        // Taps on custom tags go through a second setListener overload and open a delete
        // confirmation for that position.
        UserInfoUserTagAdapter.TagClickListener listener = new UserInfoUserTagAdapter.TagClickListener() {
            @Override
            public void onCustomTagClick(int position) {
                confirmDeleteTag(position);
            }
        };


        tagAdapter.setListener(listener);

        mPerfectNetworkErrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The loading guard stops a second tap from starting another request while one is
                // running.
                if (!loading) {
                    loading = true;
                    loadTags();
                    mPerfectNetworkErrorLayout.setVisibility(View.GONE);
                }
            }
        });


        // Must come after the adapter is created, because restoreSelectedTags returns early while
        // tagAdapter is null.
        restoreSelectedTags();
    }


    /**
     * Copies the user's saved tags of the current type into the presenter's selected list, first
     * replacing a null saved list with an empty one so later code can use it.
     */
    private void restoreSelectedTags() {
        if (infoProvider == null || infoProvider.getUserInfo() == null || tagAdapter == null)
            return;

        if (getTagType() == 2) {
            if (infoProvider.getUserInfo().getSkillTags() == null) {
                infoProvider.getUserInfo().setSkillTags(new ArrayList<UserTag>());
            }
            if (infoProvider.getUserInfo().getSkillTags() != null) {
                infoProvider.getSelectedSkillTags().addAll(infoProvider.getUserInfo().getSkillTags());
            }
        } else {
            if (infoProvider.getUserInfo().getInterestTags() == null) {
                infoProvider.getUserInfo().setInterestTags(new ArrayList<UserTag>());
            }
            if (infoProvider.getUserInfo().getInterestTags() != null) {
                infoProvider.getSelectedInterestTags().addAll(infoProvider.getUserInfo().getInterestTags());
            }
        }

    }


    private void openTagCustomizer() {

        if (getTagType() == 2) {
            // Opens the customizer only while selected plus custom tags total under ten; for
            // example, 6 + 3 opens it and 7 + 3 shows the toast.
            if (infoProvider.getSelectedSkillTags().size() + customTags.size() < 10) {


                Intent intent = new Intent(getParentActivity(), UserTagCustomActivity.class);
                // Sends "4" in skill mode and "3" otherwise, matching the custom tag types
                // recognised in onTagsLoaded.
                intent.putExtra("tagType", isSkillMode() ? String.valueOf(4) : String.valueOf(3));
                intent.putExtra("userTags", userTags);
                intent.putExtra("customUserTags", customTags);
                intent.putExtra("removeCustom", removedTags);

                // The result returns in onActivityResult, matched on getRequestCode.
                startActivityForResult(intent, getRequestCode());
                return;
            }

        } else {
            if (infoProvider.getSelectedInterestTags().size() + customTags.size() < 10) {


                Intent intent = new Intent(getParentActivity(), UserTagCustomActivity.class);
                intent.putExtra("tagType", isSkillMode() ? String.valueOf(4) : String.valueOf(3));
                intent.putExtra("userTags", userTags);
                intent.putExtra("customUserTags", customTags);
                intent.putExtra("removeCustom", removedTags);
                startActivityForResult(intent, getRequestCode());
                return;
            }
        }
        // Reached only when the count check failed, since both launch paths return.
        showTagLimitToast();
    }


    private void toggleTag(int i) {
        if (getTagType() == 2) {
            // Membership uses indexOf and remove, so matching relies on UserTag equality;
            // deselecting is allowed at any count.
            if (infoProvider.getSelectedSkillTags().indexOf(userTags.get(i)) >= 0) {
                infoProvider.getSelectedSkillTags().remove(userTags.get(i));

            } else if (infoProvider.getSelectedSkillTags().size() + customTags.size() < 10) {
                infoProvider.getSelectedSkillTags().add(userTags.get(i));
            } else {
                showTagLimitToast();
            }
        } else {
            if (infoProvider.getSelectedInterestTags().indexOf(userTags.get(i)) >= 0) {
                infoProvider.getSelectedInterestTags().remove(userTags.get(i));

            } else if (infoProvider.getSelectedInterestTags().size() + customTags.size() < 10) {
                infoProvider.getSelectedInterestTags().add(userTags.get(i));
            } else {
                showTagLimitToast();
            }
        }

        // Redraws after every toggle, including a blocked one.
        tagAdapter.notifyDataSetChanged();
    }

    private void confirmDeleteTag(final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.prompt));
        builder.setMessage(getString(R.string.user_info_delete_custom));

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                if (DialogInterface.BUTTON_POSITIVE == which) {
                    // The position comes from the adapter and indexes userTags.
                    UserTag tag = userTags.get(position);
                    // Only tags with a positive server id are recorded for removal; tags created
                    // here have negative ids from onActivityResult and are simply dropped.
                    if (tag.getId() > 0) {
                        removedTags.add(tag);
                    }
                    // customTags and the self list are matched by equality, while userTags is
                    // trimmed by position.
                    customTags.remove(tag);
                    removeSelfTag(tag);
                    userTags.remove(position);
                    tagAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                } else if (DialogInterface.BUTTON_NEGATIVE == which) {
                    dialog.dismiss();
                }
            }
        };

        builder.setPositiveButton(getString(R.string.delete), listener);
        builder.setNegativeButton(getString(R.string.cancel), listener);
        if (!(builder instanceof AlertDialog.Builder)) {
            builder.show();
        } else {
            VdsAgent.showAlertDialogBuilder((builder));
        }
    }


    /**
     * Type 1 removes from the self interest tags and any other type from the self skill tags;
     * getUserInfo must be non-null here.
     */
    private void removeSelfTag(UserTag t) {
        if (getTagType() == 1) {
            infoProvider.getUserInfo().getSelfInterestTags().remove(t);
        } else {
            infoProvider.getUserInfo().getSelfSkillTags().remove(t);
        }
    }

    /**
     * Both skill and interest modes use the same limit message.
     */
    public void showTagLimitToast() {
        LanlaRexApp.showToastMessage(getString(R.string.user_info_interest_text_3));
    }


    private boolean isSkillMode() {
        return getTagType() == 2;
    }

    /**
     * Returns 2, which every branch here reads as skill tags; type 1 means interest tags.
     */
    public int getTagType() {
        return 2;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the lower 16 bits hold the fragment's own request code
        if ((0xffff & requestCode) == getRequestCode() && resultCode == Activity.RESULT_OK && data != null) {

            UserTag customTag = new UserTag();
            // A returned "removeCustom" tag is a deleted server tag being restored, so it leaves
            // removedTags and is shown again unchanged.
            UserTag resultTag = data.getParcelableExtra("removeCustom");

            if (resultTag != null) {

                removedTags.remove(resultTag);

            } else {
                customTag.setTagName(data.getStringExtra("customName"));
                customTag.setCustom(1);
                // A new custom tag gets the negative id -(userTags.size() + 1); with 12 tags shown
                // it gets -13, which keeps confirmDeleteTag from recording it for removal.
                customTag.setId(-(userTags.size() + 1));
                resultTag = customTag;
            }


            // Both paths add the tag to userTags, customTags and the self list, then redraw.
            userTags.add(resultTag);
            customTags.add(resultTag);
            addSelfTag(resultTag);
            tagAdapter.notifyDataSetChanged();

            // Forces the soft keyboard closed on return from the customizer.
            KeyBoardUtils.hideInputForce(getActivity());

            infoProvider.notifyTagsChanged();
        }
    }

    /**
     * Mirrors removeSelfTag: type 1 adds to the self interest tags and any other type to the self
     * skill tags.
     */
    private void addSelfTag(UserTag t) {
        if (getTagType() == 1) {
            infoProvider.getUserInfo().getSelfInterestTags().add(t);
        } else {
            infoProvider.getUserInfo().getSelfSkillTags().add(t);
        }
    }

    /**
     * Compared with the low 16 bits of the incoming request code in onActivityResult.
     */
    public int getRequestCode() {
        return 1;
    }

    /**
     * The lifecycle overrides only log, with an empty tag.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.d("", "onStop: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("", "onResume: ");
    }
}

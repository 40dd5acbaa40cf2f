/*
 * Binds the subject screen to a SubjectVo and a SubjectPresenter2 and drives an included publisher
 * layout through its own PublisherBinding. The constructor maps 24 view slots, registers the
 * included binding as a contained child and creates seven click callbacks that report to
 * _internalCallbackOnClick by source id. Setters mark dirty bits and request a rebind.
 * executeBindings derives texts and visibilities from the subject, passes the subject and
 * presenter down to the child, and always ends by running the child's pending bindings.
 * invalidateAll and hasPendingBindings cover both this binding and the child.
 */
package com.brarevio.musicplayer.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brarevio.musicplayer.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.musicplayer.adapter.MusicBindingAdapter;
import com.brarevio.musicplayer.model.SubjectVo;
import com.brarevio.musicplayer.presenter.SubjectPresenter2;
import com.brarevio.musicplayer.widget.MutiHeadView;

import java.math.BigDecimal;

public class ActivitySubjectBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * 24 is the slot count. The setIncludes call below places the publisher layout inside the view
     * at slot 1, with its binding in slot 18.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(24);
    /**
     * Slots 19 through 23 are views found by id that take no binding expressions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView btnCollect;
    public final LinearLayout btnSubscribe;
    public final ImageView btnShare;
    public final FrameLayout fragmentMusicList;
    public final FrameLayout fragmentSubjectDesc;
    public final FrameLayout fragmentSubjectReply;
    public final UWImageView ivCover;
    private final LinearLayout layoutHeader;
    private final FrameLayout layoutAction;
    private final LinearLayout layoutPlayAll;
    public final LinearLayout layoutSubjectInfo;
    /**
     * Binding of the included publisher layout. It receives the subject and presenter from
     * executeBindings and keeps its own dirty state.
     */
    public final PublisherBinding mboundView0;
    private final TextView tvPlayAction;
    private final TextView tvPrice;
    private final TextView tvSubjectInfo;
    private final MutiHeadView mboundView101;
    private SubjectVo subjectVo;
    private final TextView tvSubjectTitle;
    private SubjectPresenter2 presenter;
    private final TextView tvListenCount;
    private final TextView tvDescription;
    private final TextView tvReplyCount;
    private final TextView tvEnter;
    private final RelativeLayout layoutCreator;
    public final RelativeLayout layoutTitle;
    /**
     * Dirty bits are 1 for a change in the included binding, 2 for subjectVo, 4 for presenter and
     * 8 for a full rebind. Bits 16 through 32768 appear only in the local copy inside
     * executeBindings, where they record which way each condition went.
     */
    private long dirtyFlags = -1;
    private final LinearLayout layoutRoot;
    private final View.OnClickListener creatorClickListener;
    private final View.OnClickListener enterClickListener;
    private final View.OnClickListener subscribeClickListener;
    private final View.OnClickListener collectClickListener;
    private final View.OnClickListener playAllClickListener;
    private final View.OnClickListener actionClickListener;
    private final View.OnClickListener shareClickListener;

    static {
        sIncludes.setIncludes(1, new String[]{"view_subject_publisher"}, new int[]{18}, new int[]{R.layout.view_subject_publisher});
        sViewsWithIds.put(R.id.iv_img_bg, 19);
        sViewsWithIds.put(R.id.fragment_music_list, 20);
        sViewsWithIds.put(R.id.fragment_subject_desc, 21);
        sViewsWithIds.put(R.id.fragment_subject_reply, 22);
        sViewsWithIds.put(R.id.layout_title, 23);
    }

    public ActivitySubjectBinding(DataBindingComponent component, View root) {
        // The 1 reserves one observable field slot. Index 0 of that slot is the included binding,
        // handled in onFieldChange.
        super(component, root, 1);
        // Slots 0 through 17 are tagged views, slot 18 is the included binding, and slots 19
        // through 23 are the id-only views.
        Object[] mbindings = mapBindings(component, root, 24, sIncludes, sViewsWithIds);
        this.btnCollect = (ImageView) mbindings[10];
        this.btnCollect.setTag(null);
        this.btnShare = (ImageView) mbindings[11];
        this.btnShare.setTag(null);
        this.btnSubscribe = (LinearLayout) mbindings[12];
        this.btnSubscribe.setTag(null);
        this.fragmentMusicList = (FrameLayout) mbindings[20];
        this.fragmentSubjectDesc = (FrameLayout) mbindings[21];
        this.fragmentSubjectReply = (FrameLayout) mbindings[22];
        this.ivCover = (UWImageView) mbindings[19];
        this.layoutAction = (FrameLayout) mbindings[15];
        this.layoutAction.setTag(null);
        this.layoutCreator = (RelativeLayout) mbindings[4];
        this.layoutCreator.setTag(null);
        this.layoutHeader = (LinearLayout) mbindings[1];
        this.layoutHeader.setTag(null);
        this.layoutPlayAll = (LinearLayout) mbindings[16];
        this.layoutPlayAll.setTag(null);
        this.layoutRoot = (LinearLayout) mbindings[0];
        this.layoutRoot.setTag(null);
        this.layoutSubjectInfo = (LinearLayout) mbindings[14];
        this.layoutSubjectInfo.setTag(null);
        this.layoutTitle = (RelativeLayout) mbindings[23];
        this.mboundView0 = (PublisherBinding) mbindings[18];
        // Registers the included binding as a child of this one so it is bound together with it.
        // mboundView0 must already be assigned.
        setContainedBinding(this.mboundView0);
        this.mboundView101 = (MutiHeadView) mbindings[5];
        this.mboundView101.setTag(null);
        this.tvDescription = (TextView) mbindings[7];
        this.tvDescription.setTag(null);
        this.tvEnter = (TextView) mbindings[9];
        this.tvEnter.setTag(null);
        this.tvListenCount = (TextView) mbindings[6];
        this.tvListenCount.setTag(null);
        this.tvPlayAction = (TextView) mbindings[13];
        this.tvPlayAction.setTag(null);
        this.tvPrice = (TextView) mbindings[17];
        this.tvPrice.setTag(null);
        this.tvReplyCount = (TextView) mbindings[8];
        this.tvReplyCount.setTag(null);
        this.tvSubjectInfo = (TextView) mbindings[2];
        this.tvSubjectInfo.setTag(null);
        this.tvSubjectTitle = (TextView) mbindings[3];
        this.tvSubjectTitle.setTag(null);
        setRootTag(root);
        // Source ids 1 through 7 are what _internalCallbackOnClick switches on. The fields are not
        // declared in id order, so match them by the number passed here.
        this.creatorClickListener = new OnClickListener(this, 1);
        this.enterClickListener = new OnClickListener(this, 2);
        this.subscribeClickListener = new OnClickListener(this, 5);
        this.collectClickListener = new OnClickListener(this, 3);
        this.playAllClickListener = new OnClickListener(this, 7);
        this.actionClickListener = new OnClickListener(this, 6);
        this.shareClickListener = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        // Also invalidates the child, so a full rebind of this screen rebinds the publisher
        // section too.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this binding has no pending bits. A child with pending work still
        // counts as pending.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts id 34 for the subject and id 47 for the presenter. Any other id returns false.
        if (34 == variableId) {
            setSubjectVo((SubjectVo) variable);
        } else if (47 != variableId) {
            return false;
        } else {
            setPresenter((SubjectPresenter2) variable);
        }
        return true;
    }

    public void setSubjectVo(SubjectVo subjectVo) {
        // A null subject is accepted and binds the fallback values chosen in executeBindings.
        this.subjectVo = subjectVo;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public void setPresenter(SubjectPresenter2 presenter) {
        // Bit 4 matters only through the (dirtyFlags & 12) test, which forwards the presenter to
        // the publisher binding. Clicks read the field directly.
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so bits set by a concurrent setter are
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubjectVo subjectVo = this.subjectVo;
        SubjectPresenter2 subjectPresenter2 = this.presenter;
        String subjectVoGetNameString = null;
        int i = 0;
        boolean subjectVoIsFree;
        String str;
        int subjectVoHasAuditionsVisibility;
        String subjectVoGetCommentCntString;
        int subjectVoMIsCreatorVisible;
        String subjectVoInfo;
        BigDecimal subjectVoMDiscountPrice;
        String subjectVoGetPlayCntString;
        String subjectVoTitle;
        // 10 is bit 2 (subject) or bit 8 (full rebind).
        if ((dirtyFlags & 10) != 0) {
            boolean subjectVoHasAuditions;
            int subjectVoIsNeedShow;
            int subjectVoPlayCnt;
            int subjectVoCommentCnt;
            if (subjectVo != null) {
                subjectVoPlayCnt = subjectVo.getPlayCnt();
                subjectVoIsNeedShow = subjectVo.getIsNeedShow();
                subjectVoHasAuditions = subjectVo.hasAuditions();
                subjectVoCommentCnt = subjectVo.getCommentCnt();
                subjectVoIsFree = subjectVo.isFree();
                subjectVoGetNameString = subjectVo.getName();
                subjectVoInfo = subjectVo.getInfo();
                subjectVoMDiscountPrice = subjectVo.getDiscountPrice();
                subjectVoTitle = subjectVo.getTitle();
            } else {
                subjectVoHasAuditions = false;
                subjectVoIsFree = false;
                subjectVoIsNeedShow = 0;
                subjectVoPlayCnt = 0;
                subjectVoCommentCnt = 0;
                subjectVoGetNameString = null;
                subjectVoInfo = null;
                subjectVoMDiscountPrice = null;
                subjectVoTitle = null;
            }
            if ((dirtyFlags & 10) != 0) {
                // These ORs change only the local copy. Of the extra bits, only 64 is read later.
                dirtyFlags = subjectVoHasAuditions ? dirtyFlags | 8192 : dirtyFlags | 4096;
            }
            if ((dirtyFlags & 10) != 0) {
                // A subject that is not free sets bit 64, which enables the isBuyed lookup below.
                dirtyFlags = subjectVoIsFree ? dirtyFlags | 128 | 512 : dirtyFlags | 64 | 256;
            }
            // The count is concatenated before the suffix string. For example, a play count of 120
            // gives "120" followed by the subject_listen_count text.
            subjectVoGetPlayCntString = subjectVoPlayCnt + this.tvListenCount.getResources().getString(R.string.subject_listen_count);
            // the creator row is hidden when isNeedShow is 0
            boolean hideCreator = subjectVoIsNeedShow == 0;
            // 0 and 8 are the values of View.VISIBLE and View.GONE.
            subjectVoHasAuditionsVisibility = subjectVoHasAuditions ? 0 : 8;
            // The comment count is passed as a format argument, so the subject_reply resource
            // decides where the number appears.
            subjectVoGetCommentCntString = this.tvReplyCount.getResources().getString(R.string.subject_reply, Integer.valueOf(subjectVoCommentCnt));
            // Free subjects show the subject_free_limit label, and all others show
            // subject_listen_rightnow.
            str = subjectVoIsFree ? this.tvPlayAction.getResources().getString(R.string.subject_free_limit) : this.tvPlayAction.getResources().getString(R.string.subject_listen_rightnow);
            subjectVoMIsCreatorVisible = hideCreator ? 8 : 0;
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags = hideCreator ? dirtyFlags | 32768 : dirtyFlags | 16384;
            }
        } else {
            subjectVoIsFree = false;
            str = null;
            subjectVoHasAuditionsVisibility = 0;
            subjectVoGetCommentCntString = null;
            subjectVoMIsCreatorVisible = 0;
            subjectVoInfo = null;
            subjectVoMDiscountPrice = null;
            subjectVoGetPlayCntString = null;
            subjectVoTitle = null;
        }
        // isBuyed is fetched only when bit 64 marks a non-free subject and a subject exists.
        // Otherwise it starts as false.
        boolean subjectVoIsBuyed = (dirtyFlags & 64) != 0 && subjectVo != null ? subjectVo.isBuyed() : false;
        int subjectInfoVisibility;
        int subscribeVisibility;
        if ((dirtyFlags & 10) != 0) {
            // A free subject is treated as bought, so its isBuyed value is never consulted.
            if (subjectVoIsFree) {
                subjectVoIsBuyed = true;
            }
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags = subjectVoIsBuyed ? dirtyFlags | 32 | 2048 : dirtyFlags | 16 | 1024;
            }
            // Bought or free hides layoutSubjectInfo and shows btnSubscribe, while not bought does
            // the opposite. For example, a free subject gives 8 and 0, and a null subject gives 0
            // and 8.
            subjectInfoVisibility = subjectVoIsBuyed ? 8 : 0;
            // i stays 0, so a bought subject gets VISIBLE here.
            subscribeVisibility = !subjectVoIsBuyed ? 8 : i;
        } else {
            subjectInfoVisibility = 0;
            subscribeVisibility = 0;
        }
        // The listeners are attached only on a full rebind (bit 8).
        if ((dirtyFlags & 8) != 0) {
            this.btnCollect.setOnClickListener(this.collectClickListener);
            this.btnShare.setOnClickListener(this.shareClickListener);
            this.btnSubscribe.setOnClickListener(this.subscribeClickListener);
            this.layoutAction.setOnClickListener(this.actionClickListener);
            this.layoutPlayAll.setOnClickListener(this.playAllClickListener);
            this.layoutCreator.setOnClickListener(this.creatorClickListener);
            this.tvEnter.setOnClickListener(this.enterClickListener);
        }
        // All subject-derived views are updated together. The child publisher binding also
        // receives the subject, even when it is null.
        if ((dirtyFlags & 10) != 0) {
            this.layoutSubjectInfo.setVisibility(subjectInfoVisibility);
            this.btnSubscribe.setVisibility(subscribeVisibility);
            this.mboundView0.setSubject(subjectVo);
            TextViewBindingAdapter.setText(this.tvPlayAction, str);
            this.layoutAction.setVisibility(subjectVoHasAuditionsVisibility);
            MusicBindingAdapter.setPriceText(this.tvPrice, subjectVoMDiscountPrice);
            TextViewBindingAdapter.setText(this.tvSubjectInfo, subjectVoGetNameString);
            TextViewBindingAdapter.setText(this.tvSubjectTitle, subjectVoTitle);
            this.layoutCreator.setVisibility(subjectVoMIsCreatorVisible);
            MusicBindingAdapter.bindLeastListeners(this.mboundView101, subjectVo);
            TextViewBindingAdapter.setText(this.tvListenCount, subjectVoGetPlayCntString);
            MusicBindingAdapter.setTextAsync(this.tvDescription, subjectVoInfo);
            TextViewBindingAdapter.setText(this.tvReplyCount, subjectVoGetCommentCntString);
        }
        // 12 is a presenter change or a full rebind. The presenter is forwarded so the publisher
        // section holds the same instance.
        if ((dirtyFlags & 12) != 0) {
            this.mboundView0.setPresenter(subjectPresenter2);
        }
        // Always runs, so the child's pending work is executed in this same pass, whatever bits
        // were set.
        executeBindingsOn(this.mboundView0);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Only case 7 uses this variable; the other cases call the presenter directly after their
        // null check.
        int listenerSetValuePresenter = 1;
        boolean subjectVoMIsNeedShowJavaLangBooleanNull;
        // Each case reads this.presenter at click time and does nothing if it is null.
        switch (sourceId) {
            case 1:
                SubjectPresenter2 subjectPresenter2ListenerSetValuePresenter = this.presenter;
                if (subjectPresenter2ListenerSetValuePresenter == null) {
                    subjectVoMIsNeedShowJavaLangBooleanNull = false;
                } else {
                    subjectVoMIsNeedShowJavaLangBooleanNull = true;
                }
                if (subjectVoMIsNeedShowJavaLangBooleanNull) {
                    subjectPresenter2ListenerSetValuePresenter.openListeners();
                    return;
                }
                return;
            case 2:
                // The subject is passed on even when it is null; only the presenter is
                // null-checked.
                SubjectVo subjectVoListenerSetValuePresenter = this.subjectVo;
                SubjectPresenter2 subjectPresenter2ListenerSetValuePresenter2 = this.presenter;
                if (subjectPresenter2ListenerSetValuePresenter2 == null) {
                    subjectVoMIsNeedShowJavaLangBooleanNull = false;
                } else {
                    subjectVoMIsNeedShowJavaLangBooleanNull = true;
                }
                if (subjectVoMIsNeedShowJavaLangBooleanNull) {
                    subjectPresenter2ListenerSetValuePresenter2.openReply(subjectVoListenerSetValuePresenter);
                    return;
                }
                return;
            case 3:
                SubjectPresenter2 subjectPresenter2ListenerSetValuePresenter3 = this.presenter;
                if (subjectPresenter2ListenerSetValuePresenter3 == null) {
                    subjectVoMIsNeedShowJavaLangBooleanNull = false;
                } else {
                    subjectVoMIsNeedShowJavaLangBooleanNull = true;
                }
                if (subjectVoMIsNeedShowJavaLangBooleanNull) {
                    subjectPresenter2ListenerSetValuePresenter3.close();
                    return;
                }
                return;
            case 4:
                SubjectPresenter2 subjectPresenter2ListenerSetValuePresenter4 = this.presenter;
                if (subjectPresenter2ListenerSetValuePresenter4 == null) {
                    subjectVoMIsNeedShowJavaLangBooleanNull = false;
                } else {
                    subjectVoMIsNeedShowJavaLangBooleanNull = true;
                }
                if (subjectVoMIsNeedShowJavaLangBooleanNull) {
                    subjectPresenter2ListenerSetValuePresenter4.onShareClick();
                    return;
                }
                return;
            case 5:
                SubjectPresenter2 subjectPresenter2ListenerSetValuePresenter5 = this.presenter;
                if (subjectPresenter2ListenerSetValuePresenter5 == null) {
                    subjectVoMIsNeedShowJavaLangBooleanNull = false;
                } else {
                    subjectVoMIsNeedShowJavaLangBooleanNull = true;
                }
                if (subjectVoMIsNeedShowJavaLangBooleanNull) {
                    subjectPresenter2ListenerSetValuePresenter5.playSubject();
                    return;
                }
                return;
            case 6:
                SubjectPresenter2 subjectPresenter2ListenerSetValuePresenter6 = this.presenter;
                if (subjectPresenter2ListenerSetValuePresenter6 == null) {
                    subjectVoMIsNeedShowJavaLangBooleanNull = false;
                } else {
                    subjectVoMIsNeedShowJavaLangBooleanNull = true;
                }
                if (subjectVoMIsNeedShowJavaLangBooleanNull) {
                    subjectPresenter2ListenerSetValuePresenter6.playNextAudition();
                    return;
                }
                return;
            case 7:
                // Same presenter null check as the other cases, written with two flags.
                SubjectPresenter2 subjectPresenter2ListenerSetValuePresenter7 = this.presenter;
                if (subjectPresenter2ListenerSetValuePresenter7 == null) {
                    subjectVoMIsNeedShowJavaLangBooleanNull = false;
                } else {
                    subjectVoMIsNeedShowJavaLangBooleanNull = true;
                }
                if (!subjectVoMIsNeedShowJavaLangBooleanNull) {
                    listenerSetValuePresenter = 0;
                }
                if (listenerSetValuePresenter != 0) {
                    subjectPresenter2ListenerSetValuePresenter7.reloadAfterLogin();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static ActivitySubjectBinding bind(View view, DataBindingComponent component) {
        // The root must carry this exact layout tag. Any other tag, null included, throws with the
        // actual tag in the message.
        if ("layout/activity_subject_0".equals(view.getTag())) {
            return new ActivitySubjectBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included PublisherBinding. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangePublisherBinding((PublisherBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePublisherBinding(PublisherBinding publisherBinding, int fieldId) {
        // Field id 0 stands for a change to the whole child. It sets bit 1 and returns true, so
        // the runtime requests a rebind. Any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                // No branch of executeBindings tests bit 1, but the rebind it triggers still
                // reaches executeBindingsOn for the child.
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }
}

/*
 * Binds the bottom info panel shown over a playing video: the company name and title come from a
 * video value, and the panel visibility plus a progress bar's position and maximum come from three
 * observable fields of a play presenter. setViewModel and setVideo store their value, set a dirty
 * bit and request a rebind; changes inside the observed fields and the video add further bits
 * through onFieldChange. executeBindings snapshots and clears the bits, re-registers the
 * presenter's current fields for the dirty paths in slots 0 to 2, and touches only views whose
 * mask matches. A view model change dirties all three field paths, so a replaced presenter's
 * fields are watched from the next pass on.
 */
package com.brarevio.video.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

import com.brarevio.video.beans.VideoVo;
import com.brarevio.video.presenter.VideoPlayPresenter;

public class VideoShowBottomBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    public final TextView commentInput;
    public final RelativeLayout commentInputLayout;
    public final TextView companyName;
    public final ProgressBar progress;
    private final ConstraintLayout rootLayout;

    public final TextView title;
    private VideoPlayPresenter viewModel;
    private VideoVo video;
    /**
     * Bits: 1 controlsVisible changed, 2 progress changed, 4 duration changed, 8 video set or
     * changed, 16 view model set, 32 full invalidation; 64 to 512 only record which branch a pass
     * took.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.video_comment_input_layout, 4);
        viewsWithIds.put(R.id.video_comment_input, 5);
    }

    public VideoShowBottomBinding(DataBindingComponent bindingComponent, View view) {
        // Four observable slots: 0 controlsVisible, 1 progress, 2 duration, 3 the video.
        super(bindingComponent, view, 4);
        Object[] bindings = mapBindings(bindingComponent, view, 6, includes, viewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentInput = (TextView) bindings[5];
        this.commentInputLayout = (RelativeLayout) bindings[4];
        this.companyName = (TextView) bindings[1];
        this.companyName.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.progress = (ProgressBar) bindings[3];
        this.progress.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 lies in every mask below (55, 49, 50, 52 and 40), so the first pass sets
            // visibility, texts, maximum and progress.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = false;
        // 43 selects the presenter and 45 the video; any other id returns false and stores
        // nothing.
        if (43 == variableId) {
            setViewModel((VideoPlayPresenter) variable);
        } else if (45 != variableId) {
            return z;
        } else {
            setVideo((VideoVo) variable);
        }
        z = true;
        return z;
    }

    public void setViewModel(VideoPlayPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setVideo(VideoVo video) {
        // Slot 3 makes later property changes of this video arrive at onChangeVideo, which sets
        // the same bit 8.
        updateRegistration(3, video);
        this.video = video;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The slot number picks the handler and so the bit set; each handler reacts only
                // to fieldId 0 and returns false otherwise, so no rebind is scheduled.
                return onChangeViewModelVisible((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelProgress((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelMax((ObservableField) object, fieldId);
            case 3:
                return onChangeVideo((VideoVo) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelVisible(ObservableField<Boolean> j, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelProgress(ObservableField<Integer> j, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelMax(ObservableField<Integer> j, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeVideo(VideoVo video, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        boolean isEmptyVideoGetTitle;
        String companyNameAtvideoGetCompanyName;
        long dirtyFlags;
        int viewModelGetProgressAndroidDatabindingObservableFieldGetViewModelMax2 = 0;
        int viewModelGetDurationAndroidDatabindingObservableFieldGet2 = 0;
        // Starts at 8, View.GONE, so an empty or missing title takes no space; a non-empty title
        // switches it to 0, View.VISIBLE.
        int i = 8;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoPlayPresenter viewModel = this.viewModel;
        VideoVo video = this.video;
        String videoGetCompanyName = null;
        String videoGetTitle = null;
        int viewModelControlsVisibleAndroidDatabindingObservableFieldGetControlsVisible1 = 0;
        // 55 is 1|2|4|16|32, any bit that needs the presenter. Sub-masks: 49 (1|16|32) visibility,
        // 50 (2|16|32) progress, 52 (4|16|32) duration. Example: a progress update sets only 2, so
        // only the progress field is read and re-registered and only setProgress runs.
        if ((dirtyFlags & 55) != 0) {
            if ((dirtyFlags & 49) != 0) {
                ObservableField<Boolean> viewModelControlsVisible;
                if (viewModel != null) {
                    viewModelControlsVisible = viewModel.controlsVisible;
                } else {
                    viewModelControlsVisible = null;
                }
                // Re-registering here moves slot 0 onto the current presenter's field; with no
                // presenter the slot is given null.
                updateRegistration(0, viewModelControlsVisible);
                // safeUnbox turns a missing presenter or an unset value into false, which hides
                // the panel.
                boolean viewModelControlsVisibleAndroidDatabindingObservableFieldGetControlsVisible = DynamicUtil.safeUnbox(viewModelControlsVisible != null ? viewModelControlsVisible.get() : null);
                if ((dirtyFlags & 49) != 0) {
                    if (viewModelControlsVisibleAndroidDatabindingObservableFieldGetControlsVisible) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden panel keeps its layout
                // space.
                viewModelControlsVisibleAndroidDatabindingObservableFieldGetControlsVisible1 = viewModelControlsVisibleAndroidDatabindingObservableFieldGetControlsVisible ? 0 : 4;
            }
            if ((dirtyFlags & 50) != 0) {
                ObservableField<Integer> viewModelProgress;
                if (viewModel != null) {
                    viewModelProgress = viewModel.progress;
                } else {
                    viewModelProgress = null;
                }
                updateRegistration(1, viewModelProgress);
                viewModelGetProgressAndroidDatabindingObservableFieldGetViewModelMax2 = DynamicUtil.safeUnbox(viewModelProgress != null ? viewModelProgress.get() : null);
            }
            if ((dirtyFlags & 52) != 0) {
                ObservableField<Integer> viewModelDuration;
                if (viewModel != null) {
                    viewModelDuration = viewModel.duration;
                } else {
                    viewModelDuration = null;
                }
                updateRegistration(2, viewModelDuration);
                // A missing presenter or unset duration gives a maximum of 0.
                viewModelGetDurationAndroidDatabindingObservableFieldGet2 = DynamicUtil.safeUnbox(viewModelDuration != null ? viewModelDuration.get() : null);
            }
        }
        // 40 is 8|32: only a new or changed video, or a full pass, recomputes the title, company
        // name and title visibility.
        if ((dirtyFlags & 40) != 0) {
            if (video != null) {
                videoGetTitle = video.getTitle();
                videoGetCompanyName = video.getCompanyName();
            }
            isEmptyVideoGetTitle = TextUtils.isEmpty(videoGetTitle);
            // The company name is shown with an @ prefix; for example "demo" becomes "@demo".
            companyNameAtvideoGetCompanyName = "@" + videoGetCompanyName;
            if ((dirtyFlags & 40) != 0) {
                if (isEmptyVideoGetTitle) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // the title is hidden when it is empty
            if (!isEmptyVideoGetTitle) {
                i = 0;
            }
        } else {
            companyNameAtvideoGetCompanyName = null;
            i = 0;
        }
        if ((dirtyFlags & 49) != 0) {
            this.rootLayout.setVisibility(viewModelControlsVisibleAndroidDatabindingObservableFieldGetControlsVisible1);
        }
        if ((dirtyFlags & 40) != 0) {
            android.databinding.a.d_2.a(this.companyName, companyNameAtvideoGetCompanyName);
            android.databinding.a.d_2.a(this.title, videoGetTitle);
        }
        if ((dirtyFlags & 40) != 0) {
            this.title.setVisibility(i);
        }
        if ((dirtyFlags & 52) != 0) {
            // The maximum is set before the progress because ProgressBar clamps progress to its
            // current maximum. Example: old maximum 100, new duration 300, progress 250; setting
            // progress first would store 100.
            this.progress.setMax(viewModelGetDurationAndroidDatabindingObservableFieldGet2);
        }
        if ((dirtyFlags & 50) != 0) {
            this.progress.setProgress(viewModelGetProgressAndroidDatabindingObservableFieldGetViewModelMax2);
        }
    }

    public static VideoShowBottomBinding bind(View view, DataBindingComponent component) {
        // Only a view tagged for the bottom panel layout is accepted; anything else throws with
        // the tag it found.
        if ("layout/video_show_bottom_0".equals(view.getTag())) {
            return new VideoShowBottomBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

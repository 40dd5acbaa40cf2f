/*
 * Binds the seek strip at the bottom of a playing video to a play presenter: its visibility is the
 * opposite of the presenter's controlsVisible field, and the seek bar's maximum and position
 * follow the duration and progress fields. setViewModel stores the presenter, sets bit 16 and
 * requests a rebind, and changes inside the three observed fields add their own bits through
 * onFieldChange. executeBindings snapshots and clears the bits, re-registers the presenter's
 * current fields for the dirty paths, and updates only the matching views. The played time,
 * remaining time and previous button are exposed for callers and are not set here.
 */
package com.brarevio.video.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.lanlarex.www.R;

import com.brarevio.video.beans.VideoVo;
import com.brarevio.video.presenter.VideoPlayPresenter;

public class VideoShowBottomSeekBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    public final ImageView prevButton;
    private final ConstraintLayout rootLayout;
    public final SeekBar seekBar;

    private VideoPlayPresenter viewModel;
    private VideoVo video;
    /**
     * Bits: 1 controlsVisible changed, 2 progress changed, 4 duration changed, 8 video changed, 16
     * view model set, 32 full invalidation; 64 and 128 only record the visibility branch taken.
     */
    private long dirtyFlags = -1;
    public final TextView playedTime, remainTime;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.video_seek_played, 2);
        viewsWithIds.put(R.id.iv_prev15, 3);
        viewsWithIds.put(R.id.video_seek_remain, 4);
    }

    public VideoShowBottomSeekBinding(DataBindingComponent bindingComponent, View view) {
        // Four observable slots: 0 controlsVisible, 1 progress, 2 duration, 3 the video.
        super(bindingComponent, view, 4);
        Object[] bindings = mapBindings(bindingComponent, view, 5, includes, viewsWithIds);
        this.prevButton = (ImageView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seekBar = (SeekBar) bindings[1];
        this.seekBar.setTag(null);
        this.playedTime = (TextView) bindings[2];
        this.remainTime = (TextView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in masks 49, 50 and 52, so the first pass sets visibility, maximum and
            // position.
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
        // 43 selects the presenter and 45 the video; any other id returns false.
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
        this.video = video;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot's handler acts only on fieldId 0, setting its bit and returning true; other
        // field ids return false so no rebind follows.
        switch (localFieldId) {
            case 0:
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

    private boolean onChangeVideo(VideoVo v, int fieldId) {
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
        long dirtyFlags;
        int viewModelGetDurationAndroidDatabindingObservableFieldGet2 = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoPlayPresenter viewModel = this.viewModel;

        int viewModelGetProgressAndroidDatabindingObservableFieldGetViewModelMax2 = 0;
        int viewModelControlsVisibleAndroidDatabindingObservableFieldGetControlsVisible1 = 0;
        // 55 is 1|2|4|16|32. Sub-masks: 49 (1|16|32) visibility, 50 (2|16|32) position, 52
        // (4|16|32) maximum. Example: a duration change sets 4, so 4&52 reads the duration and
        // calls setMax while visibility and position are untouched.
        if ((dirtyFlags & 55) != 0) {
            if ((dirtyFlags & 49) != 0) {
                ObservableField<Boolean> viewModelControlsVisible = null;
                if (viewModel != null) {
                    viewModelControlsVisible = viewModel.controlsVisible;
                }
                // Re-registering on each dirty pass keeps slot 0 on the current presenter's field,
                // so a swapped presenter is observed.
                updateRegistration(0, viewModelControlsVisible);
                // the seek bar shows while the playback controls are hidden
                boolean viewModelControlsHidden = !DynamicUtil.safeUnbox(viewModelControlsVisible != null ? viewModelControlsVisible.get() : null);
                if ((dirtyFlags & 49) != 0) {
                    if (viewModelControlsHidden) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // A missing presenter or unset field unboxes to false, so the controls count as
                // hidden and the strip gets 0, View.VISIBLE; visible controls give 4,
                // View.INVISIBLE, which keeps the strip's space.
                viewModelControlsVisibleAndroidDatabindingObservableFieldGetControlsVisible1 = viewModelControlsHidden ? 0 : 4;
            }
            if ((dirtyFlags & 50) != 0) {
                ObservableField<Integer> viewModelProgress = null;
                if (viewModel != null) {
                    viewModelProgress = viewModel.progress;
                }
                updateRegistration(1, viewModelProgress);
                // A missing presenter or unset progress yields position 0.
                viewModelGetProgressAndroidDatabindingObservableFieldGetViewModelMax2 = DynamicUtil.safeUnbox(viewModelProgress != null ? viewModelProgress.get() : null);
            }
            if ((dirtyFlags & 52) != 0) {
                ObservableField<Integer> viewModelDuration = null;
                if (viewModel != null) {
                    viewModelDuration = viewModel.duration;
                }
                updateRegistration(2, viewModelDuration);
                viewModelGetDurationAndroidDatabindingObservableFieldGet2 = DynamicUtil.safeUnbox(viewModelDuration != null ? viewModelDuration.get() : null);
            }
        }
        if ((dirtyFlags & 49) != 0) {
            this.rootLayout.setVisibility(viewModelControlsVisibleAndroidDatabindingObservableFieldGetControlsVisible1);
        }
        if ((dirtyFlags & 52) != 0) {
            // The maximum is applied before the position call below, so when both are dirty the
            // new maximum is already in place when the position is passed on.
            this.seekBar.setMax(viewModelGetDurationAndroidDatabindingObservableFieldGet2);
        }
        if ((dirtyFlags & 50) != 0) {
            android.databinding.a.c_2.a(this.seekBar, viewModelGetProgressAndroidDatabindingObservableFieldGetViewModelMax2);
        }
    }

    public static VideoShowBottomSeekBinding bind(View view, DataBindingComponent component) {
        // Only a view tagged for the seek strip layout is accepted; anything else throws with the
        // tag it found.
        if ("layout/video_show_bottom_seek_0".equals(view.getTag())) {
            return new VideoShowBottomSeekBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

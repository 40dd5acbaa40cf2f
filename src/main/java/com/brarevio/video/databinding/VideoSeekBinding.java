/*
 * Binds a seek bar row to a VideoPresenter. The root layout is visible only while
 * presenter.playButtonVisible is false or missing. The seek bar's max and position follow the
 * presenter's maxProgress and progress fields. Setting the presenter, or a change in one of its
 * fields, sets a bit in dirtyFlags and requests a rebind. executeBindings then registers the
 * presenter's fields as observables and updates only the views whose bits are set, while the
 * stored video drives no view.
 */
package com.brarevio.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import com.brarevio.video.BR;
import com.brarevio.video.R;
import com.brarevio.video.beans.VideoVo;
import com.brarevio.video.detail.VideoPresenter;

public class VideoSeekBinding extends VideoSeekBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots for the three views without binding expressions; the root (0) and the seek bar (1) are
     * found through binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.video_seek_played, 2);
        viewIds.put(R.id.video_seek_remain, 4);
        viewIds.put(R.id.iv_prev15, 3);
    }


    private final ConstraintLayout rootLayout;
    /**
     * Pending-update bits: 0x1 playButtonVisible, 0x4 maxProgress, 0x8 progress, 0x10 presenter,
     * 0x20 full refresh. 0x2 is set only by onChangeVideo.
     */
    private long dirtyFlags = -1L;

    public VideoSeekBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, viewIds));
    }

    private VideoSeekBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the back-skip image, 1 the seek bar, 2 the played text and 4 the remaining
        // text. The 4 is the number of observable slots.
        super(bindingComponent, root, 4, (ImageView) bindings[3], (SeekBar) bindings[1], (TextView) bindings[2], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask of executeBindings, so it refreshes visibility, max and
                // progress at once.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((VideoPresenter) variable);
        }
        else if (BR.video == variableId) {
            setVideo((VideoVo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable VideoPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setVideo(@Nullable VideoVo video) {
        // Only stores the reference: no flag is set and no rebind is requested, because
        // executeBindings reads nothing from the video.
        this.video = video;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the observable slots; slots 0, 2 and 3 are registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeVideo((VideoVo) object, fieldId);
            case 2 :
                return onChangeProgressMax((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeProgress((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(ObservableField<Boolean> Loading, int fieldId) {
        // Any field id other than BR._all is ignored and returns false, so no rebind follows; the
        // other handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideo(VideoVo video, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressMax(ObservableField<Integer> ProgressMax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(ObservableField<Integer> Progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes made during this pass
            // queue another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int visibility = 0;
        int seekBarMaxValue = 0;
        int seekBarProgressValue = 0;
        VideoPresenter presenter = this.presenter;

        // 0x3d is every bit that depends on the presenter plus the full-refresh bit.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // The inverse of the comment input bar. A false or missing playButtonVisible,
                // including no presenter at all, gives VISIBLE, and true gives INVISIBLE.
                ObservableField<Boolean> loading = null;
                if (presenter != null) {
                    // read presenter.loading
                    loading = presenter.playButtonVisible;
                }
                // Registering again on each pass tracks the current presenter's field; with no
                // presenter, null is passed for slot 0.
                updateRegistration(0, loading);

                // read !presenter.loading
                boolean notLoading = !ViewDataBinding.safeUnbox(loading != null ? loading.get() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (notLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read !presenter.loading ? View.VISIBLE : View.INVISIBLE
                visibility = notLoading ? View.VISIBLE : View.INVISIBLE;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<Integer> progressMax = null;
                if (presenter != null) {
                    // read presenter.progressMax
                    progressMax = presenter.maxProgress;
                }
                updateRegistration(2, progressMax);
                // A missing presenter or a null value unboxes to 0.
                seekBarMaxValue = ViewDataBinding.safeUnbox(progressMax != null ? progressMax.get() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<Integer> progress = null;
                if (presenter != null) {
                    // read presenter.progress
                    progress = presenter.progress;
                }
                updateRegistration(3, progress);
                seekBarProgressValue = ViewDataBinding.safeUnbox(progress != null ? progress.get() : null);
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {
            this.rootLayout.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Max is set before progress so the new position is not clamped to the old max. With
            // max 100 raised to 600, progress 450 set first would land at 100.
            this.seekBar.setMax(seekBarMaxValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, seekBarProgressValue);
        }
    }
}

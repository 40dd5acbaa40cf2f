/*
 * Binds a comment input bar to a VideoPresenter and a VideoVo. The root layout's visibility
 * follows presenter.playButtonVisible, and a progress bar follows the presenter's maxProgress and
 * progress fields. Two text views show the video's company name prefixed with "@" and the video's
 * title. Setters and change callbacks only set bits in dirtyFlags and request a rebind;
 * executeBindings later takes those bits and updates only the views whose inputs changed. The
 * video is registered as an observable as soon as it is set, but the presenter's fields are
 * registered only inside executeBindings, so changes to them are tracked only after a rebind has
 * run.
 */
package com.brarevio.video.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brarevio.video.BR;
import com.brarevio.video.R;
import com.brarevio.video.beans.VideoVo;
import com.brarevio.video.detail.VideoPresenter;

public class CommentInputBinding extends ViewBindingBase  {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings-array slots for the two views that carry no binding expression;
     * views with expressions are found through their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.video_comment_input_layout, 4);
        viewIds.put(R.id.video_comment_input, 5);
    }

    /**
     * The root layout; its visibility is the only thing bound on it.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Pending-update bits: 0x1 playButtonVisible, 0x2 maxProgress, 0x4 video, 0x8 progress, 0x10
     * presenter, 0x20 full refresh; changed only inside synchronized(this) blocks.
     */
    private long dirtyFlags = -1L;

    public CommentInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array: slots 0 to 3 come from tagged views, and slots
        // 4 and 5 come from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, viewIds));
    }

    private CommentInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: 5 is the input text, 4 the input layout, 1 centerText, 2 rightText
        // and 3 progressBar. The 4 is the number of observable slots used by updateRegistration (0
        // to 3).
        super(bindingComponent, root, 4, (TextView) bindings[5], (RelativeLayout) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (ProgressBar) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.centerText.setTag(null);
        this.rightText.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Ends construction with a full refresh, so every view gets its first values on the next
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is in every mask that executeBindings tests, so
                // this bit alone forces all four groups of view updates.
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
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // variable was not applied.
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
        // The presenter object itself is not observed. Its three ObservableFields are registered
        // in executeBindings, which the 0x10 bit below makes run.
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setVideo(@Nullable VideoVo video) {
        // Registering the video in slot 2 routes its property-change notifications through
        // onFieldChange to onChangeVideo.
        updateRegistration(2, video);
        this.video = video;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases match the slots passed to updateRegistration: 0 playButtonVisible, 1 maxProgress,
        // 2 video, 3 progress.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeProgressMax((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeVideo((VideoVo) object, fieldId);
            case 3 :
                return onChangeProgress((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(ObservableField<Boolean> Loading, int fieldId) {
        // Only BR._all marks a flag. These handlers ignore any other field id and return false, so
        // no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressMax(ObservableField<Integer> ProgressMax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideo(VideoVo video, int fieldId) {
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
            // Flags are copied and cleared under the lock. Changes that arrive while views are
            // being updated set new bits and trigger another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoPresenter presenter = this.presenter;
        VideoVo video = this.video;
        java.lang.String videoTitle = null;
        java.lang.String companyText = null;
        int visibility = 0;
        int progressBarMaxValue = 0;
        int progressBarProgressValue = 0;
        int titleVisibility = 0;

        // 0x3b covers everything that reads the presenter: its three fields, the presenter bit and
        // the full-refresh bit. A video-only change (0x4) skips this block.
        if ((dirtyFlags & 0x3bL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<Boolean> loading = null;
                if (presenter != null) {
                    // read presenter.loading
                    loading = presenter.playButtonVisible;
                }
                // Registering again on each pass follows a replaced presenter field. With no
                // presenter, null is passed for slot 0.
                updateRegistration(0, loading);

                // safeUnbox turns a missing presenter or a null value into false, so the root then
                // becomes INVISIBLE and still keeps its layout space.
                boolean loadingValue = ViewDataBinding.safeUnbox(loading != null ? loading.get() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (loadingValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read presenter.loading ? View.VISIBLE : View.INVISIBLE
                visibility = loadingValue ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<Integer> progressMax = null;
                if (presenter != null) {
                    // read presenter.progressMax
                    progressMax = presenter.maxProgress;
                }
                updateRegistration(1, progressMax);
                // A missing presenter or a null value unboxes to 0.
                progressBarMaxValue = ViewDataBinding.safeUnbox(progressMax != null ? progressMax.get() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<Integer> progress = null;
                if (presenter != null) {
                    // read presenter.progress
                    progress = presenter.progress;
                }
                updateRegistration(3, progress);
                progressBarProgressValue = ViewDataBinding.safeUnbox(progress != null ? progress.get() : null);
            }
        }

        if ((dirtyFlags & 0x24L) != 0) {
            java.lang.String videoCompanyName = null;
            if (video != null) {
                // read video.companyName
                videoCompanyName = video.getCompanyName();
                // read video.title
                videoTitle = video.getTitle();
            }
            // read "@" + video.companyName
            companyText = "@" + videoCompanyName;

            // With no video, videoCompanyName stays null and the concatenation above yields
            // "@null". An empty or null title hides rightText with GONE, so it takes no space.
            boolean titleEmpty = TextUtils.isEmpty(videoTitle);
            if ((dirtyFlags & 0x24L) != 0) {
                if (titleEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read TextUtils.isEmpty(video.title) ? View.GONE : View.VISIBLE
            titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x31L) != 0) {
            // Only a playButtonVisible, presenter or full-refresh change touches the root
            // visibility.
            this.rootLayout.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.centerText, companyText);
            TextViewBindingAdapter.setText(this.rightText, videoTitle);
            this.rightText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Max is applied before progress in the same pass because ProgressBar clamps progress
            // to its current max. With old max 100 and new max 500, setting progress 300 first
            // would be clamped to 100.
            this.progressBar.setMax(progressBarMaxValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.progressBar.setProgress(progressBarProgressValue);
        }
    }
}

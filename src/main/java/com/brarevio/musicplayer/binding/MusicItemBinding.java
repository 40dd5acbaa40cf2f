/*
 * Binds one music list row: a MusicVo fills a title, a duration, a listener-count text and two
 * status labels, while a Boolean shows or hides a separate view. Each setter stores its value,
 * sets a bit in mDirtyFlags under the instance lock and requests a rebind. executeBindings later
 * snapshots and clears those bits and touches only the views whose inputs changed. Construction
 * maps the views from the inflated root and marks everything for a first full bind, and bind()
 * accepts only a root carrying the expected layout tag.
 */
package com.brarevio.musicplayer.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DynamicUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

import com.brarevio.musicplayer.cover.TimeFormatter;
import com.brarevio.musicplayer.model.MusicVo;

import pl.droidsonroids.gif.GifImageView;

public class MusicItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    /**
     * Maps R.id.iv_status to slot 7, so the GIF view is found by its id rather than by a binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Exposed to callers; executeBindings never writes to it.
     */
    public final GifImageView ivStatus;
    private Boolean mVisible;
    // bit 0: visible, bit 1: music, bit 2: full rebind
    private long mDirtyFlags;
    private MusicVo mMusic;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final View mboundView6;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        MusicItemBinding.sViewsWithIds.put(R.id.iv_status, 7);
    }
    
    public MusicItemBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set; invalidateAll below narrows this to the full-rebind bit 4
        // before any binding runs.
        this.mDirtyFlags = -1L;
        // Eight slots: indices 0–6 are views located through their binding tags, and 7 is the GIF
        // view located by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, MusicItemBinding.sIncludes, MusicItemBinding.sViewsWithIds);
        // Its tag is not cleared, because it was located by id and not by a binding tag.
        this.ivStatus = (GifImageView) bindings[7];
        (this.mboundView0 = (RelativeLayout) bindings[0]).setTag(null);
        (this.mboundView1 = (TextView) bindings[1]).setTag(null);
        (this.mboundView2 = (TextView) bindings[2]).setTag(null);
        (this.mboundView3 = (TextView) bindings[3]).setTag(null);
        (this.mboundView4 = (TextView) bindings[4]).setTag(null);
        (this.mboundView5 = (TextView) bindings[5]).setTag(null);
        (this.mboundView6 = (View) bindings[6]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public static MusicItemBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A null or different tag fails this equals check and throws, so a view from another
        // layout is rejected immediately.
        if ("layout/view_subject_music_item_0".equals(view.getTag())) {
            return new MusicItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with bit 2 alone; the masks 0x5 and 0x6 in executeBindings both
            // include bit 2, so every view is still refreshed.
            this.mDirtyFlags = 4L;
        }
        super.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The constructor registers zero observable local fields, so there is never a field change
        // to react to.
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout.
        switch (variableId) {
            case 32: {
                this.setVisible((Boolean) variable);
                return true;
            }
            case 22: {
                this.setMusic((MusicVo) variable);
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    public void setVisible(final Boolean mVisible) {
        // The value itself is stored outside the lock; only the dirty-bit update is synchronized.
        this.mVisible = mVisible;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(32);
        super.requestRebind();
    }
    
    public void setMusic(final MusicVo mMusic) {
        this.mMusic = mMusic;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(22);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit again for the next pass, instead of losing it.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean visible = this.mVisible;
        final MusicVo music = this.mMusic;
        int visibility = 0;
        int finishedVisibility = 0;
        boolean unfinished = false;
        String listenText = null;
        String title = null;
        String formatDuration = null;
        // Mask 0x5 matches the visible bit or the full-rebind bit.
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            boolean isVisible = false;
            // safeUnbox turns a null Boolean into false, so with no value set the view at slot 6
            // gets 8 (View.GONE).
            if (DynamicUtil.safeUnbox(visible)) {
                isVisible = true;
            }
            if ((mDirtyFlags & 0x5L) != 0x0L) {
                if (isVisible) {
                    mDirtyFlags |= 0x100L;
                }
                else {
                    mDirtyFlags |= 0x80L;
                }
            }
            if (!isVisible) {
                visibility = 8;
            }
        }
        // Mask 0x6 matches the music bit or the full-rebind bit. With null music every number
        // stays 0: the row counts as unfinished, the listen text is formatted with 0 and the title
        // is null.
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            int playCnt = 0;
            int duration = 0;
            int isFinished = 0;
            if (music != null) {
                isFinished = music.getIsFinished();
                playCnt = music.getPlayCnt();
                duration = music.getDuration();
                title = music.getTitle();
            }
            // Only the exact values 1 and 0 count; for example, isFinished 2 makes both false,
            // which hides the finished label and the audition label.
            final boolean finished = isFinished == 1;
            unfinished = isFinished == 0;
            // The string resource is read through mboundView5's resources and formatted with the
            // play count.
            listenText = this.mboundView5.getResources().getString(R.string.music_listen_person, new Object[] { playCnt });
            formatDuration = TimeFormatter.formatDuration(duration);
            if ((mDirtyFlags & 0x6L) != 0x0L) {
                if (finished) {
                    mDirtyFlags |= 0x40L;
                }
                else {
                    mDirtyFlags |= 0x20L;
                }
            }
            if ((mDirtyFlags & 0x6L) != 0x0L) {
                if (unfinished) {
                    // Bit 0x10 marks "unfinished" in the local copy; the audition block below
                    // reads it, so isAuditions is queried only for unfinished rows.
                    mDirtyFlags |= 0x10L;
                }
                else {
                    mDirtyFlags |= 0x8L;
                }
            }
            finishedVisibility = (finished ? 0 : 8);
        }
        int audition = 0;
        // The labeled block exits early once isAuditions is 1; any other value, or null music,
        // leaves audition at 0.
        checkAudition: {
            if ((mDirtyFlags & 0x10L) != 0x0L) {
                if (music != null) {
                    if (music.getIsAuditions() == 1) {
                        audition = 1;
                        break checkAudition;
                    }
                }
                audition = 0;
            }
        }
        int auditionVisibility = 0;
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            // the audition label only shows for unfinished items
            final boolean showAudition = unfinished && audition != 0;
            if ((mDirtyFlags & 0x6L) != 0x0L) {
                if (showAudition) {
                    mDirtyFlags |= 0x400L;
                }
                else {
                    mDirtyFlags |= 0x200L;
                }
            }
            // For example, an unfinished row with isAuditions 1 gets 0 (VISIBLE), while a finished
            // row gets 8 even when isAuditions is 1.
            auditionVisibility = showAudition ? 0 : 8;
        }
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
            // The finished label at slot 2 and the audition label at slot 3 never show together,
            // because one needs isFinished 1 and the other needs 0.
            this.mboundView2.setVisibility(finishedVisibility);
            this.mboundView3.setVisibility(auditionVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, formatDuration);
            TextViewBindingAdapter.setText(this.mboundView5, listenText);
        }
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            this.mboundView6.setVisibility(visibility);
        }
    }
}

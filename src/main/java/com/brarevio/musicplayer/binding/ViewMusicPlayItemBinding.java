/*
 * Binds one play-list row from a MusicVo and a Boolean playing flag: the title text shows the
 * music's title, and an indicator view is visible only while playing. Setters store the value, set
 * a dirty bit (0x1 playing, 0x2 music, 0x4 full rebind) and request a rebind. executeBindings
 * takes and clears the bits and updates only the view whose input changed. The status GIF and
 * progress bar are exposed to callers and are not driven here.
 */
package com.brarevio.musicplayer.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DynamicUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;

import com.brarevio.musicplayer.model.MusicVo;

import pl.droidsonroids.gif.GifImageView;

public class ViewMusicPlayItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; slots 3 and 4 are views with an id only, and they keep
        // their tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_status, 3);
        sViewsWithIds.put(R.id.progress_play, 4);
    }

    public final GifImageView statusGif;
    private final RelativeLayout rootLayout;
    private final TextView titleText;
    private final View indicatorView;
    public final ProgressBar progressBar;
    private Boolean playing;
    private MusicVo music;
    private long mDirtyFlags = -1L;

    public ViewMusicPlayItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0, title 1, indicator 2, GIF 3, progress bar 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.statusGif = (GifImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.indicatorView = (View) bindings[2];
        this.indicatorView.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        setRootTag(root);
        // Starts with 0x4 so the first pass sets both the title and the indicator.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 32 maps to playing and id 22 to music; other ids return false.
        if (32 == variableId) {
            setPlaying((Boolean) variable);
        } else if (22 == variableId) {
            setMusic((MusicVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted and is treated as not playing when bound.
     */
    public void setPlaying(Boolean Playing) {
        this.playing = Playing;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setMusic(MusicVo Music) {
        this.music = Music;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean playing = this.playing;
        java.lang.String musicTitle = null;
        boolean playingJavaLangBooleanBoolean = false;
        MusicVo music = this.music;
        int playingviewVISIBLEviewGONE = 0;

        // 0x5 covers a playing change or a full rebind. safeUnbox turns null into false, so a null
        // flag hides the indicator and only true shows it.
        if ((dirtyFlags & 0x5L) != 0) {

            // read safeUnbox(playing)
            playingJavaLangBooleanBoolean = DynamicUtil.safeUnbox(playing);
            // Records the chosen branch (0x10 or 0x8) only in the local copy of the flags.
            if ((dirtyFlags & 0x5L) != 0) {
                if (playingJavaLangBooleanBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read playing ? View.VISIBLE : View.GONE
            playingviewVISIBLEviewGONE = ((playingJavaLangBooleanBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x6 covers a music change or a full rebind; a null music leaves the title null.
        if ((dirtyFlags & 0x6L) != 0) {

            if (music != null) {
                // read music.title
                musicTitle = music.getTitle();
            }
        }
        // Because text and visibility are applied only under their own masks, a playing change
        // never rewrites the title and a music change never touches the indicator.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, musicTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.indicatorView.setVisibility(playingviewVISIBLEviewGONE);
        }
    }

    public static ViewMusicPlayItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view is tagged as this layout's root.
        if ("layout/view_music_play_item_0".equals(view.getTag())) {
            return new ViewMusicPlayItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

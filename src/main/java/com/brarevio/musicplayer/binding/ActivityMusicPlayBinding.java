/*
 * Binds the music-play screen's views to a MusicVo and a MusicPlayPresenter through the AndroidX
 * data-binding runtime. The constructor resolves 22 view slots from the root and creates eleven
 * click callbacks, each keyed by a numeric source id that _internalCallbackOnClick switches on. It
 * then schedules a full rebind. Each setter stores its variable, sets its bit in mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits and applies only the
 * updates they select. Click handling reads the presenter and the track when the click happens,
 * not at bind time, so the presenter can be set before or after the views are bound.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.musicplayer.model.MusicVo;
import com.brarevio.musicplayer.presenter.MusicPlayPresenter;

/**
 * Implements OnClickListener.Listener so each generated OnClickListener, built with this binding
 * and a source id, hands its click to _internalCallbackOnClick.
 */
public class ActivityMusicPlayBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * This layout includes no other layouts, so mapBindings receives null for includes.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 14 through 21 of the mapBindings array. These views carry no binding
     * expressions, so they are found by id instead of by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView btnDownload;
    public final ImageView btnFavorite;
    public final ImageView btnMore;
    public final ImageView btnPlayMode;
    public final ImageView btnPlayPause;
    public final ImageView btnPrevious;
    public final ImageView btnShare;
    public final RelativeLayout layoutControl;
    public final LinearLayout layoutFunctions;
    public final RelativeLayout layoutImage;
    public final FrameLayout layoutPlay;
    public final ProgressBar progressPlay;
    public final SeekBar seekBar;
    public final TextView tvBack;
    public final TextView tvLike;
    public final TextView tvTitle;
    /**
     * Dirty bits are 1 for musicVo, 2 for presenter and 4 for a full rebind. The field starts at
     * -1, with all bits set, but the constructor's invalidateAll replaces it with 4 before any
     * binding runs.
     */
    private long mDirtyFlags = -1;
    private MusicVo musicVo;
    private final RelativeLayout mboundView0;
    private MusicPlayPresenter presenter;
    public final UWImageView ivImage;
    public final ImageView ivImageBg;
    public final TextView tvComment;
    public final TextView tvShareText;
    public final TextView tvProgress;
    /**
     * The callbacks use source ids 1 through 11. Each is attached to one clickable view in
     * executeBindings and decoded by number in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback9;

    static {
        sViewsWithIds.put(R.id.layout_functions, 14);
        sViewsWithIds.put(R.id.layout_control, 15);
        sViewsWithIds.put(R.id.layout_play, 16);
        sViewsWithIds.put(R.id.progress_play, 17);
        sViewsWithIds.put(R.id.layout_img, 18);
        sViewsWithIds.put(R.id.iv_img_bg, 19);
        sViewsWithIds.put(R.id.iv_img, 20);
        sViewsWithIds.put(R.id.tv_progress, 21);
    }

    public ActivityMusicPlayBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Slots 0 through 13 hold views found by their binding tags, and slots 14 through 21 hold
        // the views listed in sViewsWithIds. The size 22 must be one more than the highest slot
        // used.
        Object[] mbindings = mapBindings(component, root, 22, sIncludes, sViewsWithIds);
        this.btnDownload = (ImageView) mbindings[6];
        // Clearing the tag removes the binding marker once the view is mapped. Views reached only
        // by id, such as ivImage, carry no such tag and are left untouched.
        this.btnDownload.setTag(null);
        this.btnFavorite = (ImageView) mbindings[8];
        this.btnFavorite.setTag(null);
        this.btnMore = (ImageView) mbindings[10];
        this.btnMore.setTag(null);
        this.btnPlayMode = (ImageView) mbindings[7];
        this.btnPlayMode.setTag(null);
        this.btnPlayPause = (ImageView) mbindings[5];
        this.btnPlayPause.setTag(null);
        this.btnPrevious = (ImageView) mbindings[9];
        this.btnPrevious.setTag(null);
        this.btnShare = (ImageView) mbindings[11];
        this.btnShare.setTag(null);
        this.ivImage = (UWImageView) mbindings[20];
        this.ivImageBg = (ImageView) mbindings[19];
        this.layoutControl = (RelativeLayout) mbindings[15];
        this.layoutFunctions = (LinearLayout) mbindings[14];
        this.layoutImage = (RelativeLayout) mbindings[18];
        this.layoutPlay = (FrameLayout) mbindings[16];
        this.mboundView0 = (RelativeLayout) mbindings[0];
        this.mboundView0.setTag(null);
        this.progressPlay = (ProgressBar) mbindings[17];
        this.seekBar = (SeekBar) mbindings[13];
        this.seekBar.setTag(null);
        this.tvBack = (TextView) mbindings[1];
        this.tvBack.setTag(null);
        this.tvComment = (TextView) mbindings[2];
        this.tvComment.setTag(null);
        this.tvLike = (TextView) mbindings[3];
        this.tvLike.setTag(null);
        this.tvProgress = (TextView) mbindings[21];
        this.tvShareText = (TextView) mbindings[4];
        this.tvShareText.setTag(null);
        this.tvTitle = (TextView) mbindings[12];
        this.tvTitle.setTag(null);
        // Stores this binding as the root view's tag so the binding can later be found from the
        // root.
        setRootTag(root);
        // The listeners are only created here. They are attached on the first executeBindings,
        // when bit 4 is set.
        this.mCallback5 = new OnClickListener(this, 5);
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback9 = new OnClickListener(this, 9);
        this.mCallback11 = new OnClickListener(this, 11);
        this.mCallback10 = new OnClickListener(this, 10);
        this.mCallback6 = new OnClickListener(this, 6);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback8 = new OnClickListener(this, 8);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback7 = new OnClickListener(this, 7);
        // Sets bit 4 and schedules the first executeBindings, which attaches the listeners and
        // applies any MusicVo already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because bit 4 alone already passes every test in
            // executeBindings: 4 for the listeners and 5 for the track.
            this.mDirtyFlags = 4;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit means a rebind has been requested but has not run yet.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 22 (musicVo) and id 47 (presenter) are accepted. Any other id returns false,
        // telling the caller this layout has no such variable. An object of the wrong type for
        // either id throws ClassCastException.
        if (22 == variableId) {
            setMusicVo((MusicVo) variable);
        } else if (47 != variableId) {
            return false;
        } else {
            setPresenter((MusicPlayPresenter) variable);
        }
        return true;
    }

    public void setMusicVo(MusicVo musicVo) {
        // The field is written before the dirty bit is set, and executeBindings reads the field
        // after clearing the bits, so that pass sees the new value. A null MusicVo is allowed; it
        // resets the seek bar maximum to 0 and clears the title.
        this.musicVo = musicVo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public void setPresenter(MusicPlayPresenter presenter) {
        // No branch in executeBindings tests bit 2 on its own. A new presenter takes effect
        // because the click handlers read this.presenter when a click arrives.
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int musicVoDuration = 0;
        String musicVoTitle = null;
        synchronized (this) {
            // The snapshot and clear happen under the lock. A setter running at the same time
            // therefore sets its bit on the fresh zero, which schedules a later pass, and the
            // change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The variables are read after the snapshot. A value set during this pass is either seen
        // now or picked up by the next pass that its bit schedules.
        MusicVo musicVo = this.musicVo;
        MusicPlayPresenter musicPlayPresenter = this.presenter;
        // The getters run only when bit 1 or bit 4 is set and a track exists. Otherwise the
        // duration stays 0 and the title stays null.
        if (!((5 & dirtyFlags) == 0 || musicVo == null)) {
            musicVoDuration = musicVo.getDuration();
            musicVoTitle = musicVo.getTitle();
        }
        // Bit 4 comes only from invalidateAll, so the listeners are attached once per full rebind,
        // not on every track change.
        if ((dirtyFlags & 4) != 0) {
            this.btnMore.setOnClickListener(this.mCallback10);
            this.btnPrevious.setOnClickListener(this.mCallback9);
            this.btnPlayMode.setOnClickListener(this.mCallback7);
            this.btnPlayPause.setOnClickListener(this.mCallback5);
            this.btnFavorite.setOnClickListener(this.mCallback8);
            this.btnDownload.setOnClickListener(this.mCallback6);
            this.btnShare.setOnClickListener(this.mCallback11);
            this.tvLike.setOnClickListener(this.mCallback3);
            this.tvBack.setOnClickListener(this.mCallback1);
            this.tvComment.setOnClickListener(this.mCallback2);
            this.tvShareText.setOnClickListener(this.mCallback4);
        }
        // Runs on a track change or a full rebind even when MusicVo is null. For example,
        // setMusicVo(null) leads to setMax(0) and a null title.
        if ((dirtyFlags & 5) != 0) {
            this.seekBar.setMax(musicVoDuration);
            TextViewBindingAdapter.setText(this.tvTitle, musicVoTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Starts at 1 and is cleared to 0 when the presenter is null, so non-zero means a
        // presenter is present. Case 3 uses it the other way round.
        int listenerViewJavaLangObjectNull = 1;
        boolean callbackArg_01;
        boolean musicVoIsLiked;
        // Each case reads this.presenter at click time, and a null presenter turns the click into
        // a no-op.
        switch (sourceId) {
            case 1:
                MusicPlayPresenter musicPlayPresenterListenerViewJavaLangObjectNull = this.presenter;
                if (musicPlayPresenterListenerViewJavaLangObjectNull == null) {
                    listenerViewJavaLangObjectNull = 0;
                }
                if (listenerViewJavaLangObjectNull != 0) {
                    musicPlayPresenterListenerViewJavaLangObjectNull.openReply();
                    return;
                }
                return;
            case 2:
                MusicPlayPresenter musicPlayPresenterListenerViewJavaLangObjectNull1 = this.presenter;
                if (musicPlayPresenterListenerViewJavaLangObjectNull1 == null) {
                    listenerViewJavaLangObjectNull = 0;
                }
                if (listenerViewJavaLangObjectNull != 0) {
                    musicPlayPresenterListenerViewJavaLangObjectNull1.openReply();
                    return;
                }
                return;
            // Does nothing without a MusicVo. With one, getIsLike() == 1 routes to onLikeClick and
            // any other value routes to likeCurrentMusic. For example, isLike 0 with a presenter
            // set calls likeCurrentMusic.
            case 3:
                MusicVo musicVoListenerViewJavaLangObjectNull = this.musicVo;
                MusicPlayPresenter musicPlayPresenterListenerViewJavaLangObjectNull2 = this.presenter;
                if (musicVoListenerViewJavaLangObjectNull != null) {
                    callbackArg_01 = true;
                } else {
                    callbackArg_01 = false;
                }
                if (callbackArg_01) {
                    if (musicVoListenerViewJavaLangObjectNull.getIsLike() == 1) {
                        musicVoIsLiked = true;
                    } else {
                        musicVoIsLiked = false;
                    }
                    if (musicPlayPresenterListenerViewJavaLangObjectNull2 != null) {
                        // In this case, 0 means the presenter is non-null, the reverse of every
                        // other case.
                        listenerViewJavaLangObjectNull = 0;
                    }
                    if (musicVoIsLiked) {
                        if (listenerViewJavaLangObjectNull == 0) {
                            musicPlayPresenterListenerViewJavaLangObjectNull2.onLikeClick();
                            return;
                        }
                        return;
                    } else if (listenerViewJavaLangObjectNull == 0) {
                        musicPlayPresenterListenerViewJavaLangObjectNull2.likeCurrentMusic();
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 4:
                MusicPlayPresenter musicPlayPresenterListenerViewJavaLangObjectNull3 = this.presenter;
                if (musicPlayPresenterListenerViewJavaLangObjectNull3 == null) {
                    listenerViewJavaLangObjectNull = 0;
                }
                if (listenerViewJavaLangObjectNull != 0) {
                    musicPlayPresenterListenerViewJavaLangObjectNull3.onShareClick();
                    return;
                }
                return;
            // Asks the presenter whether it is playing at click time. It calls stopPlayback while
            // playing and togglePlayPause otherwise.
            case 5:
                MusicPlayPresenter musicPlayPresenterListenerViewJavaLangObjectNull4 = this.presenter;
                if (musicPlayPresenterListenerViewJavaLangObjectNull4 == null) {
                    listenerViewJavaLangObjectNull = 0;
                }
                if (listenerViewJavaLangObjectNull == 0) {
                    return;
                }
                if (musicPlayPresenterListenerViewJavaLangObjectNull4.isPlaying()) {
                    musicPlayPresenterListenerViewJavaLangObjectNull4.stopPlayback();
                    return;
                } else {
                    musicPlayPresenterListenerViewJavaLangObjectNull4.togglePlayPause();
                    return;
                }
            case 6:
                MusicPlayPresenter musicPlayPresenterListenerViewJavaLangObjectNull5 = this.presenter;
                if (musicPlayPresenterListenerViewJavaLangObjectNull5 == null) {
                    listenerViewJavaLangObjectNull = 0;
                }
                if (listenerViewJavaLangObjectNull != 0) {
                    musicPlayPresenterListenerViewJavaLangObjectNull5.seekBackward();
                    return;
                }
                return;
            case 7:
                MusicPlayPresenter musicPlayPresenterListenerViewJavaLangObjectNull6 = this.presenter;
                if (musicPlayPresenterListenerViewJavaLangObjectNull6 == null) {
                    listenerViewJavaLangObjectNull = 0;
                }
                if (listenerViewJavaLangObjectNull != 0) {
                    musicPlayPresenterListenerViewJavaLangObjectNull6.seekForward();
                    return;
                }
                return;
            case 8:
                MusicPlayPresenter musicPlayPresenterListenerViewJavaLangObjectNull7 = this.presenter;
                if (musicPlayPresenterListenerViewJavaLangObjectNull7 == null) {
                    listenerViewJavaLangObjectNull = 0;
                }
                if (listenerViewJavaLangObjectNull != 0) {
                    musicPlayPresenterListenerViewJavaLangObjectNull7.playPrevious();
                    return;
                }
                return;
            case 9:
                MusicPlayPresenter musicPlayPresenterListenerViewJavaLangObjectNull8 = this.presenter;
                if (musicPlayPresenterListenerViewJavaLangObjectNull8 == null) {
                    listenerViewJavaLangObjectNull = 0;
                }
                if (listenerViewJavaLangObjectNull != 0) {
                    musicPlayPresenterListenerViewJavaLangObjectNull8.playNext();
                    return;
                }
                return;
            case 10:
                MusicPlayPresenter musicPlayPresenterListenerViewJavaLangObjectNull9 = this.presenter;
                if (musicPlayPresenterListenerViewJavaLangObjectNull9 == null) {
                    listenerViewJavaLangObjectNull = 0;
                }
                if (listenerViewJavaLangObjectNull != 0) {
                    musicPlayPresenterListenerViewJavaLangObjectNull9.showPlayListDialog();
                    return;
                }
                return;
            case 11:
                MusicPlayPresenter musicPlayPresenterListenerViewJavaLangObjectNull10 = this.presenter;
                if (musicPlayPresenterListenerViewJavaLangObjectNull10 == null) {
                    listenerViewJavaLangObjectNull = 0;
                }
                if (listenerViewJavaLangObjectNull != 0) {
                    musicPlayPresenterListenerViewJavaLangObjectNull10.onShareClick();
                    return;
                }
                return;
            // Source ids outside 1 through 11 are ignored.
            default:
                return;
        }
    }

    public static ActivityMusicPlayBinding bind(View view, DataBindingComponent component) {
        // The root must carry this exact layout tag. Any other tag, null included, throws with the
        // actual tag in the message.
        if ("layout/activity_music_play_0".equals(view.getTag())) {
            return new ActivityMusicPlayBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

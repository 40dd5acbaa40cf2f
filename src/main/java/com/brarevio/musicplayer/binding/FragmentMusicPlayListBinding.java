/*
 * Holds the play-list panel views and connects its two tap targets to a Hideable handler, which is
 * set through setVariable or setPlayListHandler. The panel has no included layouts and binds no
 * data to views. executeBindings only attaches the two listeners on a full rebind, and each
 * listener looks up the current handler when tapped. Dirty bits are 0x1 for the handler and 0x2
 * for a full rebind.
 */
package com.brarevio.musicplayer.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brarevio.musicplayer.generated.callback.OnClickListener;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import cn.lanlarex.www.R;

import com.brarevio.musicplayer.view.Hideable;

/**
 * Binds the play-list panel. Tapping the root or the close text both call hide() on the
 * Hideable handler.
 */
public class FragmentMusicPlayListBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; slots 2 and 3 are views with an id only, exposed to
        // callers and left with their tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public final View dividerView;
    public final android.widget.TextView closeText;
    private final android.widget.RelativeLayout rootLayout;
    public final RecyclerView listView;
    private final View.OnClickListener hideClick;
    private final View.OnClickListener closeClick;
    private Hideable playListHandler;
    private long mDirtyFlags = -1L;

    public FragmentMusicPlayListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root 0, close text 1, divider 2, list 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.dividerView = (View) bindings[2];
        this.closeText = (android.widget.TextView) bindings[1];
        this.closeText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listView = (RecyclerView) bindings[3];
        setRootTag(root);
        // listeners
        this.hideClick = new OnClickListener(this, 1);
        this.closeClick = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone makes the next pass attach both listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so only this object's bits decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 46 is accepted; any other id returns false and its value is dropped.
        if (46 == variableId) {
            setPlayListHandler((Hideable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 triggers a pass that changes no view, since the listeners look up the handler at tap
     * time.
     */
    public void setPlayListHandler(Hideable PlayListHandler) {
        this.playListHandler = PlayListHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Hideable playListHandler = this.playListHandler;

        // Both listeners are set once on a full rebind; a later handler change needs no new
        // listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeText.setOnClickListener(this.closeClick);
            this.rootLayout.setOnClickListener(this.hideClick);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int position, View view) {
        // Both positions act the same; a tap before a handler is set is ignored.
        switch (position) {
            case 2: {
                Hideable playListHandler = this.playListHandler;
                boolean playListHandlerJavaLangObjectNull = (playListHandler) != (null);
                if (playListHandlerJavaLangObjectNull) {
                    playListHandler.hide();
                }
                break;
            }
            case 1: {
                Hideable playListHandler = this.playListHandler;
                boolean playListHandlerJavaLangObjectNull = (playListHandler) != (null);
                if (playListHandlerJavaLangObjectNull) {
                    playListHandler.hide();
                }
                break;
            }
        }
    }

    public static FragmentMusicPlayListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag.
        if ("layout/fragment_music_play_list_0".equals(view.getTag())) {
            return new FragmentMusicPlayListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

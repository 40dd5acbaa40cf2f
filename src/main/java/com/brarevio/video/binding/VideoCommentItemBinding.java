/*
 * Holds the views of one video comment row, looked up once from an inflated layout and exposed as
 * public fields for the caller to fill. The layout declares no bound variables or observables, so
 * the dirty-flag cycle only tracks the first invalidation and executeBindings writes nothing to
 * the views. Instances come from bind, which accepts only a root view tagged with the comment item
 * layout.
 */
package com.brarevio.video.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class VideoCommentItemBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final TextView context;
    public final UWImageView image;
    public final UWImageView like;
    public final TextView likeNum;
    public final TextView name;
    public final TextView time;
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        // Each entry places the view with that id at the given index of the array returned by
        // mapBindings; index 0 is the root, and the constructor casts each index to its view type,
        // so the numbers here and below must agree.
        viewsWithIds.put(R.id.video_comment_image, 1);
        viewsWithIds.put(R.id.video_comment_like, 2);
        viewsWithIds.put(R.id.video_comment_like_num, 3);
        viewsWithIds.put(R.id.video_comment_name, 4);
        viewsWithIds.put(R.id.video_comment_context, 5);
        viewsWithIds.put(R.id.video_comment_time, 6);

    }


    public VideoCommentItemBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, since no field of this row is watched.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping so later code reading the tag sees null.
        this.rootLayout.setTag(null);
        this.context = (TextView) bindings[5];
        this.image = (UWImageView) bindings[1];
        this.like = (UWImageView) bindings[2];
        this.likeNum = (TextView) bindings[3];
        this.name = (TextView) bindings[4];
        this.time = (TextView) bindings[6];

        setRootTag(root);
        // Replaces the all-ones starting value with bit 1 and schedules a first pass;
        // executeBindings then resets the flags to 0, after which hasPendingBindings reports
        // false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Holds no variables, so every id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static VideoCommentItemBinding bind(View view, DataBindingComponent component) {
        // A view whose tag differs, null included, throws rather than being mapped with the wrong
        // index layout.
        if ("layout/item_video_comment_0".equals(view.getTag())) {
            return new VideoCommentItemBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Maps this module's layout resource ids to their binding classes for the data binding library. A
 * layout id is first translated through layoutIdMap into a local constant. The root view's tag,
 * which must name that layout with a "_0" suffix, is then checked before the matching binding is
 * built. getLayoutId does the reverse lookup from tag to resource id, convertBrIdToString turns
 * bindable property ids into names, and collectDependencies hands the library the mappers of five
 * other modules.
 */
package com.brarevio.video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarevio.video.R2;
import com.brarevio.video.databinding.CommentInputBinding;
import com.brarevio.video.databinding.FragmentVideoShowBinding;
import com.brarevio.video.databinding.InputEditDialogBinding;
import com.brarevio.video.databinding.ItemVideoCommentBinding;
import com.brarevio.video.databinding.ItemVideoReplyBinding;
import com.brarevio.video.databinding.VideoMainBindingImpl;
import com.brarevio.video.databinding.VideoSeekBinding;
import com.brarevio.video.databinding.VideoShowBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * means the layout is not registered here.
     */
    private static final int LAYOUT_ACTIVITYVIDEOMAIN = 1;
    private static final int LAYOUT_FRAGMENTVIDEOSHOW = 2;
    private static final int LAYOUT_INPUTEDITDIALOG = 3;
    private static final int LAYOUT_ITEMVIDEOCOMMENT = 4;
    private static final int LAYOUT_ITEMVIDEOREPLY = 5;
    private static final int LAYOUT_VIDEOSHOWBOTTOM = 6;
    private static final int LAYOUT_VIDEOSHOWBOTTOMSEEK = 7;
    private static final int LAYOUT_VIDEOSHOWRIGHT = 8;
    /**
     * Sized for the eight layouts registered in the static block below.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(8);

    static {
        layoutIdMap.put(R2.layout.activity_video_main, LAYOUT_ACTIVITYVIDEOMAIN);
        layoutIdMap.put(R2.layout.fragment_video_show, LAYOUT_FRAGMENTVIDEOSHOW);
        layoutIdMap.put(R2.layout.input_edit_dialog, LAYOUT_INPUTEDITDIALOG);
        layoutIdMap.put(R2.layout.item_video_comment, LAYOUT_ITEMVIDEOCOMMENT);
        layoutIdMap.put(R2.layout.item_video_reply, LAYOUT_ITEMVIDEOREPLY);
        layoutIdMap.put(R2.layout.video_show_bottom, LAYOUT_VIDEOSHOWBOTTOM);
        layoutIdMap.put(R2.layout.video_show_bottom_seek, LAYOUT_VIDEOSHOWBOTTOMSEEK);
        layoutIdMap.put(R2.layout.video_show_right, LAYOUT_VIDEOSHOWRIGHT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        ViewDataBinding binding = null;
        // A layout id not in the map yields 0, which skips the switch and returns null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // A registered layout whose root has no tag throws instead of returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYVIDEOMAIN:
                    // Each case accepts only its own layout's tag; for fragment_video_show the id
                    // maps to 2 and the tag must equal "layout/fragment_video_show_0", or an
                    // IllegalArgumentException reports the tag received.
                    if ("layout/activity_video_main_0".equals(tag)) {
                        return new VideoMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_main is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTVIDEOSHOW:
                    if ("layout/fragment_video_show_0".equals(tag)) {
                        return new FragmentVideoShowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_show is invalid. Received: " + tag);
                case LAYOUT_INPUTEDITDIALOG:
                    if ("layout/input_edit_dialog_0".equals(tag)) {
                        return new InputEditDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for input_edit_dialog is invalid. Received: " + tag);
                case LAYOUT_ITEMVIDEOCOMMENT:
                    if ("layout/item_video_comment_0".equals(tag)) {
                        return new ItemVideoCommentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_comment is invalid. Received: " + tag);
                case LAYOUT_ITEMVIDEOREPLY:
                    if ("layout/item_video_reply_0".equals(tag)) {
                        return new ItemVideoReplyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_reply is invalid. Received: " + tag);
                // The binding class built for each case is fixed here and is not derived from the
                // layout name, as this case shows by building CommentInputBinding for
                // video_show_bottom.
                case LAYOUT_VIDEOSHOWBOTTOM:
                    if ("layout/video_show_bottom_0".equals(tag)) {
                        return new CommentInputBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for video_show_bottom is invalid. Received: " + tag);
                case LAYOUT_VIDEOSHOWBOTTOMSEEK:
                    if ("layout/video_show_bottom_seek_0".equals(tag)) {
                        return new VideoSeekBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for video_show_bottom_seek is invalid. Received: " + tag);
                case LAYOUT_VIDEOSHOWRIGHT:
                    if ("layout/video_show_right_0".equals(tag)) {
                        return new VideoShowBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for video_show_right is invalid. Received: " + tag);
            }
        }
        // Reached only for unregistered layouts, since every registered case either returns or
        // throws.
        return binding;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is treated like an unknown one and gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIds.sKeys.get(tag);
        // A missing key is turned into 0 instead of unboxing null.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0 to 11 are not in the array, so SparseArray.get returns null for them.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity matches the five mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.lanlarex.businessbase.DataBinderMapperImpl());
        result.add(new cn.lanlarex.www.utils.DataBinderMapperImpl());
        result.add(new com.galnenia.urworkbase.DataBinderMapperImpl());
        result.add(new com.galnenia.urworkzkingutils.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(12);

        static {
            // Id 0 is the data binding library's "_all" entry, which stands for every property at
            // once.
            sKeys.put(0, "_all");
            sKeys.put(1, "commentCnt");
            sKeys.put(2, "isFollowed");
            sKeys.put(3, "isLiked");
            sKeys.put(4, "likeCnt");
            sKeys.put(5, "likedCnt");
            sKeys.put(6, "reply");
            sKeys.put(7, "shareCnt");
            sKeys.put(8, "videoReplyListViewMode");
            sKeys.put(9, "videoShowItemViewMode");
            sKeys.put(10, "videoShowMainViewMode");
            sKeys.put(11, "videoVo");
        }

    }

    private static class InnerLayoutIds {
        /**
         * Keys are the same tag strings getDataBinder checks, so a tag resolved here to a layout
         * id passes the tag check for that layout.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

        static {
            sKeys.put("layout/activity_video_main_0", R2.layout.activity_video_main);
            sKeys.put("layout/fragment_video_show_0", R2.layout.fragment_video_show);
            sKeys.put("layout/input_edit_dialog_0", R2.layout.input_edit_dialog);
            sKeys.put("layout/item_video_comment_0", R2.layout.item_video_comment);
            sKeys.put("layout/item_video_reply_0", R2.layout.item_video_reply);
            sKeys.put("layout/video_show_bottom_0", R2.layout.video_show_bottom);
            sKeys.put("layout/video_show_bottom_seek_0", R2.layout.video_show_bottom_seek);
            sKeys.put("layout/video_show_right_0", R2.layout.video_show_right);
        }
    }
}

/*
 * Resolves layout resource ids and root-view tags to binding objects for four layouts.
 * getDataBinder turns a resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag string, and only then builds the matching binding. getLayoutId does
 * the reverse lookup, from tag string to resource id, through InnerLayoutIdLookup. The two tables
 * must list the same four layouts, and their tag strings must match the ones tested in the switch.
 * An unknown id or tag gives null or 0 rather than an exception.
 */
package com.brarevio.feed2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarevio.feed2.databinding.GroupCreateBinding;
import com.brarevio.feed2.databinding.GroupMainBinding;
import com.brarevio.feed2.databinding.GroupMainHeaderBinding;
import com.brarevio.feed2.databinding.PreviewUploadBinding;

import java.util.HashMap;

/**
 * Maps the feed module's own data-binding layouts to their binding classes. Its group page,
 * group header, group creation and upload preview layouts carry a feed2_ prefix, because the
 * community module's layouts of the same screens took the plain names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_FEED2GROUPCREATE = 1;

  private static final int LAYOUT_FEED2GROUPMAIN = 2;

  private static final int LAYOUT_FEED2GROUPMAINHEADER = 3;

  private static final int LAYOUT_FEED2PREVIEWUPLOAD = 4;

  /**
   * The capacity of 4 matches the four entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    // Keys are resource ids and values are the local constants that the switch in getDataBinder
    // tests.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed2_group_create, LAYOUT_FEED2GROUPCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed2_group_main, LAYOUT_FEED2GROUPMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed2_group_main_header, LAYOUT_FEED2GROUPMAINHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed2_preview_upload, LAYOUT_FEED2PREVIEWUPLOAD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Layouts of other modules give 0 and are left to their own mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, a layout id that is not a key reads as 0, this test fails, and the method falls
    // through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to any variant below, so it fails at once instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its own layout; any other tag for a known id throws
      // IllegalArgumentException and reports the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_FEED2GROUPCREATE: {
          if("layout/feed2_group_create_0".equals(tag)) {
            return new GroupCreateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feed2_group_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FEED2GROUPMAIN: {
          if("layout/feed2_group_main_0".equals(tag)) {
            return new GroupMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feed2_group_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FEED2GROUPMAINHEADER: {
          if("layout/feed2_group_main_header_0".equals(tag)) {
            return new GroupMainHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feed2_group_main_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FEED2PREVIEWUPLOAD: {
          if("layout/feed2_preview_upload_0".equals(tag)) {
            return new PreviewUploadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feed2_preview_upload is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns null for every layout id, whatever views are passed.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // None of these layouts has a merge root, so there is no multi-view binding.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/feed2_group_main_0" yields R.layout.feed2_group_main; any other string
    // misses, and the null check returns 0 instead of unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The variables of these layouts use the app-wide ids (see BR).
    return null;
  }

  /**
   * As a nested holder, this map is built the first time getLayoutId reads it, not when the mapper
   * class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // These strings must equal, character for character, the ones compared in getDataBinder.
      sKeys.put("layout/feed2_group_create_0", R.layout.feed2_group_create);
      sKeys.put("layout/feed2_group_main_0", R.layout.feed2_group_main);
      sKeys.put("layout/feed2_group_main_header_0", R.layout.feed2_group_main_header);
      sKeys.put("layout/feed2_preview_upload_0", R.layout.feed2_preview_upload);
    }
  }
}

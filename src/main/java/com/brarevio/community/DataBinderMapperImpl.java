/*
 * Maps this module's data-binding layouts to their binding classes and back. getDataBinder turns
 * an R.layout id into a local number from 1 to 9 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding, returning null for layouts it does not know. getLayoutId does the reverse, from tag to
 * layout id. convertBrIdToString turns a variable id into its name, and collectDependencies lists
 * the mappers of the libraries this module relies on.
 */
package com.brarevio.community;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarevio.community.databinding.CountVisibilityBinding;
import com.brarevio.community.databinding.GroupAddButtonBinding;
import com.brarevio.community.databinding.GroupCreateBindingImpl;
import com.brarevio.community.databinding.GroupDetailBindingImpl;
import com.brarevio.community.databinding.GroupHeaderBinding;
import com.brarevio.community.databinding.GroupHeaderIncludeBinding;
import com.brarevio.community.databinding.GroupItemBinding;
import com.brarevio.community.databinding.PhotoUploadBinding;
import com.brarevio.community.databinding.UserItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYGROUPCREATE = 1;

  private static final int LAYOUT_ACTIVITYGROUPMAIN = 2;

  private static final int LAYOUT_GROUPCREATEMENBERITEM = 3;

  private static final int LAYOUT_GROUPMAINHEADER = 4;

  private static final int LAYOUT_ITEMGROUPLISTCREATE = 5;

  private static final int LAYOUT_ITEMGROUPLISTONE = 6;

  private static final int LAYOUT_ITEMGROUPLISTTITLE = 7;

  private static final int LAYOUT_PREVIEWLAYOUTUPLOAD = 8;

  private static final int LAYOUT_VIEWGROUPDELETED = 9;

  /**
   * The values put below are literals that must stay equal to the LAYOUT_ constants, because the
   * switch compares against those constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_create, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_main, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_create_menber_item, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_main_header, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_list_create, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_list_one, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_list_title, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_layout_upload, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_group_deleted, 9);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layout id yields 0 here, and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a missing tag is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGROUPCREATE: {
          // The tag must be the layout's name with a "_0" suffix; any other value throws
          // IllegalArgumentException naming the layout and the tag received.
          if("layout/activity_group_create_0".equals(tag)) {
            return new GroupCreateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPMAIN: {
          if("layout/activity_group_main_0".equals(tag)) {
            return new GroupDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_main is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPCREATEMENBERITEM: {
          if("layout/group_create_menber_item_0".equals(tag)) {
            return new UserItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_create_menber_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPMAINHEADER: {
          if("layout/group_main_header_0".equals(tag)) {
            // A binding class name need not follow its layout's name: group_main_header builds
            // GroupHeaderBinding.
            return new GroupHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_main_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPLISTCREATE: {
          if("layout/item_group_list_create_0".equals(tag)) {
            return new GroupAddButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_group_list_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPLISTONE: {
          if("layout/item_group_list_one_0".equals(tag)) {
            return new GroupItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_group_list_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPLISTTITLE: {
          if("layout/item_group_list_title_0".equals(tag)) {
            return new CountVisibilityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_group_list_title is invalid. Received: " + tag);
        }
        case  LAYOUT_PREVIEWLAYOUTUPLOAD: {
          if("layout/preview_layout_upload_0".equals(tag)) {
            return new PhotoUploadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for preview_layout_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGROUPDELETED: {
          if("layout/view_group_deleted_0".equals(tag)) {
            return new GroupHeaderIncludeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_group_deleted is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // With several root views, only the first view's tag is checked, and only for known layouts.
    // No case builds a binding from an array, so every layout id ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0, so 0 means no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 11.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Seven mappers are added, one per library module, into a list sized to hold exactly that
    // many.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.lanlarex.businessbase.DataBinderMapperImpl());
    result.add(new cn.lanlarex.www.utils.DataBinderMapperImpl());
    result.add(new com.brarevio.infoflow.DataBinderMapperImpl());
    result.add(new com.chengjs.uw.select_photo.DataBinderMapperImpl());
    result.add(new com.galnenia.urworkbase.DataBinderMapperImpl());
    result.add(new com.galnenia.urworkzkingutils.DataBinderMapperImpl());
    return result;
  }

  /**
   * The tables sit in nested classes, so each one is filled by its static block the first time it
   * is used, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0, "_all", is kept alongside the eleven named variables.
      sKeys.put(0, "_all");
      sKeys.put(1, "group");
      sKeys.put(2, "groupCreateVM");
      sKeys.put(3, "groupListVM");
      sKeys.put(4, "groupMainViewMain");
      sKeys.put(5, "groupMainViewModel");
      sKeys.put(6, "groupVo");
      sKeys.put(7, "isEmpty");
      sKeys.put(8, "name");
      sKeys.put(9, "showDivider");
      sKeys.put(10, "title");
      sKeys.put(11, "user");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      // Keys are the same tag strings getDataBinder checks, so getLayoutId(tag) returns the layout
      // id for which getDataBinder would build that tag's binding.
      sKeys.put("layout/activity_group_create_0", R.layout.activity_group_create);
      sKeys.put("layout/activity_group_main_0", R.layout.activity_group_main);
      sKeys.put("layout/group_create_menber_item_0", R.layout.group_create_menber_item);
      sKeys.put("layout/group_main_header_0", R.layout.group_main_header);
      sKeys.put("layout/item_group_list_create_0", R.layout.item_group_list_create);
      sKeys.put("layout/item_group_list_one_0", R.layout.item_group_list_one);
      sKeys.put("layout/item_group_list_title_0", R.layout.item_group_list_title);
      sKeys.put("layout/preview_layout_upload_0", R.layout.preview_layout_upload);
      sKeys.put("layout/view_group_deleted_0", R.layout.view_group_deleted);
    }
  }
}

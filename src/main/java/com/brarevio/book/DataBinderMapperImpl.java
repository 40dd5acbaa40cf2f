/*
 * Maps this module's six data-binding layouts to their binding classes and supplies the lookup
 * tables the data-binding runtime asks for. layoutIds first turns a layout resource id into a
 * local number from 1 to 6. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the binding is built. Tags and BR ids are resolved through two
 * nested holder classes. Layouts from other modules are left to the mappers returned by
 * collectDependencies.
 */
package com.brarevio.book;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarevio.book.databinding.ActivityBookBorrowListBinding;
import com.brarevio.book.databinding.ActivityBookInfoBinding;
import com.brarevio.book.databinding.ActivityBookMainBinding;
import com.brarevio.book.databinding.ActivityBookRecordBinding;
import com.brarevio.book.databinding.ItemBookBorrowListBinding;
import com.brarevio.book.databinding.ViewBookMainTipBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and the
   * callers read 0 as "not this module's layout".
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(R.layout.activity_book_borrow_list, 1);
    layoutIds.put(R.layout.activity_book_info, 2);
    layoutIds.put(R.layout.activity_book_main, 3);
    layoutIds.put(R.layout.activity_book_record, 4);
    layoutIds.put(R.layout.item_book_borrow_list, 5);
    layoutIds.put(R.layout.view_book_main_tip, 6);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_book_info maps to 2. An id from another module maps to 0, skips
    // the switch and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag ties the inflated view to its layout. If the tag doesn't match, the view is not
      // from the layout the id names, so the method throws instead of building a binding over the
      // wrong views.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_book_borrow_list_0".equals(tag)) {
            return new ActivityBookBorrowListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_borrow_list is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_book_info_0".equals(tag)) {
            return new ActivityBookInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_info is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_book_main_0".equals(tag)) {
            return new ActivityBookMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_main is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_book_record_0".equals(tag)) {
            return new ActivityBookRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_record is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/item_book_borrow_list_0".equals(tag)) {
            return new ItemBookBorrowListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_borrow_list is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/view_book_main_tip_0".equals(tag)) {
            return new ViewBookMainTipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_book_main_tip is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An unknown id gives null, because SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.qrcode.core.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.qrcode.zxing.DataBinderMapperImpl());
    result.add(new cn.lanlarex.businessbase.DataBinderMapperImpl());
    result.add(new cn.lanlarex.www.utils.DataBinderMapperImpl());
    result.add(new com.galnenia.urworkbase.DataBinderMapperImpl());
    result.add(new com.galnenia.urworkzkingutils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in nested classes so each table is filled only when first used, following Java's class
   * initialization rules.
   */
  private static class InnerBrLookup {
    /**
     * Keys are BR variable ids, and 0 is the "_all" entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "book");
      sKeys.put(2, "icon");
      sKeys.put(3, "number");
      sKeys.put(4, "tip");
      sKeys.put(5, "type");
      sKeys.put(6, "view");
      sKeys.put(7, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_book_borrow_list_0", R.layout.activity_book_borrow_list);
      sKeys.put("layout/activity_book_info_0", R.layout.activity_book_info);
      sKeys.put("layout/activity_book_main_0", R.layout.activity_book_main);
      sKeys.put("layout/activity_book_record_0", R.layout.activity_book_record);
      sKeys.put("layout/item_book_borrow_list_0", R.layout.item_book_borrow_list);
      sKeys.put("layout/view_book_main_tip_0", R.layout.view_book_main_tip);
    }
  }
}

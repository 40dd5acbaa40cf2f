/*
 * Acts as this module's data binding mapper: it knows no binding layouts of its own and points the
 * runtime to the mappers of three other modules. Its lookup tables are empty apart from the single
 * binding name entry for id 0.
 */
package cn.lanlarex.businessbase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The lookup table is empty, so get returns 0 for every id, no exception is thrown and null is
    // returned.
    if (LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty view array yields null before any view is inspected.
    if(views == null || views.length == 0) {
      return null;
    }
    if (LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVar = LayoutIdHolder.layoutIds.get(tag);
    if (tmpVar == null) {
      return 0;
    }
    return tmpVar.intValue();
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 maps to "_all"; any other id has no entry and yields null.
    return BrIdHolder.brNames.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.lanlarex.www.utils.DataBinderMapperImpl());
    result.add(new com.galnenia.urworkbase.DataBinderMapperImpl());
    return result;
  }
  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  private static class BrIdHolder {
    static final SparseArray<String> brNames = new SparseArray<String>(1);
    static {
            brNames.put(0, "_all");
    }
  }
}

/*
 * Wires the activity's list, empty-state text and clear button from its content view, and releases
 * them again. Each lookup fails if the id is missing or the view has another type, so the layout
 * must hold all three. unbind nulls the fields and throws if it is called a second time.
 */
package cn.lanlarex.www.httplog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class HttpLogListActivity_ViewBinding implements Unbinder {
  private HttpLogListActivity target;

  public HttpLogListActivity_ViewBinding(HttpLogListActivity target, View source) {
    this.target = target;

    target.rv_log = Utils.findRequiredViewAsType(source, R.id.rv_log, "field 'rv_log'", RecyclerView.class);
    target.tv_no_log = Utils.findRequiredViewAsType(source, R.id.tv_no_log, "field 'tv_no_log'", TextView.class);
    target.mTvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'mTvClear'", TextView.class);
  }

  @Override
  public void unbind() {
    HttpLogListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_log = null;
    target.tv_no_log = null;
    target.mTvClear = null;
  }
}

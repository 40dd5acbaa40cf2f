/*
 * Binds the log row's text view into an ErrorLogViewHolder and releases it again. The constructor
 * looks up tv_log_name in the row view and fails if that view is absent or of another type. unbind
 * clears the holder's field and may run only once; a second call throws.
 */
package cn.lanlarex.www.httplog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class HttpLogListActivity$ErrorLogViewHolder_ViewBinding implements Unbinder {
  private HttpLogListActivity.ErrorLogViewHolder target;

  public HttpLogListActivity$ErrorLogViewHolder_ViewBinding(HttpLogListActivity.ErrorLogViewHolder target,
      View source) {
    this.target = target;

    target.tv_log_name = Utils.findRequiredViewAsType(source, R.id.tv_log_name, "field 'tv_log_name'", TextView.class);
  }

  @Override
  public void unbind() {
    HttpLogListActivity.ErrorLogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_log_name = null;
  }
}

/*
 * Supplies the refresh layout that RefreshLayoutFactory hands out for a context.
 */
package cn.lanlarex.businessbase.refresh;

import android.content.Context;

import cn.lanlarex.www.recyclerview.refresh.BaseRefreshLayout;

public interface RefreshLayoutCreator {
  BaseRefreshLayout createRefreshLayout(Context context);
}

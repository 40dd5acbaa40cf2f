/*
 * Lazily created singleton that builds refresh layouts through a replaceable creator; by default
 * that creator returns a URLayout.
 */
package cn.lanlarex.businessbase.refresh;

import android.content.Context;

import cn.lanlarex.www.recyclerview.refresh.BaseRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.URLayout;

public class RefreshLayoutFactory {
  private RefreshLayoutCreator creator = new DefaultRefreshLayoutCreator();
  /**
   * volatile so that the double-checked locking in getInstance never publishes a half-built
   * instance.
   */
  private volatile static RefreshLayoutFactory instance;
  public static RefreshLayoutFactory getInstance() {
    if (instance == null) {
      synchronized (RefreshLayoutFactory.class) {
        if (instance == null) instance = new RefreshLayoutFactory();
      }
    }
    return instance;
  }

  private RefreshLayoutFactory() {

  }

  /**
   * Later calls to createRefreshLayout use this creator; layouts already built are not affected.
   */
  public void setCreator(RefreshLayoutCreator set) {
    creator = set;
  }

  public BaseRefreshLayout createRefreshLayout(Context context) {
    return creator.createRefreshLayout(context);
  }

  class DefaultRefreshLayoutCreator implements RefreshLayoutCreator {
    @Override
    public BaseRefreshLayout createRefreshLayout(Context context) {
      return new URLayout(context);
    }
  }
}

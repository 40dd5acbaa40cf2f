// Stand-in for the pull-to-refresh library in package com.handmark.pulltorefresh.library; not the real library,
// only the members this project uses. No pull gesture is tracked; refreshes start through
// setRefreshing() and end with onRefreshComplete().
package com.handmark.pulltorefresh.library;

/** The header/footer shown while pulling. */
public interface ILoadingLayout {

    void setLastUpdatedLabel(CharSequence label);
}

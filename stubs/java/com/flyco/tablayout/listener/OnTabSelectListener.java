// Stand-in for the tab-strip library in package com.flyco.tablayout; not the real library, only the members this
// project uses.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}

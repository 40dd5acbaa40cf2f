/*
 * Callback that reports a chosen item by its group index and child index.
 */
package cn.lanlarex.www.ui.company;

public interface CompanySelectListener {
    void onSelected(int groupIndex, int childIndex);
}

/*
 * Fills a TabLayout with titles from string resources, colors it, links it to a ViewPager and
 * makes the selected tab's label bold. Tab clicks go through TabSelectedListener, which lets the
 * base class switch the page and then restyles the tab: bold when selected, normal when not.
 */
package cn.lanlarex.www.ui.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.lanlarex.www.R;

import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

/**
 * TabLayout辅助类
 * 封装TabLayout常用操作
 */
public class TabLayoutHelper {

    /**
     * 初始化TabLayout
     *
     * @param tabLayout TabLayout
     * @param viewPager ViewPager
     * @param tabTitles Tab标题资源
     */
    public static void setupTabs(TabLayout tabLayout, ViewPager viewPager, int[] tabTitles) {
        Context context = tabLayout.getContext();
        for (int title : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(context.getString(title)));
        }
        tabLayout.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.uw_tab_Indicator));
        tabLayout.setTabTextColors(context.getResources().getColor(R.color.shop_tab),
                context.getResources().getColor(R.color.uw_text_color_blank));
        // Only the tab selected at setup time is bolded here; the listener registered below
        // handles later changes.
        updateTabStyle(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()), true);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new TabSelectedListener(viewPager));
    }

    /**
     * 更新Tab样式
     */
    private static void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        // Returns early when the tab's view holds no TextView, leaving that tab unstyled.
        TextView textView = getTextView(tab);
        if (textView == null) return;
        if (isSelected) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // The text is set again after the typeface change, from the tab's own text.
            textView.setText(tab.getText());
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setText(tab.getText());
        }
    }

    /**
     * The text view the tab's view shows its title in, or null.
     */
    private static TextView getTextView(TabLayout.Tab tab) {
        // Scans direct children only and returns the first TextView found.
        for (int i = 0; i < tab.view.getChildCount(); i++) {
            if (tab.view.getChildAt(i) instanceof TextView) {
                return (TextView) tab.view.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Tab选择监听器
     */
    public static class TabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {
        public TabSelectedListener(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // super runs first, so the page switches before the label is restyled.
            super.onTabSelected(tab);
            updateTabStyle(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            super.onTabUnselected(tab);
            updateTabStyle(tab, false);
        }
    }
}

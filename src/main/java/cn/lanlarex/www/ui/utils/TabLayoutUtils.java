/*
 * Sets up a custom TabLayout from an array of string resource ids, applies indicator and text
 * colors, links it to a ViewPager and installs a listener that switches tab text between bold and
 * normal. The tab at the currently selected position is made bold once, before the pager is
 * linked. After that, the listener's a and b overrides restyle tabs as the layout reports them.
 */
package cn.lanlarex.www.ui.utils;

import android.content.Context;
import android.graphics.Typeface;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.utility.TabLayout.TabLayout;

public class TabLayoutUtils {

    /**
     *
     * @param tabLayout 需要加载的TabLayout
     * @param viewPager TabLayout需要得到的ViewPager
     * @param resIds Tab Item资源 实例 int[] resIds = new int[]{R.string.about_us,R.string.about_use_cnt};
     */
    public static void setupTabs(TabLayout tabLayout, ViewPager viewPager, int[] resIds) {
        Context context = tabLayout.getContext();
        for (int resId : resIds ) {
            // Each resource id is resolved to a string and passed through the layout's a() calls,
            // in array order.
            tabLayout.a(tabLayout.a().a(context.getString(resId)));
        }
        tabLayout.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.uw_tab_Indicator));
        tabLayout.a(context.getResources().getColor(R.color.shop_tab), context.getResources()
                .getColor(R.color.uw_text_color_blank));
        updateTabStyle(tabLayout.a(tabLayout.getSelectedTabPosition()), true);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new TabPageChangeListener(viewPager));
    }

    private static void updateTabStyle(TabLayout.c_2 tab, boolean off) {
        final TextView textView = tab.b();
        if (textView == null) {
            return;
        }
        // When off is true the text is bold, otherwise normal; in both cases the text is rewritten
        // from tab.e(). A tab whose b() returns null is left alone.
        if (off) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setText(tab.e());
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setText(tab.e());
        }
    }

    public static class TabPageChangeListener extends TabLayout.d_2 {
        public TabPageChangeListener(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public void a(TabLayout.c_2 tab) {
            super.a(tab);
            updateTabStyle(tab, true);
        }

        @Override
        public void b(TabLayout.c_2 tab) {
            super.b(tab);
            updateTabStyle(tab, false);
        }
    }
}

/*
 * Pager adapter that shows one page per view in views and, when a page is tapped, opens
 * WorkPositionDetailActivity for the matching entry of workPositions. The page count follows views
 * only, so workPositions must hold an entry at every page position.
 */
package cn.lanlarex.www.officestation;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import cn.lanlarex.www.model.WhereWorkListResults;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkPositionPagerAdapter extends PagerAdapter {

    public static final String TAG = WorkPositionPagerAdapter.class.getSimpleName();
    Context context;
    private List<View> views = new ArrayList<>();
    List<WhereWorkListResults.WhereWorkListInfo> workPositions;

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(View container, final int position) {

        views.get(position).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WorkPositionDetailActivity.class);
                // Casts the entry to Serializable to pass it as an extra; position indexes
                // workPositions directly, so the two lists must stay aligned.
                intent.putExtra("project", (Serializable) workPositions.get(position));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });
        ((ViewPager) container).addView(views.get(position), 0);
        // Returns the page view itself as the key, which is why isViewFromObject compares by
        // identity.
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

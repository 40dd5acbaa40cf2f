/*
 * Lists the steps of a walking route that FieldMapActivity passes as the "walk_path" extra, with a
 * duration(distance) summary at the top. The path must be present, because onCreate uses it right
 * after loadWalkPath.
 */
package cn.lanlarex.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanlarex.map.adapter.WalkStepAdapter;

import com.amap.api.services.route.WalkPath;
import com.common.context.wrapper.core.ContextWrapperFactory;

public class WalkRouteDetailActivity extends Activity {
    private WalkPath walkPath;
    private TextView summaryText;
    private ListView segmentList;
    private WalkStepAdapter segmentAdapter;
    TextView headTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Res.LayoutRes.activity_route_detail);
        loadWalkPath();
        headTitle = (TextView)findViewById(Res.IdRes.head_title);
        headTitle.setText(getString(Res.StringRes.walk_route_title));
        summaryText = (TextView)findViewById(Res.IdRes.firstline);
        // Values are cast to int before formatting, which drops any fraction, as in
        // FieldMapActivity.
        int Duration = (int)walkPath.getDuration();
        String duration = CoordinateConverter.formatDuration(Duration);
        int Distance = (int)walkPath.getDistance();
        String distance = CoordinateConverter.formatDistance(Distance);
        summaryText.setText(duration + "(" + distance + ")");
        segmentList = (ListView)findViewById(Res.IdRes.bus_segment_list);
        segmentAdapter = new WalkStepAdapter(
                getApplicationContext(), walkPath.getSteps());
        segmentList.setAdapter(segmentAdapter);

    }

    /**
     * Without an Intent the method returns and walkPath stays null.
     */
    private void loadWalkPath() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        walkPath = intent.getParcelableExtra("walk_path");
    }

    /**
     * Public with a View parameter so it can serve as a click handler; it only closes the screen.
     */
    public void onBackClick(View view) {
        this.finish();
    }

    /**
     * Every Context this activity uses is built on the base returned by
     * ContextWrapperFactory.wrap.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapperFactory.wrap(newBase));
    }
}

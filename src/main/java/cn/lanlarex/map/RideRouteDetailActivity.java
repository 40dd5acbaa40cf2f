/*
 * Lists the steps of a riding route that FieldMapActivity passes as the "ride_path" extra, with a
 * duration(distance) summary at the top. The path must be present, because onCreate uses it right
 * after loadRidePath.
 */
package cn.lanlarex.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.route.RidePath;
import com.common.context.wrapper.core.ContextWrapperFactory;

public class RideRouteDetailActivity extends Activity {
    private RidePath ridePath;
    private TextView summaryText;
    private ListView segmentList;
    private RideStepAdapter segmentAdapter;
    TextView headTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Res.LayoutRes.activity_route_detail);
        headTitle = (TextView)findViewById(Res.IdRes.head_title);
        loadRidePath();
        headTitle.setText(getString(Res.StringRes.ride_route_title));
        summaryText = (TextView)findViewById(Res.IdRes.firstline);
        // Values are cast to int before formatting, which drops any fraction, as in
        // FieldMapActivity.
        int Duration = (int)ridePath.getDuration();
        String duration = CoordinateConverter.formatDuration(Duration);
        int Distance = (int)ridePath.getDistance();
        String distance = CoordinateConverter.formatDistance(Distance);
        summaryText.setText(duration + "(" + distance + ")");
        segmentList = (ListView)findViewById(Res.IdRes.bus_segment_list);
        segmentAdapter = new RideStepAdapter(
                getApplicationContext(), ridePath.getSteps());
        segmentList.setAdapter(segmentAdapter);
    }

    /**
     * Without an Intent the method returns and ridePath stays null.
     */
    private void loadRidePath() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        ridePath = intent.getParcelableExtra("ride_path");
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

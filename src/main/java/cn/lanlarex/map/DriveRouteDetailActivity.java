/*
 * Shows one drive path as a summary line and a list of its steps. The DrivePath comes from the
 * launching intent under "drive_path". Its duration and distance fill the first line, and
 * DriveStepAdapter turns each step into a row showing its instruction.
 */
package cn.lanlarex.map;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.route.DrivePath;
import com.common.context.wrapper.core.ContextWrapperFactory;

/**
 * Lists the steps of one drive path, which FieldMapActivity passes under "drive_path", like
 * RideRouteDetailActivity does for a ride.
 */
public class DriveRouteDetailActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Res.LayoutRes.activity_route_detail);
        // The key must match the one the sender uses, or the extra is null.
        DrivePath drivePath = getIntent().getParcelableExtra("drive_path");
        ((TextView) findViewById(Res.IdRes.head_title)).setText(getString(R.string.drive_route_title));
        // The casts truncate, so 125.9 s counts as 125 s, giving "2分钟".
        String duration = CoordinateConverter.formatDuration((int) drivePath.getDuration());
        String distance = CoordinateConverter.formatDistance((int) drivePath.getDistance());
        ((TextView) findViewById(Res.IdRes.firstline)).setText(duration + "(" + distance + ")");
        ListView segmentList = (ListView) findViewById(Res.IdRes.bus_segment_list);
        // The adapter receives the application context rather than the activity.
        segmentList.setAdapter(new DriveStepAdapter(getApplicationContext(), drivePath.getSteps()));
    }

    public void onBackClick(View view) {
        this.finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapperFactory.wrap(newBase));
    }
}

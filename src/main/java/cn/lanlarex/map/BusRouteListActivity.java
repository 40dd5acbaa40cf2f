/*
 * Shows every bus path of one route search as a plain text row. It reads a BusRouteResult from the
 * launching intent, builds one string per path, and binds the strings to the list with an
 * ArrayAdapter. It also fills the title and hides the summary line.
 */
package cn.lanlarex.map;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.common.context.wrapper.core.ContextWrapperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the bus paths of the search result FieldMapActivity passes under "mBusRouteResult", one
 * row per path with its duration, distance and walking distance.
 */
public class BusRouteListActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Res.LayoutRes.activity_route_detail);
        BusRouteResult busRouteResult = getIntent().getParcelableExtra("mBusRouteResult");
        ((TextView) findViewById(Res.IdRes.head_title)).setText(getString(R.string.bus_route_title));
        List<String> rows = new ArrayList<>();
        for (BusPath busPath : busRouteResult.getPaths()) {
            // The casts drop fractional seconds and metres. A 3900 s path starts with "1小时5分钟",
            // because 3900 / 3600 = 1 and 300 / 60 = 5. Distance and walking distance follow in
            // the formats of CoordinateConverter.
            rows.add(CoordinateConverter.formatDuration((int) busPath.getDuration())
                    + "(" + CoordinateConverter.formatDistance((int) busPath.getDistance()) + ")"
                    + " 步行" + CoordinateConverter.formatDistance((int) busPath.getWalkDistance()));
        }
        // A list of alternative paths has no single summary line, unlike the drive detail screen,
        // which writes its duration and distance there.
        findViewById(Res.IdRes.firstline).setVisibility(View.GONE);
        ListView pathList = (ListView) findViewById(Res.IdRes.bus_segment_list);
        // simple_list_item_1 is a single TextView, so ArrayAdapter puts each row string straight
        // into it.
        pathList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    /**
     * The public (View) signature is the form Android requires for a handler named in a layout's
     * onClick attribute.
     */
    public void onBackClick(View view) {
        this.finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // getString and the other resource lookups of this activity go through the wrapped base
        // context.
        super.attachBaseContext(ContextWrapperFactory.wrap(newBase));
    }
}

/*
 * Gives the map module's resource ids short, grouped names: drawables, view ids, layouts, strings
 * and styleable attributes. Each nested holder copies the matching R constant into a static final
 * field, which is read once when the holder class initialises. The route screens take their layout
 * and view ids from here.
 */
package cn.lanlarex.map;

/**
 * Resource ids of the map module, grouped by resource type.
 * Every field is the matching {@code R} constant.
 */
public final class Res {

    /**
     * Used only as a namespace, so it cannot be instantiated; the same holds for each nested
     * holder.
     */
    private Res() {
    }

    public static final class DrawableRes {

        private DrawableRes() {
        }

        public static final int field_map_ic = cn.lanlarex.map.R.drawable.field_map_ic;
        public static final int map_marker_current = cn.lanlarex.map.R.drawable.map_marker_current;
    }

    /**
     * head_title, firstline and bus_segment_list are the views the route detail screens fill.
     * firstline is hidden on the bus list and holds the summary on the drive detail.
     */
    public static final class IdRes {

        private IdRes() {
        }

        public static final int bottom_layout = cn.lanlarex.map.R.id.bottom_layout;
        public static final int bus_segment_list = cn.lanlarex.map.R.id.bus_segment_list;
        public static final int detail = cn.lanlarex.map.R.id.detail;
        public static final int field_map = cn.lanlarex.map.R.id.field_map;
        public static final int field_map_location = cn.lanlarex.map.R.id.field_map_location;
        public static final int field_map_navigation = cn.lanlarex.map.R.id.field_map_navigation;
        public static final int field_map_route = cn.lanlarex.map.R.id.field_map_route;
        public static final int firstline = cn.lanlarex.map.R.id.firstline;
        public static final int head_title = cn.lanlarex.map.R.id.head_title;
        public static final int info_window_context = cn.lanlarex.map.R.id.info_window_context;
        public static final int info_window_title = cn.lanlarex.map.R.id.info_window_title;
        public static final int secondline = cn.lanlarex.map.R.id.secondline;
    }

    public static final class LayoutRes {

        private LayoutRes() {
        }

        /**
         * Both BusRouteListActivity and DriveRouteDetailActivity inflate this one layout.
         */
        public static final int activity_route_detail = cn.lanlarex.map.R.layout.activity_route_detail;
        public static final int field_map_info_window = cn.lanlarex.map.R.layout.field_map_info_window;
        public static final int field_map_layout = cn.lanlarex.map.R.layout.field_map_layout;
    }

    /**
     * The bus and drive screen titles are not in this group; those activities read them from
     * R.string directly.
     */
    public static final class StringRes {

        private StringRes() {
        }

        public static final int amap = cn.lanlarex.map.R.string.amap;
        public static final int app_name = cn.lanlarex.map.R.string.app_name;
        public static final int baidu_map = cn.lanlarex.map.R.string.baidu_map;
        public static final int google_maps = cn.lanlarex.map.R.string.google_maps;
        public static final int mapp_null = cn.lanlarex.map.R.string.mapp_null;
        public static final int my_location = cn.lanlarex.map.R.string.my_location;
        public static final int no_result = cn.lanlarex.map.R.string.no_result;
        public static final int ride_route_title = cn.lanlarex.map.R.string.ride_route_title;
        public static final int select_mapp_loaction = cn.lanlarex.map.R.string.select_mapp_loaction;
        public static final int tencent_map = cn.lanlarex.map.R.string.tencent_map;
        public static final int walk_route_title = cn.lanlarex.map.R.string.walk_route_title;
    }

    /**
     * The lower-case holder name is kept as it stands.
     */
    public static final class styleable {

        private styleable() {
        }

        /**
         * The int[] of attribute ids that obtainStyledAttributes takes for the HoverView
         * styleable.
         */
        public static final int[] HoverView = cn.lanlarex.map.R.styleable.HoverView;
        /**
         * Like the next field, this is an index into the HoverView array, not an attribute id.
         */
        public static final int HoverView_mTopFill = cn.lanlarex.map.R.styleable.HoverView_mTopFill;
        public static final int HoverView_mTopHover = cn.lanlarex.map.R.styleable.HoverView_mTopHover;
    }
}

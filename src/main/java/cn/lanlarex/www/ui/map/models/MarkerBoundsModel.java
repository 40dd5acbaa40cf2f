/*
 * Describes a rectangular map area by its top-left and bottom-right corners, with an optional
 * explicit center. getPoints expands the two corners into the four rectangle vertices for drawing.
 * getCenterPoint returns the explicit center if one is set, and otherwise the midpoint of the
 * corners. The two nested corner classes are parcelable latitude and longitude pairs.
 */
package cn.lanlarex.www.ui.map.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MarkerBoundsModel implements Parcelable {

    /**
     * When null, getCenterPoint computes the center from the corners instead.
     */
    private LatLng center;
    /**
     * Both corners must be set before getPoints or getCenterPoint is called, since those methods
     * read them without a null check.
     */
    private TopLeftBean top_left;
    private BottomRightBean bottom_right;

    public MarkerBoundsModel() {
    }

    protected MarkerBoundsModel(Parcel in) {
    }

    public static final Creator<MarkerBoundsModel> CREATOR = new Creator<MarkerBoundsModel>() {
        @Override
        public MarkerBoundsModel createFromParcel(Parcel in) {
            return new MarkerBoundsModel(in);
        }

        @Override
        public MarkerBoundsModel[] newArray(int size) {
            return new MarkerBoundsModel[size];
        }
    };

    //左上 右上 右下 左下
    public List<LatLng> getPoints() {
        List<LatLng> latLngs = new ArrayList<>();
        // Each vertex takes its latitude from one corner and its longitude from one corner. For
        // example, top_left (31.3, 121.4) and bottom_right (31.1, 121.6) give (31.3, 121.4),
        // (31.3, 121.6), (31.1, 121.6) and (31.1, 121.4).
        LatLng latLng1 = new LatLng(top_left.lat, top_left.lon);
        latLngs.add(latLng1);

        // The top-right vertex pairs the top latitude with the right-hand longitude.
        LatLng latLng2 = new LatLng(top_left.lat, bottom_right.lon);
        latLngs.add(latLng2);

        LatLng latLng3 = new LatLng(bottom_right.lat, bottom_right.lon);
        latLngs.add(latLng3);

        // The bottom-left vertex pairs the bottom latitude with the left-hand longitude.
        LatLng latLng4 = new LatLng(bottom_right.lat, top_left.lon);
        latLngs.add(latLng4);
        return latLngs;
    }

    public LatLng getCenterPoint() {
        if (center != null)
            return center;
        // This is a plain average of each coordinate. With the corners from the getPoints example,
        // it gives (31.2, 121.5).
        return new LatLng((top_left.lat + bottom_right.lat) / 2, (top_left.lon + bottom_right.lon) / 2);
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public TopLeftBean getTop_left() {
        return top_left;
    }

    public void setTop_left(TopLeftBean top_left) {
        this.top_left = top_left;
    }

    public BottomRightBean getBottom_right() {
        return bottom_right;
    }

    public void setBottom_right(BottomRightBean bottom_right) {
        this.bottom_right = bottom_right;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static class TopLeftBean implements Parcelable {

        private double lon;
        private double lat;

        /**
         * The arguments are given latitude first, while the parcel stores longitude first.
         */
        public TopLeftBean(double lat, double lon) {
            this.lon = lon;
            this.lat = lat;
        }

        protected TopLeftBean(Parcel in) {
            // Fields are read in the same order writeToParcel writes them, longitude and then
            // latitude; both must change together.
            lon = in.readDouble();
            lat = in.readDouble();
        }

        public static final Creator<TopLeftBean> CREATOR = new Creator<TopLeftBean>() {
            @Override
            public TopLeftBean createFromParcel(Parcel in) {
                return new TopLeftBean(in);
            }

            @Override
            public TopLeftBean[] newArray(int size) {
                return new TopLeftBean[size];
            }
        };

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(lon);
            dest.writeDouble(lat);
        }
    }

    public static class BottomRightBean implements Parcelable {

        private double lon;
        private double lat;

        /**
         * The arguments are given latitude first, while the parcel stores longitude first.
         */
        public BottomRightBean(double lat, double lon) {
            this.lon = lon;
            this.lat = lat;
        }

        protected BottomRightBean(Parcel in) {
            // Fields are read in the same order writeToParcel writes them, longitude and then
            // latitude; both must change together.
            lon = in.readDouble();
            lat = in.readDouble();
        }

        public static final Creator<BottomRightBean> CREATOR = new Creator<BottomRightBean>() {
            @Override
            public BottomRightBean createFromParcel(Parcel in) {
                return new BottomRightBean(in);
            }

            @Override
            public BottomRightBean[] newArray(int size) {
                return new BottomRightBean[size];
            }
        };

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(lon);
            dest.writeDouble(lat);
        }
    }


}

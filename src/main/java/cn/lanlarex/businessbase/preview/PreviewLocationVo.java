package cn.lanlarex.businessbase.preview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Position and size on screen of a thumbnail the preview opens from and closes back to.
 */
public class PreviewLocationVo implements Parcelable {

    private int x;
    private int y;
    private int width;
    private int height;

    public PreviewLocationVo() {
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.x);
        dest.writeInt(this.y);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    protected PreviewLocationVo(Parcel in) {
        this.x = in.readInt();
        this.y = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Creator<PreviewLocationVo> CREATOR = new Creator<PreviewLocationVo>() {
        @Override
        public PreviewLocationVo createFromParcel(Parcel source) {
            return new PreviewLocationVo(source);
        }

        @Override
        public PreviewLocationVo[] newArray(int size) {
            return new PreviewLocationVo[size];
        }
    };
}

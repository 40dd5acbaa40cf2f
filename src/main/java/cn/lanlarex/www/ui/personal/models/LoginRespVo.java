/*
 * Holds a login reply (a complete flag, a user id and a token) and lets Android pass it between
 * components as a Parcelable; writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package cn.lanlarex.www.ui.personal.models;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginRespVo implements Parcelable {
    private int complete;
    private int userId;
    private String token;

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order is int, int, string, and the Parcel constructor reads in exactly this order,
        // so adding or moving a field means changing both.
        out.writeInt(complete);
        out.writeInt(userId);
        out.writeString(token);
    }

    /**
     * A raw Creator whose two overrides delegate to the typed helpers, so unparceling always goes
     * through the protected Parcel constructor.
     */
    public static final Creator<LoginRespVo> CREATOR = new Creator() {
        public LoginRespVo readFromParcel(Parcel in) {
            return new LoginRespVo(in);
        }

        public LoginRespVo[] createArray(int size) {
            return new LoginRespVo[size];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }
    };

    public LoginRespVo() {
    }

    protected LoginRespVo(Parcel in) {
        complete = in.readInt();
        userId = in.readInt();
        token = in.readString();
    }
}

/*
 * Carries an input's text content and placeholder across a Parcel. It extends the parent's parcel
 * format by appending the two strings after whatever the parent writes.
 */
package cn.lanlarex.businessbase.webview.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class InputTextContentJsVo extends JsInterfaceVo {

	private String content;
	private String placeHolder;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPlaceHolder() {
		return placeHolder;
	}

	public void setPlaceHolder(String placeHolder) {
		this.placeHolder = placeHolder;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The parent's fields go first, and the constructor below reads them first. Changing the
		// order of these writes without changing the reads would shift every field.
		super.writeToParcel(dest, flags);
		dest.writeString(this.content);
		dest.writeString(this.placeHolder);
	}

	public InputTextContentJsVo() {
	}

	protected InputTextContentJsVo(Parcel in) {
		// Reads must mirror writeToParcel exactly: the parent's fields, then content, then
		// placeHolder.
		super(in);
		this.content = in.readString();
		this.placeHolder = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<InputTextContentJsVo> CREATOR = new Parcelable.Creator<InputTextContentJsVo>() {
		@Override
		public InputTextContentJsVo createFromParcel(Parcel source) {
			return new InputTextContentJsVo(source);
		}

		@Override
		public InputTextContentJsVo[] newArray(int size) {
			return new InputTextContentJsVo[size];
		}
	};
}

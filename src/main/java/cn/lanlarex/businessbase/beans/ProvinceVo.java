/*
 * Holds one province: a geoCode and geoName, its CityVo list, and a separate provinceCode and
 * provinceName. It parcels all five so the object can pass between Android components.
 */
package cn.lanlarex.businessbase.beans;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.www.ui.company.models.CityVo;

import java.util.ArrayList;

public class ProvinceVo  implements Parcelable {
	private String geoCode;
	private String geoName;
	private ArrayList<CityVo> cities;
	private String provinceCode;
	private String provinceName;

	public String getGeoCode() {
		return geoCode;
	}

	public void setGeoCode(String geoCode) {
		this.geoCode = geoCode;
	}


	public ArrayList<CityVo> getCities() {
		return cities;
	}

	public void setCities(ArrayList<CityVo> cities) {
		this.cities = cities;
	}

	public String getGeoName() {
		return geoName;
	}

	public void setGeoName(String geoName) {
		this.geoName = geoName;
	}

	public ProvinceVo(){

	}

	/**
	 * Returns geoName, not provinceName; the two name fields are set independently and can differ.
	 */
	public String getName() {
		return geoName;
	}

	/**
	 * Returns the same list object as getCities, typed with a wildcard so callers see only Object
	 * elements. It is null when cities was never set.
	 */
	public ArrayList<? extends Object> getLeaves() {
		return cities;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel constructor reads these five values in this same order. A null cities list
		// comes back as null.
		dest.writeString(this.geoCode);
		dest.writeString(this.geoName);
		dest.writeTypedList(this.cities);
		dest.writeString(this.provinceCode);
		dest.writeString(this.provinceName);
	}

	protected ProvinceVo(Parcel in) {
		this.geoCode = in.readString();
		this.geoName = in.readString();
		this.cities = in.createTypedArrayList(CityVo.CREATOR);
		this.provinceCode = in.readString();
		this.provinceName = in.readString();
	}

	public static final Creator<ProvinceVo> CREATOR = new Creator<ProvinceVo>() {
		@Override
		public ProvinceVo createFromParcel(Parcel source) {
			return new ProvinceVo(source);
		}

		@Override
		public ProvinceVo[] newArray(int size) {
			return new ProvinceVo[size];
		}
	};
}

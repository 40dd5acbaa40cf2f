/*
 * Holds a facility list response: error code, status and an ArrayList of FacilityInfo. Each entry
 * has description, id, name, quantity and image path strings. Neither class implements
 * Serializable, and values are only stored and returned.
 */
package cn.lanlarex.www.model;

import java.util.ArrayList;

/**
 * 服务设施
 */
public class FacilityListResults {
	private String errorCode;
	/**
	 * Null until setResults is called, so callers looping over it should handle that case.
	 */
	private ArrayList<FacilityInfo> results;
	private String status;
	public String getErrorCode() {
		return errorCode;
	}
	public ArrayList<FacilityInfo> getResults() {
		return results;
	}
	public String getStatus() {
		return status;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public void setResults(ArrayList<FacilityInfo> results) {
		this.results = results;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Static nested, so entries can be built without a FacilityListResults instance.
	 */
	public static class FacilityInfo {
		private String service_facility_desc;  //服务设施描述
		private String service_facility_id;//服务设施id
		private String service_facility_name;//服务设施名称
		/**
		 * Quantity is a string, so numeric use needs parsing; Integer.parseInt("3") gives 3, while
		 * a non-numeric value throws NumberFormatException.
		 */
		private String service_facility_number;//数量
		private String service_img_path;//服务设施图片地址
		public String getService_facility_desc() {
			return service_facility_desc;
		}
		public String getService_facility_id() {
			return service_facility_id;
		}
		public String getService_facility_name() {
			return service_facility_name;
		}
		public String getService_facility_number() {
			return service_facility_number;
		}
		public String getService_img_path() {
			return service_img_path;
		}
		public void setService_facility_desc(String service_facility_desc) {
			this.service_facility_desc = service_facility_desc;
		}
		public void setService_facility_id(String service_facility_id) {
			this.service_facility_id = service_facility_id;
		}
		public void setService_facility_name(String service_facility_name) {
			this.service_facility_name = service_facility_name;
		}
		public void setService_facility_number(String service_facility_number) {
			this.service_facility_number = service_facility_number;
		}
		public void setService_img_path(String service_img_path) {
			this.service_img_path = service_img_path;
		}
	}
	
}

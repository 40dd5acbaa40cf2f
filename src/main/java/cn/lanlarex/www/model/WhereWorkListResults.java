/*
 * Holds a reply made of errorCode and status strings and a list of WhereWorkListInfo entries, each
 * describing one project by id, name, location text, latitude and longitude, image path, price
 * with its type, and indoor_pm and outdoor_pm values. All eleven fields are strings set and read
 * through accessors without parsing, so coordinates and numbers reach callers as text.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.List;

/**
 * 由于是数组型的字段，为了简单，
 * 故分两个类：外类接收errorCode、status;内类接收results
 */
public class WhereWorkListResults {
	
	private String errorCode;
	/**
	 * Declared as the List interface and null until setResults is called; the caller's list is
	 * stored as given.
	 */
	private List<WhereWorkListInfo> results;
	private String status;

	public String getErrorCode() {
		return errorCode;
	}

	public List<WhereWorkListInfo> getResults() {
		return results;
	}

	public String getStatus() {
		return status;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setResults(List<WhereWorkListInfo> results) {
		this.results = results;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Static nested, so entries can be made and serialized on their own without a
	 * WhereWorkListResults.
	 */
	public static class WhereWorkListInfo implements Serializable {

		private static final long serialVersionUID = 1L;
		
		private String img_path;
		private String indoor_pm;
		/**
		 * Stored separately from project_latitude and project_longitude; nothing here derives one
		 * from the others.
		 */
		private String local_coordinate;
		private String outdoor_pm;
		private String price;
		private String price_type;
		private String project_id;
		/**
		 * Latitude and longitude are strings; callers must parse them, for example with
		 * Double.parseDouble, before using them as numbers.
		 */
		private String project_latitude;
		private String project_location;
		private String project_longitude;
		private String project_name;
		public String getImg_path() {
			return img_path;
		}
		public String getIndoor_pm() {
			return indoor_pm;
		}
		public String getLocal_coordinate() {
			return local_coordinate;
		}
		public String getOutdoor_pm() {
			return outdoor_pm;
		}
		public String getPrice() {
			return price;
		}
		public String getPrice_type() {
			return price_type;
		}
		public String getProject_id() {
			return project_id;
		}
		public String getProject_latitude() {
			return project_latitude;
		}
		public String getProject_location() {
			return project_location;
		}
		public String getProject_longitude() {
			return project_longitude;
		}
		public String getProject_name() {
			return project_name;
		}
		public void setImg_path(String img_path) {
			this.img_path = img_path;
		}
		public void setIndoor_pm(String indoor_pm) {
			this.indoor_pm = indoor_pm;
		}
		public void setLocal_coordinate(String local_coordinate) {
			this.local_coordinate = local_coordinate;
		}
		public void setOutdoor_pm(String outdoor_pm) {
			this.outdoor_pm = outdoor_pm;
		}
		public void setPrice(String price) {
			this.price = price;
		}
		public void setPrice_type(String price_type) {
			this.price_type = price_type;
		}
		public void setProject_id(String project_id) {
			this.project_id = project_id;
		}
		public void setProject_latitude(String project_latitude) {
			this.project_latitude = project_latitude;
		}
		public void setProject_location(String project_location) {
			this.project_location = project_location;
		}
		public void setProject_longitude(String project_longitude) {
			this.project_longitude = project_longitude;
		}
		public void setProject_name(String project_name) {
			this.project_name = project_name;
		}
	}
}

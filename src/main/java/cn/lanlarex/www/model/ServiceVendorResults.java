/*
 * Holds a reply made of errorCode and status strings and a list of ServiceVendorInfo entries in
 * results. Each entry is a flat set of thirteen string fields, set and read only through accessors
 * with no checks, so any unset field reads as null. The outer class and the static nested entry
 * class both implement Serializable, so a whole reply can be serialized together with its entries,
 * provided the list assigned to results is itself serializable.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.List;

/**
 * 由于需要两个专门的类，故分两个类：外类接收errorCode、status;内类接收results
 */
public class ServiceVendorResults implements Serializable {

	/**
	 * Explicit serialization version; changing it breaks reading replies serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	private String errorCode;
	/**
	 * Declared as the List interface, so any List implementation can be assigned; the reference is
	 * stored as given, not copied.
	 */
	private List<ServiceVendorInfo> results;
	private String status;

	public String getErrorCode() {
		return errorCode;
	}

	public List<ServiceVendorInfo> getResults() {
		return results;
	}

	public String getStatus() {
		return status;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setResults(List<ServiceVendorInfo> results) {
		this.results = results;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Static nested, so entries can be created and serialized on their own without an enclosing
	 * ServiceVendorResults.
	 */
	public static class ServiceVendorInfo implements Serializable{

		private static final long serialVersionUID = 1L;
		/**
		 * Holds the simple class name "ServiceVendorInfo"; being static, it is not part of the
		 * serialized state.
		 */
		public static final String TAG=ServiceVendorInfo.class.getSimpleName();
		
		/**
		 * The getter and setter names repeat this field's spelling, so a rename must change the
		 * field and both accessors together.
		 */
		private String bussiness_content;
		private String img_path;
		/**
		 * Like payment_flag, this flag is kept as a string; no conversion to a boolean happens
		 * here, so callers must compare text.
		 */
		private String member_flag;
		private String navigation_company_name;
		private String navigation_detail;
		private String navigation_id;
		private String navigation_member_link_outside;
		private String navigation_member_services_content;
		private String navigation_member_services_summary;
		private String navigation_name;
		private String navigation_phone_number;
		private String payment_flag;
		private String vendor_img_path;
		/**
		 * Every accessor below only reads or writes its field, with no trimming, validation or
		 * defaulting.
		 */
		public String getBussiness_content() {
			return bussiness_content;
		}
		public String getImg_path() {
			return img_path;
		}
		public String getMember_flag() {
			return member_flag;
		}
		public String getNavigation_company_name() {
			return navigation_company_name;
		}
		public String getNavigation_detail() {
			return navigation_detail;
		}
		public String getNavigation_id() {
			return navigation_id;
		}
		public String getNavigation_member_link_outside() {
			return navigation_member_link_outside;
		}
		public String getNavigation_member_services_content() {
			return navigation_member_services_content;
		}
		public String getNavigation_member_services_summary() {
			return navigation_member_services_summary;
		}
		public String getNavigation_name() {
			return navigation_name;
		}
		public String getNavigation_phone_number() {
			return navigation_phone_number;
		}
		public String getPayment_flag() {
			return payment_flag;
		}
		public String getVendor_img_path() {
			return vendor_img_path;
		}
		public void setBussiness_content(String bussiness_content) {
			this.bussiness_content = bussiness_content;
		}
		public void setImg_path(String img_path) {
			this.img_path = img_path;
		}
		public void setMember_flag(String member_flag) {
			this.member_flag = member_flag;
		}
		public void setNavigation_company_name(String navigation_company_name) {
			this.navigation_company_name = navigation_company_name;
		}
		public void setNavigation_detail(String navigation_detail) {
			this.navigation_detail = navigation_detail;
		}
		public void setNavigation_id(String navigation_id) {
			this.navigation_id = navigation_id;
		}
		public void setNavigation_member_link_outside(
				String navigation_member_link_outside) {
			this.navigation_member_link_outside = navigation_member_link_outside;
		}
		public void setNavigation_member_services_content(
				String navigation_member_services_content) {
			this.navigation_member_services_content = navigation_member_services_content;
		}
		public void setNavigation_member_services_summary(
				String navigation_member_services_summary) {
			this.navigation_member_services_summary = navigation_member_services_summary;
		}
		public void setNavigation_name(String navigation_name) {
			this.navigation_name = navigation_name;
		}
		public void setNavigation_phone_number(String navigation_phone_number) {
			this.navigation_phone_number = navigation_phone_number;
		}
		public void setPayment_flag(String payment_flag) {
			this.payment_flag = payment_flag;
		}
		public void setVendor_img_path(String vendor_img_path) {
			this.vendor_img_path = vendor_img_path;
		}
		

	}
}

/*
 * Holds a response with an error code, a status and one EnterInfo record. The record holds a card
 * number, email, phone, project id and name, plus a begin string and an end string. Fields are
 * private and reached only through the accessors.
 */
package cn.lanlarex.www.model;

public class EnterInfoResult {
	private String errorCode;
	private EnterInfo results;
	private String status;
	public String getErrorCode() {
		return errorCode;
	}
	public EnterInfo getResults() {
		return results;
	}
	public String getStatus() {
		return status;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public void setResults(EnterInfo results) {
		this.results = results;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Inner, not static, so each EnterInfo holds a reference to its enclosing EnterInfoResult and
	 * is created through one.
	 */
	public class EnterInfo {
		/**
		 * Card number and phone are strings, so leading zeros and separators are kept as given.
		 */
		private String card_no;
		private String email;
		private String phone;
		private String project_id;
		private String project_name;
		/**
		 * Begin and end are raw strings; nothing parses them or checks that begin comes before
		 * end.
		 */
		private String record_begin;
		private String record_end;
		public String getCard_no() {
			return card_no;
		}
		public String getEmail() {
			return email;
		}
		public String getPhone() {
			return phone;
		}
		public String getProject_id() {
			return project_id;
		}
		public String getProject_name() {
			return project_name;
		}
		public String getRecord_begin() {
			return record_begin;
		}
		public String getRecord_end() {
			return record_end;
		}
		
		public void setCard_no(String card_no) {
			this.card_no = card_no;
		}
		public void setEmail(String email) {
			this.email = email;
		}
		public void setPhone(String phone) {
			this.phone = phone;
		}
		public void setProject_id(String project_id) {
			this.project_id = project_id;
		}
		public void setProject_name(String project_name) {
			this.project_name = project_name;
		}
		public void setRecord_begin(String record_begin) {
			this.record_begin = record_begin;
		}
		public void setRecord_end(String record_end) {
			this.record_end = record_end;
		}
	}
	
	
}

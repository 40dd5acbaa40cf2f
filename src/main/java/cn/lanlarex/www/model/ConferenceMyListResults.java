/*
 * Holds a response listing booked meetings: error code, status and an ArrayList of
 * MyConferenceInfo. Each entry ties an order id to a room, its date, its start and end times, an
 * attendee count and one image path. Neither class implements Serializable, and values are stored
 * exactly as set.
 */
package cn.lanlarex.www.model;

import java.util.ArrayList;

public class ConferenceMyListResults {
	/**
	 * Package-private, so classes in this package can read them without the getters; results stays
	 * null until set.
	 */
	String errorCode;
	ArrayList<MyConferenceInfo> results;
	String status;
	public String getErrorCode() {
		return errorCode;
	}
	public ArrayList<MyConferenceInfo> getResults() {
		return results;
	}
	public String getStatus() {
		return status;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public void setResults(ArrayList<MyConferenceInfo> results) {
		this.results = results;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Inner, not static: each entry holds a reference to an enclosing ConferenceMyListResults.
	 */
	public class MyConferenceInfo {
		/**
		 * Primitive int defaulting to 0 when unset; nothing checks it against a room capacity.
		 */
		int attend_num;
		/**
		 * The date and times are raw strings with no parsing, so nothing here checks that the
		 * start comes before the end.
		 */
		String book_date;
		String conference_end_time;
		String conference_fac_info;
		String conference_id;
		/**
		 * A single string here, unlike the ConferenceImage lists in ConferenceListResults.
		 */
		String conference_img_path;
		String conference_name;
		String conference_start_time;
		String order_id;

		public int getAttend_num() {
			return attend_num;
		}

		public String getBook_date() {
			return book_date;
		}

		public String getConference_end_time() {
			return conference_end_time;
		}

		public String getConference_fac_info() {
			return conference_fac_info;
		}

		public String getConference_id() {
			return conference_id;
		}

		public String getConference_img_path() {
			return conference_img_path;
		}

		public String getConference_name() {
			return conference_name;
		}

		public String getConference_start_time() {
			return conference_start_time;
		}

		public String getOrder_id() {
			return order_id;
		}

		public void setAttend_num(int attend_num) {
			this.attend_num = attend_num;
		}

		public void setBook_date(String book_date) {
			this.book_date = book_date;
		}

		public void setConference_end_time(String conference_end_time) {
			this.conference_end_time = conference_end_time;
		}

		public void setConference_fac_info(String conference_fac_info) {
			this.conference_fac_info = conference_fac_info;
		}

		public void setConference_id(String conference_id) {
			this.conference_id = conference_id;
		}

		public void setConference_img_path(String conference_img_path) {
			this.conference_img_path = conference_img_path;
		}

		public void setConference_name(String conference_name) {
			this.conference_name = conference_name;
		}

		public void setConference_start_time(String conference_start_time) {
			this.conference_start_time = conference_start_time;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}
	}
	
	
}

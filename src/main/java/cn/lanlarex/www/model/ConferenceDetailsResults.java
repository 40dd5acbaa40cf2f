/*
 * Holds a single meeting-room detail response: error code, status and one ConferenceRoomReuslts.
 * The room object carries capacity, code, facility text, id, images, name, two amounts, a time
 * string and a price description. It reuses the image type from ConferenceListResults rather than
 * defining its own, and only the nested room class declares Serializable.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ConferenceDetailsResults {
	/**
	 * Package-private fields, reachable directly within this package as well as through the
	 * accessors.
	 */
	String errorCode;
	ConferenceRoomReuslts results;
	String status;
	public String getErrorCode() {
		return errorCode;
	}
	public ConferenceRoomReuslts getResults() {
		return results;
	}
	public String getStatus() {
		return status;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public void setResults(ConferenceRoomReuslts results) {
		this.results = results;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Inner, not static: each room object holds a reference to its enclosing
	 * ConferenceDetailsResults and is created through one.
	 */
	public class ConferenceRoomReuslts implements Serializable{

	    private static final long serialVersionUID = -1837393981363579394L;
	    /**
	     * Primitive int, so an absent capacity reads as 0.
	     */
	    int conference_capacity;
	    String conference_code;
	    String conference_fac_info;
	    String conference_id;
	    /**
	     * ConferenceImage is itself an inner class of ConferenceListResults, so each element
	     * carries a reference to a ConferenceListResults instance.
	     */
	    ArrayList<ConferenceListResults.ConferenceImage> conference_img_paths;
	    String conference_name;
	    /**
	     * Amounts are doubles, so a sum such as 0.1 plus 0.2 gives 0.30000000000000004; round or
	     * format them before showing. Both default to 0.0 when unset.
	     */
	    double order_amount;
	    double pay_amount;
	    /**
	     * Kept as a raw string with no parsing or format check.
	     */
	    String present_time;
	    String price_desc;
	    
	    public int getConference_capacity() {
	        return conference_capacity;
	    }
	    public String getConference_code() {
	        return conference_code;
	    }
	    public String getConference_fac_info() {
	        return conference_fac_info;
	    }
	    public String getConference_id() {
	        return conference_id;
	    }
	    public ArrayList<ConferenceListResults.ConferenceImage> getConference_img_paths() {
	        return conference_img_paths;
	    }
	    public String getConference_name() {
	        return conference_name;
	    }
	    public double getOrder_amount() {
	        return order_amount;
	    }
	    public double getPay_amount() {
	        return pay_amount;
	    }
	    public String getPresent_time() {
	        return present_time;
	    }
	    public String getPrice_desc() {
	        return price_desc;
	    }
	    public void setConference_capacity(int conference_capacity) {
	        this.conference_capacity = conference_capacity;
	    }
	    public void setConference_code(String conference_code) {
	        this.conference_code = conference_code;
	    }
	    public void setConference_fac_info(String conference_fac_info) {
	        this.conference_fac_info = conference_fac_info;
	    }
	    public void setConference_id(String conference_id) {
	        this.conference_id = conference_id;
	    }
	    public void setConference_img_paths(
	            ArrayList<ConferenceListResults.ConferenceImage> conference_img_paths) {
	        this.conference_img_paths = conference_img_paths;
	    }
	    public void setConference_name(String conference_name) {
	        this.conference_name = conference_name;
	    }
	    public void setOrder_amount(double order_amount) {
	        this.order_amount = order_amount;
	    }
	    public void setPay_amount(double pay_amount) {
	        this.pay_amount = pay_amount;
	    }
	    public void setPresent_time(String present_time) {
	        this.present_time = present_time;
	    }
	    public void setPrice_desc(String price_desc) {
	        this.price_desc = price_desc;
	    }
	}
	
}

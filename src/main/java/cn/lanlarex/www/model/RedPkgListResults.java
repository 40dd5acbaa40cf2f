/*
 * Holds a reply made of errorCode and status strings plus a list of coupon records in results,
 * each record being a RedPkgInfo. Values enter only through the setters and leave through the
 * getters, with no checks or defaults, so an unset string field stays null and an unset amount
 * reads as 0.0.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 由于是数组型的字段，为了简单，
 * 故分两个类：外类接收errorCode、status;内类接收results
 */
public class RedPkgListResults implements Serializable {

	/**
	 * Fixed serialization version; changing it makes instances serialized earlier fail to
	 * deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 339728901289601997L;
	
	String errorCode;
	/**
	 * Null until setResults is called; the list passed in is stored as given, so later changes by
	 * the caller show through getResults.
	 */
	ArrayList<RedPkgInfo> results;
	String status;

	public String getErrorCode() {
		return errorCode;
	}

	public ArrayList<RedPkgInfo> getResults() {
		return results;
	}

	public String getStatus() {
		return status;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setResults(ArrayList<RedPkgInfo> results) {
		this.results = results;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * An inner, non-static class: each RedPkgInfo holds a reference to a RedPkgListResults and can
	 * only be created through one, for example outer.new RedPkgInfo().
	 */
	public class RedPkgInfo implements Serializable {

		private static final long serialVersionUID = -9208704548586081168L;

		/**
		 * A primitive double, so a record whose amount was never set reads as 0.0 rather than
		 * null.
		 */
		double cash_coupon_amount;
		String cash_coupon_record_code;
		String cash_coupon_record_id;
		String effect_end_date;
		String effect_start_date;
		String user_by_order;

		public double getCash_coupon_amount() {
			return cash_coupon_amount;
		}

		public String getCash_coupon_record_code() {
			return cash_coupon_record_code;
		}

		public String getCash_coupon_record_id() {
			return cash_coupon_record_id;
		}

		public String getEffect_end_date() {
			return effect_end_date;
		}

		public String getEffect_start_date() {
			return effect_start_date;
		}

		public String getUser_by_order() {
			return user_by_order;
		}

		public void setCash_coupon_amount(double cash_coupon_amount) {
			this.cash_coupon_amount = cash_coupon_amount;
		}

		public void setCash_coupon_record_code(String cash_coupon_record_code) {
			this.cash_coupon_record_code = cash_coupon_record_code;
		}

		public void setCash_coupon_record_id(String cash_coupon_record_id) {
			this.cash_coupon_record_id = cash_coupon_record_id;
		}

		public void setEffect_end_date(String effect_end_date) {
			this.effect_end_date = effect_end_date;
		}

		public void setEffect_start_date(String effect_start_date) {
			this.effect_start_date = effect_start_date;
		}

		public void setUser_by_order(String user_by_order) {
			this.user_by_order = user_by_order;
		}

	}

}

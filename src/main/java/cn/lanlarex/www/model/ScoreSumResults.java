/*
 * Holds a reply made of errorCode and status strings and a single ScoreSumInfo object in results,
 * rather than a list. ScoreSumInfo keeps six string values in matched pairs of totals and values,
 * set and read only through accessors without checks or conversion.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;

/**
 * 由于需要两个专门的类，故分两个类：外类接收errorCode、status;内类接收results
 */
public class ScoreSumResults {

	private String errorCode;
	/**
	 * A single object, not a list; null until setResults is called.
	 */
	private ScoreSumInfo results;
	private String status;

	public String getErrorCode() {
		return errorCode;
	}

	public ScoreSumInfo getResults() {
		return results;
	}

	public String getStatus() {
		return status;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setResults(ScoreSumInfo results) {
		this.results = results;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Static nested class: an instance needs no enclosing ScoreSumResults and keeps no
	 * reference to one.
	 */
	public static class ScoreSumInfo implements Serializable {
		/**
		 * Explicit serialization version; changing it makes instances serialized earlier
		 * unreadable.
		 */
		private static final long serialVersionUID = 1L;

		/**
		 * All six values are strings, so callers must parse them before doing any arithmetic.
		 */
		private String account_val;
		private String deposit_val;
		private String mr_total;
		private String mr_val;
		private String print_total;
		private String print_val;

		public String getAccount_val()
		{
			return this.account_val;
		}

		public String getDeposit_val()
		{
			return this.deposit_val;
		}

		public String getMr_total()
		{
			return this.mr_total;
		}

		public String getMr_val()
		{
			return this.mr_val;
		}

		public String getPrint_total()
		{
			return this.print_total;
		}

		public String getPrint_val()
		{
			return this.print_val;
		}

		public void setAccount_val(String param)
		{
			this.account_val = param;
		}

		public void setDeposit_val(String param)
		{
			this.deposit_val = param;
		}

		public void setMr_total(String param)
		{
			this.mr_total = param;
		}

		public void setMr_val(String param)
		{
			this.mr_val = param;
		}

		public void setPrint_total(String param)
		{
			this.print_total = param;
		}

		public void setPrint_val(String param)
		{
			this.print_val = param;
		}
	}
}

/*
 * Holds a reply made of errorCode and status strings and a list of ValueSetInfo entries, each
 * pairing a code with a description and an is_default string. The nested class is static and both
 * classes are Serializable; fields are set and read only through accessors with no checks.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 由于需要两个专门的类，故分两个类：外类接收errorCode、status;内类接收results
 */
public class ValueSetResults implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String errorCode;
	private ArrayList<ValueSetInfo> results;
	private String status;

	public String getErrorCode() {
		return errorCode;
	}

	public ArrayList<ValueSetInfo> getResults() {
		return results;
	}

	public String getStatus() {
		return status;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setResults(ArrayList<ValueSetInfo> results) {
		this.results = results;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public static class ValueSetInfo implements Serializable {

		private static final long serialVersionUID = 1L;

		private String dic_code;
		private String dic_desc;
		/**
		 * A string, not a boolean; nothing here keeps at most one entry marked as the default.
		 */
		private String is_default;

		public String getDic_code() {
			return dic_code;
		}

		public String getDic_desc() {
			return dic_desc;
		}

		public String getIs_default() {
			return is_default;
		}

		public void setDic_code(String dic_code) {
			this.dic_code = dic_code;
		}

		public void setDic_desc(String dic_desc) {
			this.dic_desc = dic_desc;
		}

		public void setIs_default(String is_default) {
			this.is_default = is_default;
		}
	}
}

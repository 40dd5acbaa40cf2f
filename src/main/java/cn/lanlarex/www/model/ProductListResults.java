/*
 * Holds a product list response with errorCode, status and an ArrayList of ProductInfo entries,
 * each a code, js_code and name triple of strings. ProductInfo is an inner class, so each entry is
 * created through a ProductListResults and carries a reference to it.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductListResults implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String errorCode;
	private String status;
	/**
	 * Kept by reference and null until set.
	 */
	private ArrayList<ProductInfo> results;

	public String getErrorCode() {
		return errorCode;
	}

	public ArrayList<ProductInfo> getResults() {
		return results;
	}

	public String getStatus() {
		return status;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setResults(ArrayList<ProductInfo> results) {
		this.results = results;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public class ProductInfo implements Serializable {

		private static final long serialVersionUID = 1L;
		private String code;
		private String js_code;
		private String name;
		public String getCode() {
			return code;
		}
		public String getJs_code() {
			return js_code;
		}
		public String getName() {
			return name;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public void setJs_code(String js_code) {
			this.js_code = js_code;
		}
		public void setName(String name) {
			this.name = name;
		}
		
	}
}

/*
 * Holds errorCode, status and a list whose element type, ProductInfo, is declared inside
 * SweepResult, so this wrapper shares that type rather than defining its own. Values are stored
 * and returned unchanged.
 */
package cn.lanlarex.www.model;

import java.util.ArrayList;

public class ProductResult {
	private String errorCode;
	private String status;
	private ArrayList<SweepResult.ProductInfo> results;
	
	public String getErrorCode() {
		return errorCode;
	}
	public ArrayList<SweepResult.ProductInfo> getResults() {
		return results;
	}
	public String getStatus() {
		return status;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public void setResults(ArrayList<SweepResult.ProductInfo> results) {
		this.results = results;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}

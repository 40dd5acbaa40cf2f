/*
 * Pairs a product code with the id of the project it belongs to, both plain strings set and read
 * only through accessors.
 */
package cn.lanlarex.www.model;

/**
 * 
 * project_id
产品或会议室归属的空间编号
 * product_code
设备编号
 *
 */
public class SimpleProductInfo {
	String product_code; //string
	String project_id; //string
	public String getProduct_code() {
		return product_code;
	}
	public String getProject_id() {
		return project_id;
	}
	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}
	public void setProject_id(String project_id) {
		this.project_id = project_id;
	}
	
}

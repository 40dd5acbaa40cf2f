/*
 * Holds a reply made of errorCode and status strings and a list of SweepProject entries. Each
 * project carries an id, a name and a list of ProductInfo entries, and each product may list
 * ProductImg paths. SweepProject is a static nested class, but ProductInfo and ProductImg are
 * inner classes, so each of their instances holds a reference to a SweepResult and is created
 * through one. Besides the stored strings, ProductInfo holds codes and isSelected, which its
 * constructor starts as an empty list and false.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SweepResult implements Serializable {
	private String errorCode;
	/**
	 * Null until setResults is called; the list is stored as given.
	 */
	private ArrayList<SweepProject> results;
	private String status;

	public String getErrorCode() {
		return errorCode;
	}

	public ArrayList<SweepProject> getResults() {
		return results;
	}

	public String getStatus() {
		return status;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setResults(ArrayList<SweepProject> results) {
		this.results = results;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Inner class, created as outer.new ProductImg(); serializing one also writes out its
	 * enclosing SweepResult through the hidden reference.
	 */
	public class ProductImg implements Serializable{

		private static final long serialVersionUID = 1L;

		public String getImg_path() {
			return img_path;
		}

		private String img_path;

		public void setImg_path(String img_path) {
			this.img_path = img_path;
		}
	}

	/**
	 * Inner class; instances are created through a SweepResult, and serializing one also writes
	 * out that enclosing SweepResult.
	 */
	public class ProductInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		
		/**
		 * Starts codes as an empty list and isSelected as false, so getCodes returns a usable list
		 * on an instance built here; all string fields stay null and remained_num stays 0.
		 */
		public ProductInfo() {
			codes=new ArrayList<String>();
			isSelected=false;
		}

		private String deposit;
		private String final_price;
		private String floor_id;
		private String floor_name;
		private String lease_desc;
		private String price;
		private String price_type;
		private String product_code;
		/**
		 * product_codes and product_ids are single strings beside product_code and product_id;
		 * nothing here splits or relates them.
		 */
		private String product_codes;
		private String product_id;
		private String product_ids;
		private String product_name;
		private String product_subtype;
		private String product_type;
		/**
		 * Primitive int, so an unset count reads as 0 rather than null.
		 */
		private int remained_num;
		private String status;
		private String strategy_name;
		/**
		 * Null until set; the constructor does not create this list.
		 */
		private ArrayList<ProductImg> workbench_small_paths;

		public String getDeposit() {
			return deposit;
		}

		public String getFinal_price() {
			return final_price;
		}

		public String getFloor_id() {
			return floor_id;
		}

		public String getFloor_name() {
			return floor_name;
		}

		public String getLease_desc() {
			return lease_desc;
		}

		public String getPrice() {
			return price;
		}

		public String getPrice_type() {
			return price_type;
		}

		public String getProduct_code() {
			return product_code;
		}

		public String getProduct_codes() {
			return product_codes;
		}

		public String getProduct_id() {
			return product_id;
		}

		public String getProduct_ids() {
			return product_ids;
		}

		public String getProduct_name() {
			return product_name;
		}

		public String getProduct_subtype() {
			return product_subtype;
		}

		public String getProduct_type() {
			return product_type;
		}

		public int getRemained_num() {
			return remained_num;
		}

		public String getStatus() {
			return status;
		}

		public String getStrategy_name() {
			return strategy_name;
		}

		public ArrayList<ProductImg> getWorkbench_small_paths() {
			return workbench_small_paths;
		}

		public void setDeposit(String deposit) {
			this.deposit = deposit;
		}

		public void setFinal_price(String final_price) {
			this.final_price = final_price;
		}

		public void setFloor_id(String floor_id) {
			this.floor_id = floor_id;
		}

		public void setFloor_name(String floor_name) {
			this.floor_name = floor_name;
		}

		public void setLease_desc(String lease_desc) {
			this.lease_desc = lease_desc;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public void setPrice_type(String price_type) {
			this.price_type = price_type;
		}

		public void setProduct_code(String product_code) {
			this.product_code = product_code;
		}

		public void setProduct_codes(String product_codes) {
			this.product_codes = product_codes;
		}

		public void setProduct_id(String product_id) {
			this.product_id = product_id;
		}

		public void setProduct_ids(String product_ids) {
			this.product_ids = product_ids;
		}

		public void setProduct_name(String product_name) {
			this.product_name = product_name;
		}

		public void setProduct_subtype(String product_subtype) {
			this.product_subtype = product_subtype;
		}

		public void setProduct_type(String product_type) {
			this.product_type = product_type;
		}

		public void setRemained_num(int remained_num) {
			this.remained_num = remained_num;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setStrategy_name(String strategy_name) {
			this.strategy_name = strategy_name;
		}

		public void setWorkbench_small_paths(
				ArrayList<ProductImg> workbench_small_paths) {
			this.workbench_small_paths = workbench_small_paths;
		}
		
		/**
		 * Filled in by the constructor; this list is separate from the product_codes string, and
		 * nothing here keeps the two in step.
		 */
		private ArrayList<String> codes;
		/**
		 * Starts false from the constructor and changes only through setSelected.
		 */
		private boolean isSelected;

		public ArrayList<String> getCodes() {
			return codes;
		}

		/**
		 * The boolean getter uses the is prefix, while its setter is named setSelected.
		 */
		public boolean isSelected() {
			return isSelected;
		}

		public void setCodes(ArrayList<String> codes) {
			this.codes = codes;
		}

		public void setSelected(boolean isSelected) {
			this.isSelected = isSelected;
		}
	}

	/**
	 * Static nested, so projects can be created without a SweepResult; their product_list,
	 * however, holds inner ProductInfo objects that each belong to some SweepResult.
	 */
	public static class SweepProject implements Serializable {
		private ArrayList<ProductInfo> product_list;
		private String project_id;
		private String project_name;

		public ArrayList<ProductInfo> getProduct_list() {
			return product_list;
		}

		public String getProject_id() {
			return project_id;
		}

		public String getProject_name() {
			return project_name;
		}

		public void setProduct_list(ArrayList<ProductInfo> product_list) {
			this.product_list = product_list;
		}

		public void setProject_id(String project_id) {
			this.project_id = project_id;
		}

		public void setProject_name(String project_name) {
			this.project_name = project_name;
		}
	}
}

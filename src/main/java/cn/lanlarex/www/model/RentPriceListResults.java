/*
 * Models a three-level price listing. The results field holds ProductTypeList entries, each
 * ProductTypeList holds ProductLargeInfo entries, and each ProductLargeInfo holds ProductSmallInfo
 * entries with a price and a sub type. All three nested classes are static, so they can be created
 * without an outer instance. Fields are set and read only through plain accessors with no checks,
 * so anything unset reads as null.
 */
package cn.lanlarex.www.model;

import java.util.ArrayList;

public class RentPriceListResults {
	private String errorCode;
	private ArrayList<ProductTypeList> results;
	private String status;

	public String getErrorCode() {
		return errorCode;
	}

	public ArrayList<ProductTypeList> getResults() {
		return results;
	}

	public String getStatus() {
		return status;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setResults(ArrayList<ProductTypeList> results) {
		this.results = results;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * price_type appears both here and on the enclosing ProductTypeList; nothing in this code
	 * keeps the two in step.
	 */
	public static class ProductLargeInfo {
		private String price_type;
		private ArrayList<ProductSmallInfo> product_list;
		private String product_type;

		public String getPrice_type() {
			return price_type;
		}

		public ArrayList<ProductSmallInfo> getProduct_list() {
			return product_list;
		}

		public String getProduct_type() {
			return product_type;
		}

		public void setPrice_type(String price_type) {
			this.price_type = price_type;
		}

		public void setProduct_list(ArrayList<ProductSmallInfo> product_list) {
			this.product_list = product_list;
		}

		public void setProduct_type(String product_type) {
			this.product_type = product_type;
		}

		@Override
		public String toString() {
			// Relies on the list's own toString, so nested entries print as "ProductSmallInfo
			// [price=..., product_sub_type=...]" inside square brackets, and a null list prints as
			// "null".
			return "ProductLargeInfo [price_type=" + price_type + ", product_list=" + product_list
					+ ", product_type=" + product_type + "]";
		}

	}

	public static class ProductSmallInfo {
		/**
		 * Price is kept as a string, so no arithmetic or number format check happens here.
		 */
		private String price;
		private String product_sub_type;

		public String getPrice() {
			return price;
		}

		public String getProduct_sub_type() {
			return product_sub_type;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public void setProduct_sub_type(String product_sub_type) {
			this.product_sub_type = product_sub_type;
		}

		@Override
		public String toString() {
			return "ProductSmallInfo [price=" + price + ", product_sub_type=" + product_sub_type + "]";
		}

	}

	public static class ProductTypeList {
		private String price_type;
		private ArrayList<ProductLargeInfo> product_type_list;

		public String getPrice_type() {
			return price_type;
		}

		public ArrayList<ProductLargeInfo> getProduct_type_list() {
			return product_type_list;
		}

		public void setPrice_type(String price_type) {
			this.price_type = price_type;
		}

		public void setProduct_type_list(ArrayList<ProductLargeInfo> product_type_list) {
			this.product_type_list = product_type_list;
		}

		@Override
		public String toString() {
			// The printed label starts with a lower-case "productTypeList", and nested
			// ProductLargeInfo entries print through their own toString, giving one nested line
			// for the whole tree.
			return "productTypeList [price_type=" + price_type + ", product_type_list=" + product_type_list + "]";
		}

	}
}

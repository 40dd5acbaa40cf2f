/*
 * Holds a booking list response: error code, status and an ArrayList of ProductBookInfo entries.
 * Each entry carries received product, floor, price and stock values plus two more fields, codes
 * and selectedNum, which start as an empty list and zero. Only the nested entry class implements
 * Serializable; the outer response does not.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.ArrayList;

/*
 * 预定工位列表返回结果
 */
public class BookWorkBenchResult {
	/**
	 * Package-private envelope fields, readable directly by classes in this package.
	 */
	String errorCode;
	/**
	 * Null until setResults is called or a binder fills it.
	 */
	ArrayList<ProductBookInfo> results;
	String status;
	public String getErrorCode() {
		return errorCode;
	}
	public ArrayList<ProductBookInfo> getResults() {
		return results;
	}
	public String getStatus() {
		return status;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public void setResults(ArrayList<ProductBookInfo> results) {
		this.results = results;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	/*
	 * 预定订单
	 */
	public static class ProductBookInfo implements Serializable {

	    /**
	     * The static nested entry is serializable on its own, without the outer response; this
	     * fixed id must stay unchanged for previously serialized entries to load.
	     */
	    private static final long serialVersionUID = -8034276807814898401L;
	    /**
	     * Prices and deposit are kept as strings, so any arithmetic needs the caller to parse
	     * them, and a non-numeric value fails only at that parse.
	     */
	    String deposit;
	    String final_price;
	    String floor_id;
	    String floor_name;
	    String lease_desc;
	    String price;
	    String price_type;
	    String product_code;
	    /**
	     * Distinct from product_code, just as product_ids is distinct from product_id: each pair
	     * is two independent fields, and setting one never fills the other.
	     */
	    String product_codes;
	    String product_id;
	    String product_ids;
	    String product_name;
	    String product_subtype;
	    String product_type;
	    /**
	     * Primitive int, so it reads 0 when never set rather than null.
	     */
	    int remained_num;
	    String strategy_name;
	    /**
	     * Starts as an empty list, so getCodes returns a non-null list until setCodes stores
	     * something else, possibly null.
	     */
	    private ArrayList<String> codes = new ArrayList<String>();
	    /**
	     * Starts at 0; setSelectedNum stores any int as given, with no check against remained_num
	     * and none for negatives.
	     */
	    int selectedNum=0;

	    /**
	     * Returns the stored list itself, so changes made through it alter this entry.
	     */
	    public ArrayList<String> getCodes() {
	        return codes;
	    }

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

	    public int getSelectedNum() {
	        return selectedNum;
	    }

	    public String getStrategy_name() {
	        return strategy_name;
	    }

	    public void setCodes(ArrayList<String> codes) {
	        this.codes = codes;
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

	    public void setSelectedNum(int selectedNum) {
	        this.selectedNum = selectedNum;
	    }

	    public void setStrategy_name(String strategy_name) {
	        this.strategy_name = strategy_name;
	    }
	}
	
	
}

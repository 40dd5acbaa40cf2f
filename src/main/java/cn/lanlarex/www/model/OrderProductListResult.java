/*
 * Holds a product-selection response: errorCode and status plus a list of SimpleProject entries,
 * each naming a project and holding its list of OrderProductInfo products, each of which may carry
 * a list of ProductImg paths. Next to the received data, OrderProductInfo holds two boolean flags,
 * isSelected and showDelete, that start false and change only through their setters. All three
 * nested types are inner classes, created through an OrderProductListResult instance. Nothing here
 * fills, sorts or filters the lists; they are stored and returned by reference.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderProductListResult implements Serializable
{
    String errorCode;
    String status;
    /**
     * Null until setResults is called; the setter takes an ArrayList specifically, not any List.
     */
    ArrayList<SimpleProject> results;

    public String getErrorCode()
    {
        return errorCode;
    }

    public ArrayList<SimpleProject> getResults()
    {
        return results;
    }

    public String getStatus()
    {
        return status;
    }

    public void setErrorCode(String errorCode)
    {
        this.errorCode = errorCode;
    }

    public void setResults(ArrayList<SimpleProject> results)
    {
        this.results = results;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public class OrderProductInfo implements Serializable
    {

        private static final long serialVersionUID = 2322608005802450184L;

        /**
         * The one list here that starts as an empty ArrayList, so getCodes returns a usable list
         * on a fresh object unless setCodes(null) is called; workbench_small_paths, by contrast,
         * stays null until set.
         */
        private ArrayList<String> codes = new ArrayList<String>();
        /**
         * deposit, price and final_price are separate strings; final_price is not derived from
         * price anywhere in this class.
         */
        String deposit;
        String final_price;
        String floor_id;
        String floor_name;
        String lease_desc;
        String price;
        String price_type;
        /**
         * product_code, product_codes and codes sit side by side, as do product_id and
         * product_ids; nothing in this class keeps any of them in step with another.
         */
        String product_code;
        String product_codes;
        String product_id;
        String product_ids;
        String product_name;
        String product_subtype;
        String product_type;
        /**
         * An int, so it reads 0 when never set, which cannot be told apart from a real count of
         * zero.
         */
        int remained_num;
        /**
         * The initializers repeat Java's default of false; the accessors are isSelected() and
         * setSelected, so bean tools see a property named selected, not isSelected.
         */
        boolean isSelected = false;
        boolean showDelete = false;
        String status;
        String strategy_name;
        /**
         * Images are wrapped in ProductImg objects, each holding a single img_path string.
         */
        ArrayList<ProductImg> workbench_small_paths;

        public ArrayList<String> getCodes()
        {
            return codes;
        }

        public String getDeposit()
        {
            return deposit;
        }

        public String getFinal_price()
        {
            return final_price;
        }

        public String getFloor_id()
        {
            return floor_id;
        }

        public String getFloor_name()
        {
            return floor_name;
        }

        public String getLease_desc()
        {
            return lease_desc;
        }

        public String getPrice()
        {
            return price;
        }

        public String getPrice_type()
        {
            return price_type;
        }

        public String getProduct_code()
        {
            return product_code;
        }

        public String getProduct_codes()
        {
            return product_codes;
        }

        public String getProduct_id()
        {
            return product_id;
        }

        public String getProduct_ids()
        {
            return product_ids;
        }

        public String getProduct_name()
        {
            return product_name;
        }

        public String getProduct_subtype()
        {
            return product_subtype;
        }

        public String getProduct_type()
        {
            return product_type;
        }

        public int getRemained_num()
        {
            return remained_num;
        }

        public String getStatus()
        {
            return status;
        }

        public String getStrategy_name()
        {
            return strategy_name;
        }

        public ArrayList<ProductImg> getWorkbench_small_paths()
        {
            return workbench_small_paths;
        }

        public boolean isSelected()
        {
            return isSelected;
        }

        public boolean isShowDelete()
        {
            return showDelete;
        }

        public void setCodes(ArrayList<String> codes)
        {
            this.codes = codes;
        }

        public void setDeposit(String deposit)
        {
            this.deposit = deposit;
        }

        public void setFinal_price(String final_price)
        {
            this.final_price = final_price;
        }

        public void setFloor_id(String floor_id)
        {
            this.floor_id = floor_id;
        }

        public void setFloor_name(String floor_name)
        {
            this.floor_name = floor_name;
        }

        public void setLease_desc(String lease_desc)
        {
            this.lease_desc = lease_desc;
        }

        public void setPrice(String price)
        {
            this.price = price;
        }

        public void setPrice_type(String price_type)
        {
            this.price_type = price_type;
        }

        public void setProduct_code(String product_code)
        {
            this.product_code = product_code;
        }

        public void setProduct_codes(String product_codes)
        {
            this.product_codes = product_codes;
        }

        public void setProduct_id(String product_id)
        {
            this.product_id = product_id;
        }

        public void setProduct_ids(String product_ids)
        {
            this.product_ids = product_ids;
        }

        public void setProduct_name(String product_name)
        {
            this.product_name = product_name;
        }

        public void setProduct_subtype(String product_subtype)
        {
            this.product_subtype = product_subtype;
        }

        public void setProduct_type(String product_type)
        {
            this.product_type = product_type;
        }

        public void setRemained_num(int remained_num)
        {
            this.remained_num = remained_num;
        }

        public void setSelected(boolean isSelected)
        {
            this.isSelected = isSelected;
        }

        public void setShowDelete(boolean showDelete)
        {
            this.showDelete = showDelete;
        }

        public void setStatus(String status)
        {
            this.status = status;
        }

        public void setStrategy_name(String strategy_name)
        {
            this.strategy_name = strategy_name;
        }

        public void setWorkbench_small_paths(
                ArrayList<ProductImg> workbench_small_paths)
        {
            this.workbench_small_paths = workbench_small_paths;
        }

    }

    /**
     * Holds only an image path string; a list of these is what workbench_small_paths carries.
     */
    public class ProductImg implements Serializable
    {

        private static final long serialVersionUID = -4383965721168305896L;

        String img_path;

        public String getImg_path()
        {
            return img_path;
        }

        public void setImg_path(String img_path)
        {
            this.img_path = img_path;
        }
    }

    /**
     * Serializable, like the OrderProductInfo items its list holds. Like the
     * other inner classes, it keeps a reference to the enclosing instance.
     */
    public class SimpleProject implements Serializable
    {

        /**
         * Stored by reference and null until set, so iterating it needs a null check first.
         */
        ArrayList<OrderProductInfo> product_list;
        String project_id;
        String project_name;

        public ArrayList<OrderProductInfo> getProduct_list()
        {
            return product_list;
        }

        public String getProject_id()
        {
            return project_id;
        }

        public String getProject_name()
        {
            return project_name;
        }

        public void setProduct_list(ArrayList<OrderProductInfo> product_list)
        {
            this.product_list = product_list;
        }

        public void setProject_id(String project_id)
        {
            this.project_id = project_id;
        }

        public void setProject_name(String project_name)
        {
            this.project_name = project_name;
        }
    }
}

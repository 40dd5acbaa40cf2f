/*
 * Holds a priced-order response: errorCode and status plus one DetailPriceResults summary, which
 * in turn carries a list of DetailPriceInfo line items. The summary repeats some line-item fields,
 * such as privilege_amount, standard_amount and strategy_name, but nothing in these classes
 * computes or checks one from the other. Both nested types are inner, not static, classes, so each
 * instance is created through an existing OrderPriceListResults and keeps a reference to it. Every
 * value is stored as passed in and handed back unchanged.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderPriceListResults implements Serializable
{

    private static final long serialVersionUID = 5477993268653031382L;
    String errorCode;
    String status;

    /**
     * Null until set; the whole price breakdown hangs off this one object.
     */
    DetailPriceResults results;

    public String getErrorCode()
    {
        return errorCode;
    }

    public DetailPriceResults getResults()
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

    public void setResults(DetailPriceResults results)
    {
        this.results = results;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * Creating one outside the outer class takes the form outer.new DetailPriceResults(), and
     * serializing it also writes the enclosing OrderPriceListResults through that hidden
     * reference.
     */
    public class DetailPriceResults implements Serializable
    {

        private static final long serialVersionUID = -6554385338949617750L;
        String deposit_amount;
        /**
         * Declared as ArrayList, not List, so setDetail_price_list accepts only an ArrayList or a
         * subclass; the list is kept by reference, so later changes made through it show here.
         */
        ArrayList<DetailPriceInfo> detail_price_list;
        String lease_amount;
        String privilege_amount;
        /**
         * seat_num is a String too, so a seat count would need parsing before any numeric
         * comparison.
         */
        String seat_num;
        String standard_amount;
        String strategy_name;
        /**
         * The only numeric amount here: a double that reads 0.0 when never set, while
         * deposit_amount, lease_amount, privilege_amount and standard_amount stay as text. Being
         * binary floating point, a value such as 0.1 is not held exactly, so sums built from it
         * can drift by tiny fractions.
         */
        double total_price;

        public String getDeposit_amount()
        {
            return deposit_amount;
        }

        public ArrayList<DetailPriceInfo> getDetail_price_list()
        {
            return detail_price_list;
        }

        public String getLease_amount()
        {
            return lease_amount;
        }

        public String getPrivilege_amount()
        {
            return privilege_amount;
        }

        public String getSeat_num()
        {
            return seat_num;
        }

        public String getStandard_amount()
        {
            return standard_amount;
        }

        public String getStrategy_name()
        {
            return strategy_name;
        }

        public double getTotal_price()
        {
            return total_price;
        }

        public void setDeposit_amount(String deposit_amount)
        {
            this.deposit_amount = deposit_amount;
        }

        public void setDetail_price_list(
                ArrayList<DetailPriceInfo> detail_price_list)
        {
            this.detail_price_list = detail_price_list;
        }

        public void setLease_amount(String lease_amount)
        {
            this.lease_amount = lease_amount;
        }

        public void setPrivilege_amount(String privilege_amount)
        {
            this.privilege_amount = privilege_amount;
        }

        public void setSeat_num(String seat_num)
        {
            this.seat_num = seat_num;
        }

        public void setStandard_amount(String standard_amount)
        {
            this.standard_amount = standard_amount;
        }

        public void setStrategy_name(String strategy_name)
        {
            this.strategy_name = strategy_name;
        }

        public void setTotal_price(double total_price)
        {
            this.total_price = total_price;
        }

    }

    /**
     * One priced line, tied to a project, a floor and a workbench by id and name pairs.
     */
    public class DetailPriceInfo implements Serializable
    {

        private static final long serialVersionUID = 8840140097138952555L;

        /**
         * detail_price and the other amounts arrive as text; start_date and end_date carry no
         * format rule and no check that start comes first.
         */
        String detail_price;
        String end_date;
        String floor_id;
        String floor_name;
        String privilege_amount;
        String project_id;
        String project_name;
        String standard_amount;
        String start_date;
        String strategy_name;
        /**
         * type and subtype are free strings; no set of allowed values is enforced here.
         */
        String subtype;
        String type;
        String workbench_id;
        String workbench_name;

        public String getDetail_price()
        {
            return detail_price;
        }

        public String getEnd_date()
        {
            return end_date;
        }

        public String getFloor_id()
        {
            return floor_id;
        }

        public String getFloor_name()
        {
            return floor_name;
        }

        public String getPrivilege_amount()
        {
            return privilege_amount;
        }

        public String getProject_id()
        {
            return project_id;
        }

        public String getProject_name()
        {
            return project_name;
        }

        public String getStandard_amount()
        {
            return standard_amount;
        }

        public String getStart_date()
        {
            return start_date;
        }

        public String getStrategy_name()
        {
            return strategy_name;
        }

        public String getSubtype()
        {
            return subtype;
        }

        public String getType()
        {
            return type;
        }

        public String getWorkbench_id()
        {
            return workbench_id;
        }

        public String getWorkbench_name()
        {
            return workbench_name;
        }

        public void setDetail_price(String detail_price)
        {
            this.detail_price = detail_price;
        }

        public void setEnd_date(String end_date)
        {
            this.end_date = end_date;
        }

        public void setFloor_id(String floor_id)
        {
            this.floor_id = floor_id;
        }

        public void setFloor_name(String floor_name)
        {
            this.floor_name = floor_name;
        }

        public void setPrivilege_amount(String privilege_amount)
        {
            this.privilege_amount = privilege_amount;
        }

        public void setProject_id(String project_id)
        {
            this.project_id = project_id;
        }

        public void setProject_name(String project_name)
        {
            this.project_name = project_name;
        }

        public void setStandard_amount(String standard_amount)
        {
            this.standard_amount = standard_amount;
        }

        public void setStart_date(String start_date)
        {
            this.start_date = start_date;
        }

        public void setStrategy_name(String strategy_name)
        {
            this.strategy_name = strategy_name;
        }

        public void setSubtype(String subtype)
        {
            this.subtype = subtype;
        }

        public void setType(String type)
        {
            this.type = type;
        }

        public void setWorkbench_id(String workbench_id)
        {
            this.workbench_id = workbench_id;
        }

        public void setWorkbench_name(String workbench_name)
        {
            this.workbench_name = workbench_name;
        }
    }
}

/*
 * Holds an order-list response as a three-level tree of plain beans: the outer object carries
 * errorCode and status next to an OrderList, which pairs a list of OrderInfo records with a
 * total_count. Each class only stores and returns what its setters receive, with no parsing,
 * validation or defaults beyond the Java ones. OrderList and OrderInfo are static nested classes,
 * so either can be built on its own without an OrderListResults instance.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.List;

/**
 * 订单中心列表Model
 */
public class OrderListResults
{
    /**
     * Both errorCode and status stay null until set, and nothing here interprets their values.
     */
    private String errorCode;

    /**
     * Null until setResults is called, so a caller reading getResults().getOrders() must check
     * each level for null first.
     */
    private OrderList results;

    private String status;

    public String getErrorCode()
    {
        return errorCode;
    }

    public OrderList getResults()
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

    public void setResults(OrderList results)
    {
        this.results = results;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public static class OrderList
    {
        /**
         * Stored and returned by reference, not copied, so a caller that edits the list returned
         * by getOrders changes this object's list.
         */
        private List<OrderInfo> orders;

        /**
         * A plain int, so an OrderList whose setter is never called reports 0; nothing here checks
         * it against orders.size().
         */
        private int total_count;

        public List<OrderInfo> getOrders()
        {
            return orders;
        }

        public int getTotal_count()
        {
            return total_count;
        }

        public void setOrders(List<OrderInfo> orders)
        {
            this.orders = orders;
        }

        public void setTotal_count(int total_count)
        {
            this.total_count = total_count;
        }
    }

    /**
     * Serializable with a fixed serialVersionUID, so serialized records stay readable after
     * recompiling as long as the field changes remain compatible.
     */
    public static class OrderInfo implements Serializable
    {
        private static final long serialVersionUID = 467018920183814102L;

        /**
         * Amounts are held as text exactly as received; any arithmetic needs the caller to parse
         * them first, and an unparseable value would only fail there.
         */
        private String bill_amount;

        private String bill_id;

        private String installment_info;

        /**
         * A String rather than a boolean, so a flag test must compare text, and null or empty are
         * both possible values.
         */
        private String is_cancel;

        /**
         * Start and end times are separate strings with no format rule and no check that start
         * comes before end.
         */
        private String lease_end_time;

        private String lease_start_time;

        private String order_amount;

        private String order_header_id;

        private String order_img;

        private String order_name;

        private String order_number;

        private String order_people;

        private String order_status;

        /**
         * Accessor names keep each field's underscore, so under the bean naming rules the property
         * for bill_amount is named bill_amount.
         */
        public String getBill_amount()
        {
            return bill_amount;
        }

        public String getBill_id()
        {
            return bill_id;
        }

        public String getInstallment_info()
        {
            return installment_info;
        }

        public String getIs_cancel()
        {
            return is_cancel;
        }

        public String getLease_end_time()
        {
            return lease_end_time;
        }

        public String getLease_start_time()
        {
            return lease_start_time;
        }

        public String getOrder_amount()
        {
            return order_amount;
        }

        public String getOrder_header_id()
        {
            return order_header_id;
        }

        public String getOrder_img()
        {
            return order_img;
        }

        public String getOrder_name()
        {
            return order_name;
        }

        public String getOrder_number()
        {
            return order_number;
        }

        public String getOrder_people()
        {
            return order_people;
        }

        public String getOrder_status()
        {
            return order_status;
        }

        public void setBill_amount(String bill_amount)
        {
            this.bill_amount = bill_amount;
        }

        public void setBill_id(String bill_id)
        {
            this.bill_id = bill_id;
        }

        public void setInstallment_info(String installment_info)
        {
            this.installment_info = installment_info;
        }

        public void setIs_cancel(String is_cancel)
        {
            this.is_cancel = is_cancel;
        }

        public void setLease_end_time(String lease_end_time)
        {
            this.lease_end_time = lease_end_time;
        }

        public void setLease_start_time(String lease_start_time)
        {
            this.lease_start_time = lease_start_time;
        }

        public void setOrder_amount(String order_amount)
        {
            this.order_amount = order_amount;
        }

        public void setOrder_header_id(String order_header_id)
        {
            this.order_header_id = order_header_id;
        }

        public void setOrder_img(String order_img)
        {
            this.order_img = order_img;
        }

        public void setOrder_name(String order_name)
        {
            this.order_name = order_name;
        }

        public void setOrder_number(String order_number)
        {
            this.order_number = order_number;
        }

        public void setOrder_people(String order_people)
        {
            this.order_people = order_people;
        }

        public void setOrder_status(String order_status)
        {
            this.order_status = order_status;
        }

    }
}

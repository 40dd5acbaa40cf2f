/*
 * Holds the response to an order submission: errorCode and status plus one OrderSubmitInfo with
 * the bill and order identifiers and amounts that came back. OrderSubmitInfo is an inner class, so
 * it is created through an OrderSubmitResult instance and is written along with it when
 * serialized. Every field is a String, stored and returned unchanged.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;

public class OrderSubmitResult implements Serializable
{

    private static final long serialVersionUID = 4867376063786462718L;
    String errorCode;
    /**
     * Null until set, so callers must check it before reading order_id or bill_id.
     */
    OrderSubmitInfo results;
    String status;

    public String getErrorCode()
    {
        return errorCode;
    }

    public OrderSubmitInfo getResults()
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

    public void setResults(OrderSubmitInfo results)
    {
        this.results = results;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public class OrderSubmitInfo implements Serializable
    {

        private static final long serialVersionUID = -1286292671419935729L;
        /**
         * Amounts stay as text and ids as strings; order_id and order_num are kept separately and
         * nothing here links them.
         */
        String bill_amount;
        String bill_id;
        String order_amount;
        String order_id;
        String order_num;

        public String getBill_amount()
        {
            return bill_amount;
        }

        public String getBill_id()
        {
            return bill_id;
        }

        public String getOrder_amount()
        {
            return order_amount;
        }

        public String getOrder_id()
        {
            return order_id;
        }

        public String getOrder_num()
        {
            return order_num;
        }

        public void setBill_amount(String bill_amount)
        {
            this.bill_amount = bill_amount;
        }

        public void setBill_id(String bill_id)
        {
            this.bill_id = bill_id;
        }

        public void setOrder_amount(String order_amount)
        {
            this.order_amount = order_amount;
        }

        public void setOrder_id(String order_id)
        {
            this.order_id = order_id;
        }

        public void setOrder_num(String order_num)
        {
            this.order_num = order_num;
        }
    }
}

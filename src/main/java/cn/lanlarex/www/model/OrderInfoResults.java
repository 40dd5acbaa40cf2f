/*
 * Holds an order-detail response: status and error code strings and one OrderInfos. That
 * OrderInfos holds the order's ids and number, name, amount and status; the person or company that
 * placed it, with identity or licence data; lease start and end times; cancel time; invoice and
 * bill data; and an ArrayList of room entries. OrderInfos is an inner, non-static class, so each
 * instance is created through an existing OrderInfoResults and keeps a hidden reference to it.
 * Every value, including the amount and the times, is a string, so no arithmetic or date logic
 * happens here.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 获取订单详情
 */
public class OrderInfoResults implements Serializable {
    /**
     * This wrapper carries a single order, not a list, and is Serializable so that its
     * orders, which hold a reference to it, can be serialized.
     */
    private String errorCode;
    /**
     * Because OrderInfos is an inner class, outside code creates one with an expression such as
     * wrapper.new OrderInfos(). The instance passed here need not belong to this same wrapper, and
     * the field stays null until setResults runs.
     */
    private OrderInfos results;
    private String status;

    public String getErrorCode() {
        return errorCode;
    }

    public OrderInfos getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setResults(OrderInfos results) {
        this.results = results;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Serializing an OrderInfos also serializes its enclosing OrderInfoResults through the
     * implicit reference, and with it that wrapper's results; Java serialization resolves that
     * cycle with a back-reference. When rooms is non-null, the list and its elements must also be
     * serializable, or writeObject throws NotSerializableException.
     */
    public class OrderInfos implements Serializable{
        private static final long serialVersionUID = -51357231008024431L;
        private String bill_id;
        private String business_license_num;
        private String cancel_time;
        private String certificate_type;
        private String company_name;
        private String id_card;
        private String invoice;
        /**
         * Lease times are strings with no format enforced here; comparing them as strings orders
         * them correctly only if both use the same fixed-width format.
         */
        private String lease_end_time;
        private String lease_start_time;
        private String name;
        /**
         * The amount is kept as text exactly as set. It must be converted, for example with new
         * BigDecimal(order_amount), before any arithmetic, and that conversion throws
         * NumberFormatException on non-numeric text.
         */
        private String order_amount;
        private String order_header_id;
        private String order_name;
        private String order_number;
        private String order_people;
        private String order_status;
        private String phone;
        /**
         * Declared as ArrayList and stored by reference, so setRooms needs an ArrayList, and later
         * changes to that list show through getRooms.
         */
        private ArrayList<RoomInfo> rooms;

        public String getBill_id() {
            return bill_id;
        }

        public String getBusiness_license_num() {
            return business_license_num;
        }

        public String getCancel_time() {
            return cancel_time;
        }

        public String getCertificate_type() {
            return certificate_type;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getId_card() {
            return id_card;
        }

        public String getInvoice() {
            return invoice;
        }

        public String getLease_end_time() {
            return lease_end_time;
        }

        public String getLease_start_time() {
            return lease_start_time;
        }

        public String getName() {
            return name;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getOrder_header_id() {
            return order_header_id;
        }

        public String getOrder_name() {
            return order_name;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getOrder_people() {
            return order_people;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getPhone() {
            return phone;
        }

        public ArrayList<RoomInfo> getRooms() {
            return rooms;
        }

        public void setBill_id(String bill_id) {
            this.bill_id = bill_id;
        }

        public void setBusiness_license_num(String business_license_num) {
            this.business_license_num = business_license_num;
        }

        public void setCancel_time(String cancel_time) {
            this.cancel_time = cancel_time;
        }

        public void setCertificate_type(String certificate_type) {
            this.certificate_type = certificate_type;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public void setInvoice(String invoice) {
            this.invoice = invoice;
        }

        public void setLease_end_time(String lease_end_time) {
            this.lease_end_time = lease_end_time;
        }

        public void setLease_start_time(String lease_start_time) {
            this.lease_start_time = lease_start_time;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public void setOrder_header_id(String order_header_id) {
            this.order_header_id = order_header_id;
        }

        public void setOrder_name(String order_name) {
            this.order_name = order_name;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public void setOrder_people(String order_people) {
            this.order_people = order_people;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRooms(ArrayList<RoomInfo> rooms) {
            this.rooms = rooms;
        }
    }
}

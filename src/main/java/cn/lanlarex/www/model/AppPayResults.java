/*
 * Holds a payment response: an error code, a status and one AppPayInfo whose string fields carry
 * return, partner, seller, key, pay URL and tn values. Both classes implement Serializable and
 * only store what their setters receive.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;

public class AppPayResults implements Serializable {

    /**
     * Fixed serialization id; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -8606244470266715209L;
    String errorCode;
    AppPayInfo results;
    String status;
    public String getErrorCode() {
        return errorCode;
    }
    public AppPayInfo getResults() {
        return results;
    }
    public String getStatus() {
        return status;
    }
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
    public void setResults(AppPayInfo results) {
        this.results = results;
    }
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Inner, not static, class: each instance keeps a reference to an enclosing AppPayResults and
     * is created through one, and serializing it also writes that enclosing object.
     */
    public class AppPayInfo implements Serializable {

        private static final long serialVersionUID = -4549057983600186959L;
        /**
         * Package-private fields, so classes in this package can read or write them without the
         * accessors.
         */
        String return_url;
        String partner_id;
        String seller_id;
        String rsa_pri_key;
        String pay_url;
        String tn;
        public String getPartner_id() {
            return partner_id;
        }
        public String getPay_url() {
            return pay_url;
        }
        public String getReturn_url() {
            return return_url;
        }
        public String getRsa_pri_key() {
            return rsa_pri_key;
        }
        public String getSeller_id() {
            return seller_id;
        }
        public String getTn() {
            return tn;
        }
        public void setPartner_id(String partner_id) {
            this.partner_id = partner_id;
        }
        public void setPay_url(String pay_url) {
            this.pay_url = pay_url;
        }
        public void setReturn_url(String return_url) {
            this.return_url = return_url;
        }
        public void setRsa_pri_key(String rsa_pri_key) {
            this.rsa_pri_key = rsa_pri_key;
        }
        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }
        public void setTn(String tn) {
            this.tn = tn;
        }
    }
    
    
}

/*
 * Holds a contract text response: error code, status and one ContractAgreementInfo with a title
 * string and a content string. Both classes implement Serializable with fixed ids, and
 * ContractAgreementInfo is an inner class tied to an enclosing response.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;

public class ContactAgreementResults implements Serializable{

    /**
     * Changing this id or the inner one makes previously serialized instances fail to load.
     */
    private static final long serialVersionUID = -1301882896269704292L;
    String errorCode;
    ContractAgreementInfo results;
    String status;
    public String getErrorCode() {
        return errorCode;
    }
    public ContractAgreementInfo getResults() {
        return results;
    }
    public String getStatus() {
        return status;
    }
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
    public void setResults(ContractAgreementInfo results) {
        this.results = results;
    }
    public void setStatus(String status) {
        this.status = status;
    }

    public class ContractAgreementInfo implements Serializable{

        private static final long serialVersionUID = 9112874934312479935L;
        /**
         * Content is stored as one string exactly as set, with no length limit or formatting.
         */
        String contract_content;
        String contract_title;
        public String getContract_content() {
            return contract_content;
        }
        public String getContract_title() {
            return contract_title;
        }
        public void setContract_content(String contract_content) {
            this.contract_content = contract_content;
        }
        public void setContract_title(String contract_title) {
            this.contract_title = contract_title;
        }
    }
    
    
}

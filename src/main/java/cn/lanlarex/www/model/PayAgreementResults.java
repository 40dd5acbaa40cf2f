/*
 * Holds a payment-agreement response: errorCode and status plus one PayAgreementInfo with a title
 * and body text. PayAgreementInfo is an inner class, so it needs an enclosing PayAgreementResults
 * to be created.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;

public class PayAgreementResults implements Serializable
{

    private static final long serialVersionUID = 1094783061101551822L;
    String errorCode;
    /**
     * Null until set, in which case there is no title or content to read.
     */
    PayAgreementInfo results;
    String status;

    public String getErrorCode()
    {
        return errorCode;
    }

    public PayAgreementInfo getResults()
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

    public void setResults(PayAgreementInfo results)
    {
        this.results = results;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public class PayAgreementInfo implements Serializable
    {

        private static final long serialVersionUID = -2024887467210277187L;

        /**
         * Both strings are stored exactly as given; no length limit or markup handling happens
         * here.
         */
        String pay_content;
        String pay_title;

        public String getPay_content()
        {
            return pay_content;
        }

        public String getPay_title()
        {
            return pay_title;
        }

        public void setPay_content(String pay_content)
        {
            this.pay_content = pay_content;
        }

        public void setPay_title(String pay_title)
        {
            this.pay_title = pay_title;
        }
    }
}

/*
 * Only the nested ResultBean holds data. Its fields have getters but no setters, so they are set
 * by reflection or stay null and 0.
 */
package cn.lanlarex.www.ui.company.models;

/**
 * Company search result; each match is a ResultBean.
 */
public class CompanySearchVoNew {

    public static class ResultBean {
        private int companyId;
        private String name;
        private String creditCode;

        public int getCompanyId() {
            return companyId;
        }

        public String getName() {
            return name;
        }

        public String getCreditCode() {
            return creditCode;
        }
    }
}

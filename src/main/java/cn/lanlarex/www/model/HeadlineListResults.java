/*
 * Holds a headline-list response: a status string, an error code string and a list of headline
 * entries, each with a time, jump link, resource, summary, title and image path. Both the wrapper
 * and its entries implement Serializable, so a whole response or a single entry can be written
 * with Java serialization, provided the list it holds is serializable too.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.List;

/**
 * 获取头条
 */
public class HeadlineListResults implements Serializable {

    private static final long serialVersionUID = 1L;
    private String status;
    private String errorCode;
    /**
     * Null until setResults runs; the list reference is kept as passed and is not copied.
     */
    private List<HeadlineInfo> results;

    public String getErrorCode() {
        return errorCode;
    }

    public List<HeadlineInfo> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setResults(List<HeadlineInfo> results) {
        this.results = results;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class HeadlineInfo implements Serializable{
        private static final long serialVersionUID = 1L;
        private String head_time;// 头条时间
        private String headlines_link;// 头条跳转链接
        /**
         * Unlike its siblings, this field name starts with an upper-case letter. Its accessors are
         * still named getHeadlines_resource and setHeadlines_resource, and the setter assigns it
         * without this. because the parameter name differs in case.
         */
        private String Headlines_resource;
        private String headlines_summary;// 头条概要信息
        private String headlines_title;// 头条标题
        private String img_path;// 头条图片路径
        /**
         * Simple class name "HeadlineInfo", computed once when the class loads; being static, it
         * takes no part in an entry's serialized form.
         */
        public static final String TAG = HeadlineInfo.class.getSimpleName();

        public String getHead_time() {
            return head_time;
        }

        public String getHeadlines_link() {
            return headlines_link;
        }

        public String getHeadlines_resource() {
            return Headlines_resource;
        }

        public String getHeadlines_summary() {
            return headlines_summary;
        }

        public String getHeadlines_title() {
            return headlines_title;
        }

        public String getImg_path() {
            return img_path;
        }

        public void setHead_time(String head_time) {
            this.head_time = head_time;
        }

        public void setHeadlines_link(String headlines_link) {
            this.headlines_link = headlines_link;
        }

        public void setHeadlines_resource(String headlines_resource) {
            Headlines_resource = headlines_resource;
        }

        public void setHeadlines_summary(String headlines_summary) {
            this.headlines_summary = headlines_summary;
        }

        public void setHeadlines_title(String headlines_title) {
            this.headlines_title = headlines_title;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }
    }
}

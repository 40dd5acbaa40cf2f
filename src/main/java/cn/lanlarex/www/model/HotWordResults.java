/*
 * Holds a hot-keyword response: status, error code and a list of entries, each pairing a keyword's
 * text with its count. The count is kept as a String, so callers that sort or compare by it must
 * parse it themselves, and a non-numeric value would fail at that point, not here.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.List;

/**
 * 热门关键字
 */
public class HotWordResults implements Serializable{

    private static final long serialVersionUID = 1L;
    private String status;
    private String errorCode;
    private List<HotWordInfo> results;

    public String getErrorCode() {
        return errorCode;
    }

    public List<HotWordInfo> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setResults(List<HotWordInfo> results) {
        this.results = results;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class HotWordInfo implements Serializable{
        private static final long serialVersionUID = 1L;
        /**
         * Simple class name "HotWordInfo"; it is static, so it is not part of the serialized form.
         */
        public static final String TAG = HotWordInfo.class.getSimpleName();

        private String hot_word_content;// 热词内容
        private String hot_word_count;

        public String getHot_word_content() {
            return hot_word_content;
        }

        public String getHot_word_count() {
            return hot_word_count;
        }

        public void setHot_word_content(String hot_word_content) {
            this.hot_word_content = hot_word_content;
        }

        public void setHot_word_count(String hot_word_count) {
            this.hot_word_count = hot_word_count;
        }
    }
}

/*
 * Holds a hot-project image response: status and error code strings plus a list of entries, each
 * giving an image path with the id and name of its project. Only the nested entry type is
 * Serializable; the wrapper is a plain holder whose fields stay null until their setters run.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.List;

/**
 * 获取热门项目图片集合
 */
public class HotImgResults {
    private String errorCode;
    private List<HotImg> results;
    private String status;

    /**
     * Static nested class, so an entry can be built and passed around without any wrapper
     * instance.
     */
    public static class HotImg implements Serializable{
        private static final long serialVersionUID = 1L;
        private String img_path;
        private String project_id;
        private String project_name;
        public String getImg_path() {
            return img_path;
        }
        public String getProject_id() {
            return project_id;
        }
        public String getProject_name() {
            return project_name;
        }
        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }
        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }
        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }
    }

    public String getErrorCode() {
        return errorCode;
    }

    public List<HotImg> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setResults(List<HotImg> results) {
        this.results = results;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

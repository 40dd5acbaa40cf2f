package cn.lanlarex.www.ui.model;

/**
 * Arguments a web page hands to the native workstage post input, parsed with Gson from the JS call.
 */
public class WorkstageInputVo {
    private String type;
    private String workstageId;
    private String parentId;
    private String userId;

    public String getType() {
        return type;
    }

    public String getWorkstageId() {
        return workstageId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getUserId() {
        return userId;
    }
}

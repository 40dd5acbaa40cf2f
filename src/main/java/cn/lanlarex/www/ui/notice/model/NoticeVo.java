package cn.lanlarex.www.ui.notice.model;

/**
 * One notice of the notice list. pushInfoType 1 is an appraisal request, whose isEvaluate is 0
 * until the user has appraised it (1 afterwards); other notices show a title, text, an optional
 * image and an optional link. createTime is in milliseconds.
 */
public class NoticeVo {
    private int id;
    private int pushInfoType;
    private int isEvaluate;
    private long createTime;
    private String title;
    private String content;
    private String img;
    private String linkUrl;

    public int getId() {
        return id;
    }

    public int getPushInfoType() {
        return pushInfoType;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}

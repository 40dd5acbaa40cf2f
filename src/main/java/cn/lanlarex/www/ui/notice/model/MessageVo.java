package cn.lanlarex.www.ui.notice.model;

import cn.lanlarex.businessbase.user.beans.UserVo;

/**
 * One message of the message centre. infoType 3 marks company comments; otherwise
 * messageChannel tells the source (group, company, follow, video...). messageType and dealResult
 * describe invitations and applications (dealResult 1 pending, 2 done, 3 ignored, 4 invalid).
 * postId is the id of the post, group or company the message is about; userId the sender's id (or
 * the company id for company rows). isRead 1 marks it read; createAt is in milliseconds.
 */
public class MessageVo {
    private int id;
    private int infoType;
    private int messageChannel;
    private int messageType;
    private int dealResult;
    private int isRead;
    private int postId;
    private int userId;
    private UserVo messageUser;
    private String userName;
    private String companyName;
    private String logo;
    private String content;
    private long createAt;
    private int authenticateStatus;
    private long authenticateStartTime;
    private long authenticateEndTime;
    private String auditReason;

    public int getId() {
        return id;
    }

    public int getInfoType() {
        return infoType;
    }

    public int getMessageChannel() {
        return messageChannel;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getDealResult() {
        return dealResult;
    }

    public void setDealResult(int dealResult) {
        this.dealResult = dealResult;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getPostId() {
        return postId;
    }

    public int getUserId() {
        return userId;
    }

    public UserVo getMessageUser() {
        return messageUser;
    }

    public String getUserName() {
        return userName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLogo() {
        return logo;
    }

    public String getContent() {
        return content;
    }

    public long getCreateAt() {
        return createAt;
    }

    public int getAuthenticateStatus() {
        return authenticateStatus;
    }

    public long getAuthenticateStartTime() {
        return authenticateStartTime;
    }

    public long getAuthenticateEndTime() {
        return authenticateEndTime;
    }

    public String getAuditReason() {
        return auditReason;
    }
}

/*
 * Holds one comment as plain read-only data with no parcelling: the commenter's name and head
 * image, the text, and a creation time stored as a long.
 */
package cn.lanlarex.www.ui.buy.models;

/**
 * A buyer's comment on a product.
 */
public class ShopCommentVo {
    private String realName;
    private String headImage;
    private String comment;
    private long createTime;

    public String getRealName() {
        return realName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getComment() {
        return comment;
    }

    public long getCreateTime() {
        return createTime;
    }
}

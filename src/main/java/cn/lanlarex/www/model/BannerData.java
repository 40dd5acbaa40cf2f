/*
 * Plain holder for one banner entry: five strings for name, product type, project id, image URL
 * and click link, with getters and setters. It has no validation and no envelope fields.
 */
package cn.lanlarex.www.model;

/*
 * 轮播图
 */
public class BannerData {
	
	/**
	 * Field and accessors keep the spelling porjectName; renaming either changes the property name
	 * that any name-based binding uses.
	 */
	private String porjectName;//轮播图名称
	private String productType;//产品类型
	private String projectId;//项目id
	private String projectImgURL;//轮播图地址
	private String topLink;//广告图点击链接
	public String getPorjectName() {
		return porjectName;
	}
	public String getProductType() {
		return productType;
	}
	public String getProjectId() {
		return projectId;
	}
	public String getProjectImgURL() {
		return projectImgURL;
	}
	public String getTopLink() {
		return topLink;
	}
	public void setPorjectName(String porjectName) {
		this.porjectName = porjectName;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}
	public void setProjectImgURL(String projectImgURL) {
		this.projectImgURL = projectImgURL;
	}
	public void setTopLink(String topLink) {
		this.topLink = topLink;
	}
	
	
}

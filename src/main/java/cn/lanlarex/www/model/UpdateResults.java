/*
 * Holds a reply made of errorCode and status strings and a single versionInfo object with four
 * strings. versionInfo is an inner class, so each instance keeps a reference to an UpdateResults
 * and must be created through one.
 */
package cn.lanlarex.www.model;

public class UpdateResults {

	String errorCode;
	versionInfo results;
	String status;

	public String getErrorCode() {
		return errorCode;
	}

	public versionInfo getResults() {
		return results;
	}

	public String getStatus() {
		return status;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setResults(versionInfo results) {
		this.results = results;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public class versionInfo {

		String content;// 更新说明
		/**
		 * Kept as a string, not a boolean, so any test of it must compare text.
		 */
		String ismupdate;// 是否强制更新
		String url;// 下载地址
		String version;// 版本信息

		public String getContent() {
			return content;
		}

		public String getIsmupdate() {
			return ismupdate;
		}

		public String getUrl() {
			return url;
		}

		public String getVersion() {
			return version;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setIsmupdate(String ismupdate) {
			this.ismupdate = ismupdate;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setVersion(String version) {
			this.version = version;
		}
	}

}

/*
 * Holds a response with an error code, a status string and one AboutInfo result carrying a single
 * URL string. Values are only stored and returned, with no checks.
 */
package cn.lanlarex.www.model;

/*
 * 关于
 */
public class AboutResults {
	private String errorCode;
	private AboutInfo results;
	private String status;
	public String getErrorCode() {
		return errorCode;
	}
	public AboutInfo getResults() {
		return results;
	}
	public String getStatus() {
		return status;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public void setResults(AboutInfo results) {
		this.results = results;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Static nested, so it can be created without an AboutResults instance.
	 */
	public static class AboutInfo {
		private String about_url;

		public String getAbout_url() {
			return about_url;
		}

		public void setAbout_url(String about_url) {
			this.about_url = about_url;
		}

	}
	
}

/*
 * Wraps one ProjectListResults.ProjectInfo with errorCode and status, reusing the type declared in
 * ProjectListResults rather than defining its own.
 */
package cn.lanlarex.www.model;

/**
 * 园区信息Results
 */
public class ProjectInfoResults
{
	private String errorCode;
	/**
	 * A single object, not a list, and null until set.
	 */
	private ProjectListResults.ProjectInfo results;
	private String status;

	public String getErrorCode() {
		return errorCode;
	}
	public ProjectListResults.ProjectInfo getResults() {
		return results;
	}
	public String getStatus() {
		return status;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public void setResults(ProjectListResults.ProjectInfo results) {
		this.results = results;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}

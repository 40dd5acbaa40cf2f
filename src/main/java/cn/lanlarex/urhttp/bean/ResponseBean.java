/*
 * Holds one page of a list response: the result of type T plus nine paging counters, each kept
 * exactly as it was set. Every field has a plain getter and setter and no checks, and HttpResponse
 * reuses the class unchanged.
 */
package cn.lanlarex.urhttp.bean;

/**
 * One page of a paged list as the server sends it: the rows in "result" plus the paging numbers.
 */
public class ResponseBean<T> {

    /**
     * No field is derived from another. With totalRecord 45 and pageSize 10, this class does not
     * work out totalPage 5 or lastPageNo 5; each value stays what was set, and one never set stays
     * 0.
     */
    private int pageSize;
    private int currentPageNo;
    private int totalPage;
    private int lastPageNo;
    private int totalRecord;
    private int beginRow;
    private int endRow;
    private int nextPageNo;
    private int prevPageNo;
    /**
     * Stays null when never set, rather than becoming an empty list, so readers of getResult must
     * handle null.
     */
    private T result;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getLastPageNo() {
        return lastPageNo;
    }

    public void setLastPageNo(int lastPageNo) {
        this.lastPageNo = lastPageNo;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public int getBeginRow() {
        return beginRow;
    }

    public void setBeginRow(int beginRow) {
        this.beginRow = beginRow;
    }

    public int getEndRow() {
        return endRow;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public int getNextPageNo() {
        return nextPageNo;
    }

    public void setNextPageNo(int nextPageNo) {
        this.nextPageNo = nextPageNo;
    }

    public int getPrevPageNo() {
        return prevPageNo;
    }

    public void setPrevPageNo(int prevPageNo) {
        this.prevPageNo = prevPageNo;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}

package cn.lanlarex.www.ui.utils.model;

/**
 * A run of unavailable slots on the time picker, from startIndex up to endIndex.
 */
public class TimeRange {
    private int startIndex;
    private int endIndex;

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }
}

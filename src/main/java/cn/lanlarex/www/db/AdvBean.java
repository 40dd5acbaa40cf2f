package cn.lanlarex.www.db;

import org.litepal.crud.LitePalSupport;

/**
 * A pop-up advert of the main screen, as received from the server and stored locally with
 * LitePal. The advert is valid from startDate-startTime to endDate-endTime; imagel is its image
 * url, buttonType and percent set how the dialog shows it, and bannerCode identifies it so it is
 * shown only once.
 */
public class AdvBean extends LitePalSupport {
    private String bannerCode;
    private String startDate;
    private String startTime;
    private String endDate;
    private String endTime;
    private String imagel;
    private String linkUrl;
    private int buttonType;
    private int percent;

    public String getBannerCode() {
        return bannerCode;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getImagel() {
        return imagel;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getButtonType() {
        return buttonType;
    }

    public int getPercent() {
        return percent;
    }
}

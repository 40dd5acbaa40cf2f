/*
 * Holds one visit order as read-only fields with no setters; each field keeps its Java default (0,
 * 0L or null) until it is filled from outside.
 */
package cn.lanlarex.www.ui.personal.models;

/**
 * One visit order. visitType 1 is a visit the user receives or sends (sendOrReceiveFlag "r" or
 * "s"); status 1 is waiting for payment.
 */
public class OrderVo {
    private int id;
    private int visitType;
    private String visitTypeName;
    private String guestNameStr;
    private String visitedName;
    private long visitedDate;
    private String workstageName;
    /**
     * status is the numeric code and strStatus its display text; they are separate fields, so
     * nothing here keeps them in step.
     */
    private int status;
    private String strStatus;
    /**
     * Plain string with no check, so any value other than the documented ones passes through
     * unchanged.
     */
    private String sendOrReceiveFlag;
    private String channel;
    private String visitCode;

    public int getId() {
        return id;
    }

    public int getVisitType() {
        return visitType;
    }

    public String getVisitTypeName() {
        return visitTypeName;
    }

    public String getGuestNameStr() {
        return guestNameStr;
    }

    public String getVisitedName() {
        return visitedName;
    }

    public long getVisitedDate() {
        return visitedDate;
    }

    public String getWorkstageName() {
        return workstageName;
    }

    public int getStatus() {
        return status;
    }

    public String getStrStatus() {
        return strStatus;
    }

    public String getSendOrReceiveFlag() {
        return sendOrReceiveFlag;
    }

    public String getChannel() {
        return channel;
    }

    public String getVisitCode() {
        return visitCode;
    }
}

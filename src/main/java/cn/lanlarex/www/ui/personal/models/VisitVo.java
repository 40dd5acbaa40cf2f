package cn.lanlarex.www.ui.personal.models;

/**
 * One visitor booking of the user: where, when (milliseconds), status text and the visit code.
 */
public class VisitVo {
    private int id;
    private String workstageName;
    private long visitTime;
    private String strStatus;
    private String channel;
    private String visitCode;

    public int getId() {
        return id;
    }

    public String getWorkstageName() {
        return workstageName;
    }

    public long getVisitTime() {
        return visitTime;
    }

    public String getStrStatus() {
        return strStatus;
    }

    public String getChannel() {
        return channel;
    }

    public String getVisitCode() {
        return visitCode;
    }
}

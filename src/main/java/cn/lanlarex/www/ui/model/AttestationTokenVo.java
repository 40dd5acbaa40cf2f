package cn.lanlarex.www.ui.model;

/**
 * Real-person verification token issued by the server, with the ticket id reported back afterwards.
 */
public class AttestationTokenVo {
    private String ticketId;
    private String verifyToken;

    public String getTicketId() {
        return ticketId;
    }

    public String getVerifyToken() {
        return verifyToken;
    }
}

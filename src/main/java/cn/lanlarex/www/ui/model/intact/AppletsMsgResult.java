package cn.lanlarex.www.ui.model.intact;

/**
 * Response of the mini-program message endpoint; data is kept as text.
 */
public class AppletsMsgResult {
    private String data;

    public String getData() {
        return data;
    }
}

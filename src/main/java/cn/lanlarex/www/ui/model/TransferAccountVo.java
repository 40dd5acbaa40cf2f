package cn.lanlarex.www.ui.model;

/**
 * Withdrawal account bound by the user; accountType 1 is Alipay, 2 is WeChat.
 */
public class TransferAccountVo {
    private int id;
    private int accountType;
    private String accountNickName;

    public int getId() {
        return id;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getAccountNickName() {
        return accountNickName;
    }
}

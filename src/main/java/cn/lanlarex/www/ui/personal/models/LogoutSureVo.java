package cn.lanlarex.www.ui.personal.models;

import java.util.List;

/**
 * Answer of the cancellation check: whether the account can be cancelled, whether it still has a
 * membership (which asks for an extra confirmation), and the reasons when it cannot be cancelled.
 */
public class LogoutSureVo {
    private boolean couldCancellation;
    private boolean hasMembership;
    private List<String> list;

    public boolean isCouldCancellation() {
        return couldCancellation;
    }

    public boolean isHasMembership() {
        return hasMembership;
    }

    public List<String> getList() {
        return list;
    }
}

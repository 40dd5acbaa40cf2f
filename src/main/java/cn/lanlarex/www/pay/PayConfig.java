package cn.lanlarex.www.pay;

/**
 * Payment settings. When pingppOnly is on, every pay way is paid through Ping++ instead of its
 * own channel; it is off.
 */
public class PayConfig {
    private static volatile PayConfig instance;
    private boolean pingppOnly = false;

    private PayConfig() {
    }

    public static PayConfig getInstance() {
        if (instance == null) {
            synchronized (PayConfig.class) {
                if (instance == null) {
                    instance = new PayConfig();
                }
            }
        }
        return instance;
    }

    public boolean isPingppOnly() {
        return pingppOnly;
    }
}

package cn.lanlarex.businessbase.state;

/**
 * The app's login state as last reported: 1 after a login, 2 after a logout, 0 before either.
 */
public class AppStateManager {

    private static volatile AppStateManager instance;
    private int state;

    private AppStateManager() {
    }

    public static AppStateManager getInstance() {
        if (instance == null) {
            synchronized (AppStateManager.class) {
                if (instance == null) {
                    instance = new AppStateManager();
                }
            }
        }
        return instance;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}

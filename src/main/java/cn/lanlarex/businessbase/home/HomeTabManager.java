package cn.lanlarex.businessbase.home;

/**
 * Remembers which tab of the main screen was last asked for.
 */
public class HomeTabManager {

    private static volatile HomeTabManager instance;
    private int tab;

    private HomeTabManager() {
    }

    public static HomeTabManager getInstance() {
        if (instance == null) {
            synchronized (HomeTabManager.class) {
                if (instance == null) {
                    instance = new HomeTabManager();
                }
            }
        }
        return instance;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}

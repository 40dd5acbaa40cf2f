package cn.lanlarex.advert;

/**
 * Access to the current advert session of AdvertManager2 for pages that wait for the advert.
 */
public class AdvertManager {

    private static volatile AdvertManager instance;

    private AdvertManager() {
    }

    public static AdvertManager getInstance() {
        if (instance == null) {
            synchronized (AdvertManager.class) {
                if (instance == null) {
                    instance = new AdvertManager();
                }
            }
        }
        return instance;
    }

    /**
     * The listener is called once, when the current advert is dismissed or reset.
     */
    public void addListener(final AdvertListener listener) {
        AdvertManager2.getInstance().addCallback(new AdvertCallback() {
            @Override
            public void onDismissed() {
                listener.onAdvertDismissed();
            }
        });
    }

    public boolean isAdvertShowing() {
        return AdvertManager2.getInstance().isShown();
    }

    /**
     * Hides the advert and ends its session.
     */
    public void skip() {
        AdvertManager2.getInstance().dismiss();
    }
}

package obsatra;

/** Told by GetFullScreenAdd when its full-screen ad has ended. */
public interface FullScreenAdsObserver
{
    /** the ad shown at start has ended */
    void startMainApp();

    /** the ad shown at exit has ended */
    void ExisMainApp();
}

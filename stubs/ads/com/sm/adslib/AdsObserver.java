/* Stand-in for the ad service's SDK (com.sm.adslib): only the calls this game makes. */
package com.sm.adslib;

import java.util.Vector;

/** Receives the ads that GetAds delivers. */
public interface AdsObserver
{
    /** ads: [Image banner, String url] */
    void adsReceived(Vector ads);

    void adsReceived(Vector ads, GetAds getAds);

    void adsReceivedError(int errorCode);
}

package obsatra;

import com.sm.adslib.AdsObserver;

/** Gets the ads that Advertisements asks for, and its call back when the full-screen ad ends. */
public interface AdvertisementsListner extends AdsObserver
{
    void advertisementsCallBack(int callbackCode);
}

// Stand-in for the ironSource ads SDK: told whether a banner's load succeeded. The stand-in's
// placeholder banner always loads; onBannerAdLoadFailed is for the real SDK's failures.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

/**
 * The SDK's listener also has onBannerAdClicked, onBannerAdScreenPresented,
 * onBannerAdScreenDismissed and onBannerAdLeftApplication.
 */
public interface BannerListener {
    void onBannerAdLoaded();

    void onBannerAdLoadFailed(IronSourceError error);
}

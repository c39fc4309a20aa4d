// Stand-in for the ironSource ads SDK: told how a shown interstitial ended. In this stand-in no
// interstitial is ever ready, so showing one fails; onInterstitialAdClosed never comes.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

/**
 * The SDK's listener also has onInterstitialAdReady, onInterstitialAdLoadFailed,
 * onInterstitialAdOpened, onInterstitialAdShowSucceeded and onInterstitialAdClicked.
 */
public interface InterstitialListener {
    void onInterstitialAdClosed();

    void onInterstitialAdShowFailed(IronSourceError error);
}

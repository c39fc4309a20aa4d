/*
 * Creates a standard-size banner, inserts it as the first child of the container at full width,
 * and asks the SDK to fill it for the named placement. Loading is asynchronous. On success the
 * banner goes to the caller, who then owns destroying it. On failure the insertion is undone here,
 * and the caller is not told.
 */
package androids;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;

/**
 * Puts an ad banner into a screen's banner container. The listener gets the banner once it has
 * loaded, so the screen can destroy it later; a banner that fails to load is removed and destroyed
 * here.
 */
public class BannerLoader {

    public interface BannerListener {
        void onBannerLoaded(IronSourceBannerLayout bannerLayout);
    }

    public static void loadBanner(Activity activity, final FrameLayout bannerContainer, String placementName,
                                  final BannerListener listener) {
        final IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Index 0 puts the banner before any views the container already holds. The view is added
        // before loading starts, so it sits in the layout while the ad is fetched.
        bannerContainer.addView(banner, 0, layoutParams);
        banner.setBannerListener(new com.ironsource.mediationsdk.sdk.BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                listener.onBannerLoaded(banner);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                // The view is removed before it is destroyed so that no dead banner stays in the
                // layout.
                bannerContainer.removeView(banner);
                IronSource.destroyBanner(banner);
            }
        });
        IronSource.loadBanner(banner, placementName);
    }
}

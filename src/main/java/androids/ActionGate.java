/*
 * Decides whether an action has to wait behind a full-screen ad. initialize must run first: it
 * registers the listener, starts the SDK and loads the first interstitial. proceed counts every
 * click. On an ad turn with an interstitial ready, it parks the action in pendingAction and shows
 * the ad, and the listener runs that action once the ad closes or fails to show, then loads the
 * next ad. In every other case the action runs at once.
 */
package androids;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ralbevo.wallpaper170521.MyApp;
import com.ralbevo.wallpaper170521.model.config.ConfigData;

/**
 * The interstitial ad gate in front of opening an item, an episode or setting a wallpaper. An
 * action goes through proceed: when an interstitial is ready (and the click count reaches the
 * config's num_load_ad) the ad is shown and the action runs once it closes; otherwise the action
 * runs at once.
 */
public class ActionGate {

    /**
     * One shared gate for the process, created by the first getInstance call, so clickCount counts
     * clicks from every screen together.
     */
    private static ActionGate instance;

    /**
     * The action waiting for the shown ad to end, or null when nothing waits.
     */
    private Runnable pendingAction;
    private int clickCount;

    public static ActionGate getInstance() {
        if (instance == null) {
            instance = new ActionGate();
        }
        return instance;
    }

    /**
     * Starts the ad SDK with the stored config's app key ("" before the first config is stored)
     * and loads the first interstitial.
     */
    public void initialize(Activity activity) {
        ConfigData configData = MyApp.getConfigData(activity);
        String appKey = configData != null ? configData.config_ironsource.app_key : "";
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdClosed() {
                // The parked action runs before the next ad is requested, and it runs on the
                // show-failed path too, so a display failure does not drop it.
                runPendingAction();
                IronSource.loadInterstitial();
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                runPendingAction();
                IronSource.loadInterstitial();
            }
        });
        IronSource.init(activity, appKey);
        IronSource.loadInterstitial();
    }

    public void proceed(Activity activity, Runnable action) {
        clickCount++;
        ConfigData configData = MyApp.getConfigData(activity);
        int numLoadAd = configData != null ? configData.configAdmob.num_load_ad : 0;
        // num_load_ad is the number of clicks per ad; 0 or 1 means every click may show one.
        boolean adTurn = numLoadAd <= 1 || clickCount % numLoadAd == 0;
        if (adTurn && IronSource.isInterstitialReady()) {
            pendingAction = action;
            IronSource.showInterstitial();
        } else {
            action.run();
        }
    }

    private void runPendingAction() {
        // The field is cleared before the action runs, so an action that calls proceed again can
        // park a new action without it being wiped afterwards, and the same action cannot run
        // twice.
        Runnable action = pendingAction;
        pendingAction = null;
        if (action != null) {
            action.run();
        }
    }
}

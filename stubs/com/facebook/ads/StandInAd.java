/* Stand-in for the Audience Network SDK, which no registry here serves: just what the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * What both ad kinds share: loadAd answers on the main thread a moment later, as a network would,
 * with a test ad for a non-empty placement id and an error otherwise.
 */
public abstract class StandInAd<L extends AdListener> implements Ad {
    static final long ANSWER_DELAY_MILLIS = 300;

    final Context context;
    final String placementId;
    final Handler main = new Handler(Looper.getMainLooper());
    L listener;
    boolean loaded;

    StandInAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        main.postDelayed(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError("No fill: the placement id is empty"));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        }, ANSWER_DELAY_MILLIS);
    }

    /** Drops the ad: a pending answer is not given, and it is no longer loaded. */
    public void destroy() {
        main.removeCallbacksAndMessages(null);
        loaded = false;
    }

    public class LoadAdConfig {
        public LoadAdConfig withAdListener(L adListener) {
            listener = adListener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}

/*
 * Checks that DefaultLoadManager's overall timeout ends a waterfall whose adapter never calls
 * back. A custom AdapterContext hands SilentAdapter out for every network, and the request lists
 * the same source twice. The listener writes each callback into calls. The test then waits for the
 * executor it gave the manager before comparing the recorded sequence.
 */
package mediation.sdk.core.waterfall;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IMediationAdapter;
import com.unity3d.mediation.mediationadapter.IMediationLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import mediation.sdk.core.AdapterContext;
import mediation.sdk.core.analytics.EventLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultLoadManagerTest {

    /** An adapter whose network never answers. */
    static class SilentAdapter implements IMediationAdapter {
        @Override
        public AdNetwork getAdNetwork() {
            return new AdNetwork("silent");
        }

        /**
         * Neither load method ever calls its listener, so only the manager's timeout can end a
         * source.
         */
        @Override
        public void loadInterstitialAd(Activity activity, Map<String, String> parameters,
                                       IMediationLoadListener<IMediationInterstitialAd> listener) {
        }

        @Override
        public void loadRewardedAd(Activity activity, Map<String, String> parameters,
                                   IMediationLoadListener<IMediationRewardedAd> listener) {
        }
    }

    @Test
    public void aSourceThatNeverAnswersEndsTheWaterfallAtItsTimeout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Overriding getAdapter maps every network to a SilentAdapter, whatever network the source
        // names.
        AdapterContext context = new AdapterContext(activity) {
            @Override
            public IMediationAdapter getAdapter(AdNetwork network) {
                return new SilentAdapter();
            }
        };
        // The null AdInfo and empty parameters are never read on the way to the assertion, because
        // onLoaded is never reached.
        LoadRequest.AdSource source = new LoadRequest.AdSource("silent-source", new AdNetwork("silent"),
                Enums.UsageType.WATERFALL, null, Map.of());
        // Listing the source twice makes any move to a second source visible as a second "started"
        // entry.
        LoadRequest request = new LoadRequest(Enums.AdUnitFormat.INTERSTITIAL, List.of(source, source));
        // The list is synchronized because the callbacks are expected on the executor's worker
        // thread, while the assertion reads the list on the test thread.
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        ExecutorService executor = Executors.newSingleThreadExecutor();

        new DefaultLoadManager(executor, new EventLogger()).load(new WaterfallListener<Object>() {
            @Override
            public void onAdSourceLoadStarted(String adSourceId, AdNetwork adNetwork, Enums.UsageType usageType) {
                calls.add("started " + adSourceId);
            }

            @Override
            public void onAdSourceLoadFailed(String adSourceId, AdNetwork adNetwork, Enums.UsageType usageType) {
                calls.add("failed " + adSourceId);
            }

            @Override
            public void onLoadFailed(LoadError loadError, String message) {
                calls.add("waterfall failed " + loadError);
            }

            @Override
            public void onLoaded(Object mediationAd, String adSourceId, AdNetwork adNetwork, AdInfo adInfo,
                                 Enums.UsageType usageType) {
                calls.add("loaded");
            }
        }, context, request, "configuration", "game", "unit", 200);
        // shutdown lets submitted work finish. Waiting up to five seconds, far longer than the 200
        // ms budget, lets the waterfall end before calls is read, although the return value of
        // awaitTermination is not checked.
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);

        // The second source is never tried: the time is spent.
        assertEquals(List.of("started silent-source", "failed silent-source", "waterfall failed TIMEOUT"), calls);
    }
}

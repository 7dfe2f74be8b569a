/*
 * Loads and shows a single rewarded ad unit by fetching its remote configuration and running a
 * mediation waterfall over ad network adapters, reporting analytics events and diagnostic metrics
 * at each step. A load waits for SDK initialization, then loadAd stamps a start time and a fresh
 * request id and hands the configuration fetch to the executor; fetchAndLoad checks the response,
 * stores it and starts the waterfall in loadMediationAd. The waterfall callbacks store the winning
 * ad, its instance id, network and usage type in atomic references, fill the shared impression
 * builder, set the state to LOADED or UNLOADED and post the listener call to the UI thread. show
 * later reads those same references, the stored configuration and loadedTimeMs to hand the ad to a
 * RewardedAdShowHandler. The request id, timestamps, configuration and impression builder are
 * shared across these steps and are overwritten by each new load.
 */
package com.unity3d.mediation;

import android.app.Activity;
import android.os.SystemClock;

import mediation.sdk.core.AdapterContext;
import mediation.sdk.core.ConfigurationException;
import mediation.sdk.core.SignalsCollector;
import mediation.sdk.core.SdkManager;
import mediation.sdk.core.RewardedAdShowHandler;
import mediation.sdk.core.ServiceProvider;
import mediation.sdk.core.LoadRequestFactory;
import mediation.sdk.core.adapters.AdapterLoader;
import mediation.sdk.core.config.CurrencyConverter;
import mediation.sdk.core.config.ConfigurationService;
import mediation.sdk.core.config.ConsentPerPrivacyLaw;
import mediation.sdk.core.device.DeviceInfoProvider;
import mediation.sdk.core.state.AdStateHolder;
import mediation.sdk.core.analytics.AdUnitConfiguration;
import mediation.sdk.core.analytics.AnalyticsReporter;
import mediation.sdk.core.analytics.EventLogger;
import mediation.sdk.core.analytics.ResponseAdUnitConfiguration;
import mediation.sdk.core.analytics.diagnostic.events.DiagnosticEvents;
import mediation.sdk.core.waterfall.AdInfo;
import mediation.sdk.core.waterfall.DefaultLoadManager;
import mediation.sdk.core.waterfall.LoadRequest;
import mediation.sdk.core.waterfall.WaterfallListener;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Rewarded ad unit.
 *
 * This class provides load and show functionality for rewarded ad units.
 *
 * Loading fetches the ad unit configuration and runs its mediation waterfall; analytics events
 * and metrics are reported along the way.
 */
public class RewardedAd {

  /**
   * Throws for a null listener before any state check. Once past canLoad, every outcome reaches
   * the listener through runOnUiThread, except an exception thrown before the tasks are submitted.
   */
  public void loadAd(final IRewardedAdLoadListener listener) {

    if (listener == null) {
      throw new IllegalArgumentException("You must pass in a valid IRewardedLoadListener.");
    }

    // Bail out unless the state machine allows a load.
    if (!adStateMachine.canLoad()) {
      // A refused load is dropped silently, and the listener is never called.
      return;
    }

    /** Record the start of a load */
    loadStartTimeMs = SystemClock.elapsedRealtime();
    // Each load attempt gets a new id. Analytics calls made during fetch, waterfall and show all
    // read it through requestId.get(), so a later load also changes the id that show reports.
    requestId.set(UUID.randomUUID().toString());

    /** Send Load Starting Analytics. */
    analytics.onLoadRequested(
        sdk.getGameId(),
        adUnitId,
        requestId.get(),
        sdk.getInstallationId()
    );

    /** Send Load Starting Metrics. */
    metricsReporter.logLoadStart(
        sdk.getGameId(),
        DiagnosticEvents.AdFormat.AD_UNIT_FORMAT_REWARDED,
        adUnitId
    );

    // Consent is read on the calling thread before the hand-off, and the lambda captures this
    // list.
    final ArrayList<ConsentPerPrivacyLaw> consent = consentProvider.getConsent();

    // The configuration request and the waterfall run on the executor, so loadAd returns before
    // any network work starts.
    executor.submit(() ->
        loadWithConsent(
            consent,
            listener
        )
    );

    // Adapter loading is a separate task. Whether it runs before, after or alongside the load task
    // depends on the executor.
    executor.submit(this::initializeAdapter);
  }

  /**
   * Reads the per-law consent statuses from the activity when the task runs, then passes both
   * kinds of consent into fetchAndLoad.
   */
  private void loadWithConsent(
      final ArrayList<ConsentPerPrivacyLaw> consent,
      final IRewardedAdLoadListener listener) {

    fetchAndLoad(
        sdk.getGameId(),
        adUnitId,
        packageName,
        consent,
        listener,
        DataPrivacy.getConsentStatuses(activity));
  }

  /**
   * Every exception ends in one of the two catch blocks. Each one logs a load failure metric,
   * clears loadStartTimeMs, sets UNLOADED and posts a failure to the listener on the UI thread:
   * ConfigurationException maps to NETWORK_ERROR and anything else maps to UNKNOWN.
   */
  public final void fetchAndLoad(final String gameId,
                                 final String adUnitId,
                                 final String packageName,
                                 final ArrayList<ConsentPerPrivacyLaw> consent,
                                 final IRewardedAdLoadListener listener,
                                 final Map<DataPrivacyLaw, ConsentStatus> dataPrivacy) {
    try {

      final Sdk.ConfigurationResponse response = fetchConfiguration(
          gameId,
          adUnitId,
          packageName,
          consent,
          dataPrivacy);

      // Logged at finer level only, so the full response shows up only when verbose logging is on.
      Logger.finer(response.toString());

      final Sdk.ConfigurationResponse.AdUnit adUnit = response.getAdUnit();
      // A missing ad unit takes the ConfigurationException path, so the listener gets
      // NETWORK_ERROR with the message "Requested Ad Unit was not found."
      if (adUnit == null) {
        throw new ConfigurationException("Requested Ad Unit was not found.");
      }

      // An ad unit configured as any other format also takes the ConfigurationException path. The
      // listener then receives NETWORK_ERROR with "Requested Ad Unit has incorrect format."
      if (!adUnit.getAdUnitFormat().equals(Enums.AdUnitFormat.REWARDED)) {
        throw new ConfigurationException("Requested Ad Unit has incorrect format.");
      }

      /** Send configuration received event. */
      this.analytics.onConfigurationReceived(
          gameId,
          adUnitId,
          requestId.get(),
          sdk.getInstallationId()
      );

      /** Store the ad unit configuration. */
      adUnitConfig.set(new ResponseAdUnitConfiguration(response));
      // The field is set before the waterfall starts because the waterfall callbacks and show read
      // this.adUnitConfig.get().getId(). The argument passed here is the same object.
      loadMediationAd(listener, response, adUnitConfig.get());

    } catch (final ConfigurationException configException) {

      // The configuration id is not known yet on this path, so the failure metric is logged with a
      // fixed placeholder id instead.
      Logger.severe("Exception raised while retrieving the Ad Unit Configuration: " + configException);

      /** metricsReporter with no config info, load failed */
      this.metricsReporter.logLoadFailure(sdk.getGameId(),
          DiagnosticEvents.AdFormat.AD_UNIT_FORMAT_REWARDED,
          this.adUnitId,
          "00000000-0000-0000-0000-000000000000",
          LoadError.NETWORK_ERROR,
          loadStartTimeMs
      );
      // Cleared after the failure metric has used it, so a later metric cannot measure from this
      // attempt's start.
      loadStartTimeMs = 0;

      // Back to unloaded.
      adStateMachine.setState(AdState.UNLOADED);
      // The state is set before the notification is posted, so the listener runs after the ad unit
      // is already UNLOADED.
      activity.runOnUiThread(() -> notifyNetworkError(listener, configException));

    } catch (Exception e) {
      // Also catches unchecked exceptions thrown while loadMediationAd builds the impression data
      // or the waterfall, because that call sits inside this try.
      Logger.severe("Unknown error occurred while making load request in ad unit: ", e);

      /** metricsReporter with no config info, load failed */
      this.metricsReporter.logLoadFailure(sdk.getGameId(),
          DiagnosticEvents.AdFormat.AD_UNIT_FORMAT_REWARDED,
          this.adUnitId,
          "00000000-0000-0000-0000-000000000000",
          LoadError.UNKNOWN,
          loadStartTimeMs
      );
      // Reset for the same reason as in the configuration failure branch.
      loadStartTimeMs = 0;
      // Back to unloaded.
      adStateMachine.setState(AdState.UNLOADED);
      // The listener gets a fixed message, not the exception text. The exception itself is only
      // logged.
      activity.runOnUiThread(() -> notifyUnknownError(listener));
    }
  }

  /**
   * Only IOException is translated into ConfigurationException. That exception reaches
   * fetchAndLoad's first catch and is reported as a network error.
   */
  public final Sdk.ConfigurationResponse fetchConfiguration(
      final String gameId,
      final String adUnitId,
      final String packageName,
      final ArrayList<ConsentPerPrivacyLaw> consent,
      final Map<DataPrivacyLaw, ConsentStatus> dataPrivacy) throws ConfigurationException {
    try {
      // Sent before the request. Each requested event is later followed by either the received
      // event in fetchAndLoad or the failed event below.
      analytics.onConfigurationRequested(
          gameId,
          adUnitId,
          requestId.get(),
          sdk.getInstallationId()
      );

      return configurationClient.requestConfiguration(
          gameId,
          adUnitId,
          packageName,
          consent,
          dataPrivacy,
          sdk.getInstallationId()
      );
    } catch (final IOException e) {
      // Only IOException reaches here. Other exceptions from the request propagate unchanged to
      // fetchAndLoad's catch-all.
      analytics.onConfigurationRequestFailed(
          gameId,
          adUnitId,
          requestId.get(),
          sdk.getInstallationId()
      );

      // The original IOException is kept as the cause, and its message is appended to the text the
      // listener will see.
      throw new ConfigurationException(
          "Failed to fetch Ad Unit due to connectivity issues: " + e.getMessage(),
          e
      );
    }
  }

  /**
   * Fills the shared impression builder, builds the waterfall from the response and starts it. The
   * adUnitConfig parameter feeds impressionId and the per-source events, while the metrics read
   * this.adUnitConfig.
   */
  public final void loadMediationAd(IRewardedAdLoadListener listener,
                                    Sdk.ConfigurationResponse response,
                                    AdUnitConfiguration adUnitConfig) {
    // Setup all the common things.
    impressionData.adUnitId = adUnitId;
    // These fields come from the configuration and device. The ad source fields are filled only
    // when a source wins, in onLoaded.
    impressionData.deviceId = deviceInfo.getDeviceId();
    impressionData.country = response.getIsoCountryCode();
    impressionData.setAdUnitFormat(response.getAdUnit().getAdUnitFormat());
    impressionData.adUnitName = response.getAdUnit().getAdUnitName();
    impressionData.impressionId = adUnitConfig.getId();

    // Captured per load and later passed to the show handler, which decides whether impressions
    // are reported.
    impressionReportingEnabled = response.getEnableImpressionReporting();

    final LoadRequest waterfall = new LoadRequestFactory(response).create();

    /** Send Load Started Event. */
    analytics.onWaterfallStarted(this.adUnitConfig.get(), sdk.getGameId(), adUnitId, requestId.get(), sdk.getInstallationId());

    // The remaining arguments are the adapter context, the waterfall, the configuration id, game
    // id, ad unit id and a fixed numeric value passed as given.
    adNetworkLoader.load(
        new WaterfallListener<IMediationRewardedAd>() {

          @Override
          public void onAdSourceLoadStarted(
              String adInstanceId,
              AdNetwork adNetwork,
              Enums.UsageType adMarkupType) {
            // Per-source events are tagged with the same request id as the load, so each source
            // attempt can be matched to its load.
            analytics.onAdSourceLoadStarted(adInstanceId, adNetwork, adUnitConfig,sdk.getGameId(), adUnitId, requestId.get(), adMarkupType, sdk.getInstallationId());
          }

          @Override
          public void onAdSourceLoadFailed(
              String adInstanceId,
              AdNetwork adNetwork,
              Enums.UsageType adMarkupType) {
            analytics.onAdSourceLoadFailed(adInstanceId, adNetwork, adUnitConfig,sdk.getGameId(), adUnitId, requestId.get(), adMarkupType, sdk.getInstallationId());
          }

          // Called when no source in the waterfall produced an ad.
          @Override
          public void onLoadFailed(
              LoadError error,
              String message) {
            // For completion, no adInstanceId
            analytics.onWaterfallFailed(adUnitConfig, sdk.getGameId(), adUnitId, requestId.get(), sdk.getInstallationId());

            // Unlike the configuration failure branches, this failure metric carries the real
            // configuration id.
            metricsReporter.logLoadFailure(sdk.getGameId(),
                DiagnosticEvents.AdFormat.AD_UNIT_FORMAT_REWARDED,
                adUnitId,
                RewardedAd.this.adUnitConfig.get().getId(),
                error,
                loadStartTimeMs
            );
            loadStartTimeMs = 0;

            // Back to unloaded.
            adStateMachine.setState(AdState.UNLOADED);
            // Posted to the UI thread after the state change, like the other load outcomes.
            activity.runOnUiThread(() -> notifyFailedLoad(listener, error, message));
          }

          @Override
          public void onLoaded(
              IMediationRewardedAd mediationRewardedAd,
              String adInstanceId,
              AdNetwork adNetwork,
              AdInfo metaData,
              Enums.UsageType adMarkupType) {

            // These four references are what show reads. A later successful load replaces them.
            mediationAd.set(mediationRewardedAd);
            RewardedAd.this.adInstanceId.set(adInstanceId);
            RewardedAd.this.adNetwork.set(adNetwork);
            usageType.set(adMarkupType);

            // Overwrites the values from any earlier load, because the builder is shared for the
            // lifetime of the ad unit.
            impressionData.adSourceName = metaData.adSourceName;
            // Revenue arrives in micros and is divided by one million, so 1500000 micros becomes
            // "1.5"; toPlainString keeps small values such as 1 micro as "0.0000010" rather than
            // scientific notation.
            impressionData.revenue = BigDecimal.valueOf(metaData.revenueMicros / 1E6d).toPlainString();
            // The raw micro value is kept as an integer string next to the decimal form above. For
            // example, 1500000 is stored as "1500000".
            impressionData.revenueMicros = String.valueOf(metaData.revenueMicros);
            impressionData.precision = CurrencyConverter.nameOf(metaData.precision);
            impressionData.lineItemId = metaData.lineItemId;
            impressionData.lineItemName = metaData.lineItemName;
            // name() on a null lineItemPriority or adSourceType would throw NullPointerException
            // here, before the state becomes LOADED.
            impressionData.lineItemPriority = metaData.lineItemPriority.name();
            impressionData.adSourceInstance = mediationRewardedAd.getAdSourceInstance();
            impressionData.adSourceType = metaData.adSourceType.name();

            // Send load succeeded event.
            analytics.onAdSourceLoaded(adInstanceId, adNetwork, adUnitConfig,sdk.getGameId(), adUnitId, requestId.get(), adMarkupType, sdk.getInstallationId());

            // Send Metrics.
            metricsReporter.logLoadSuccess(sdk.getGameId(),
                DiagnosticEvents.AdFormat.AD_UNIT_FORMAT_REWARDED,
                adUnitId,
                RewardedAd.this.adUnitConfig.get().getId(),
                adNetwork,
                usageType.get(),
                loadStartTimeMs
            );
            // Load timing ends here. loadedTimeMs starts the interval that logShow measures.
            loadStartTimeMs = 0;
            loadedTimeMs = SystemClock.elapsedRealtime();

            // Now loaded.
            adStateMachine.setState(AdState.LOADED);
            // The listener receives this ad unit, so it can call show from the callback.
            activity.runOnUiThread(() -> notifyLoaded(listener));
          }

          private void notifyLoaded(IRewardedAdLoadListener listener) {
            listener.onRewardedLoaded(RewardedAd.this);
          }

          private void notifyFailedLoad(IRewardedAdLoadListener listener,
                                        LoadError error,
                                        String message) {
            listener.onRewardedFailedLoad(RewardedAd.this, error, message);
          }
        },
        adNetworkRegistry,
        waterfall,
        this.adUnitConfig.get().getId(),
        sdk.getGameId(),
        adUnitId,
        30000L
    );
  }

  /**
   * Reads the holder's state directly, so it reflects the most recent setState from any thread.
   */
  public AdState getAdState() {
    return adStateMachine.state.get();
  }

  /**
   * Uses the ConfigurationException message, which for connectivity failures includes the
   * IOException text.
   */
  private void notifyNetworkError(IRewardedAdLoadListener listener, ConfigurationException configException) {
    listener.onRewardedFailedLoad(this, LoadError.NETWORK_ERROR, configException.getMessage());
  }

  private void initializeAdapter() {
    // Runs on the executor and is given the activity, not the application context.
    adInitializer.loadAdapters(activity);
  }

  private void notifyUnknownError(IRewardedAdLoadListener listener) {
    listener.onRewardedFailedLoad(this,
        LoadError.UNKNOWN,
        "Unknown error occurred while making load request in ad unit");
  }

  /**
   * Throws for a null listener. Unlike load, the failure callback below runs synchronously on the
   * calling thread, not through runOnUiThread.
   */
  public void show(final IRewardedAdShowListener listener) {

    if (listener == null) {
      throw new IllegalArgumentException("You must pass in a valid IRewardedShowListener.");
    }
    // canShow refusing the request means the call is silently dropped, with no callback to the
    // listener.
    if (!adStateMachine.canShow()) {
      return;
    }

    // The show request is recorded before checking for a stored ad, so a request for a missing ad
    // is still counted.
    analytics.onShowRequested(
        sdk.getGameId(),
        adUnitId,
        requestId.get(),
        sdk.getInstallationId()
    );

    // A null ad here means canShow allowed the call but no successful load stored an ad.
    if (mediationAd.get() != null) {
      RewardedAdShowHandler mediationRewardedAdShowListener = new RewardedAdShowHandler(
          this,
          listener,
          analytics,
          metricsReporter,
          adInstanceId.get(),
          adNetwork.get(),
          adUnitId,
          sdk.getGameId(),
          impressionData,
          adUnitConfig.get(),
          impressionReportingEnabled,
          requestId.get(),
          usageType.get(),
          sdk.getInstallationId(),
          activity
      );

      // The handler receives the impression builder and ids captured at load time, so any later
      // load changes what it reports.
      mediationAd.get().show(activity, mediationRewardedAdShowListener);

      metricsReporter.logShow(sdk.getGameId(),
          DiagnosticEvents.AdFormat.AD_UNIT_FORMAT_REWARDED,
          adUnitId,
          adUnitConfig.get().getId(),
          adNetwork.get(),
          usageType.get(),
          loadedTimeMs
      );
      // Cleared once the show metric has used it, so a second show cannot reuse this load's
      // timestamp.
      loadedTimeMs = 0;

    } else {
      // Reads adUnitConfig.get().getId(), so this branch needs a configuration stored by an
      // earlier fetch.
      metricsReporter.logShowFailure(sdk.getGameId(),
          DiagnosticEvents.AdFormat.AD_UNIT_FORMAT_REWARDED,
          adUnitId,
          adUnitConfig.get().getId(),
          adInstanceId.get(),
          adNetwork.get(),
          usageType.get(),
          ShowError.AD_NOT_LOADED
      );

      // Back to unloaded.
      adStateMachine.setState(AdState.UNLOADED);
      // The state returns to UNLOADED before the listener is told, so a new load can be attempted
      // from inside this callback.
      listener.onRewardedFailedShow(this, ShowError.AD_NOT_LOADED,
          "Ad failed to show because the mediation ad was null.");
    }
  }

  /**
   * Takes every collaborator from the shared ServiceProvider instance and delegates to the
   * injecting constructor.
   */
  public RewardedAd(final Activity activity,
                    final String adUnitId) {
    this(activity,
        adUnitId,
        ServiceProvider.instance.getConfigurationService(),
        ServiceProvider.instance.getExecutorService(),
        ServiceProvider.instance.getEventLogger(),
        ServiceProvider.instance.getAnalyticsReporter(),
        ServiceProvider.instance.getSignalsCollector(),
        ServiceProvider.instance.getSdkManager(),
        ServiceProvider.instance.getAdapterLoader(),
        ServiceProvider.instance.getDeviceInfoProvider()
    );
  }

  /**
   * Each collaborator is required to be non-null, and a NullPointerException is thrown at the
   * first missing one.
   */
  public RewardedAd(final Activity activity,
                    final String adUnitId,
                    final ConfigurationService configurationClient,
                    final ExecutorService executor,
                    final EventLogger metricsReporter,
                    final AnalyticsReporter analytics,
                    final SignalsCollector consentProvider,
                    final SdkManager sdk,
                    final AdapterLoader adInitializer,
                    final DeviceInfoProvider deviceInfo) {

    this.activity = Objects.requireNonNull(activity);
    this.adUnitId = Objects.requireNonNull(adUnitId);
    this.sdk= Objects.requireNonNull(sdk);
    this.configurationClient = Objects.requireNonNull(configurationClient);
    this.executor = Objects.requireNonNull(executor);
    this.consentProvider = Objects.requireNonNull(consentProvider);
    this.analytics = Objects.requireNonNull(analytics);
    this.adInitializer = Objects.requireNonNull(adInitializer);
    this.deviceInfo = Objects.requireNonNull(deviceInfo);
    this.metricsReporter = Objects.requireNonNull(metricsReporter);
    // Must come after sdk and metricsReporter are assigned, because getGameId reads sdk.
    this.metricsReporter.logAdUnitCreated(getGameId(),
        DiagnosticEvents.AdFormat.AD_UNIT_FORMAT_REWARDED,
        adUnitId
    );

    // The state holder, adapter context and load manager are created per ad unit, so separate
    // RewardedAd instances do not share load state.
    this.adStateMachine = new AdStateHolder(adUnitId);
    this.adNetworkRegistry = new AdapterContext(this.activity);
    this.adNetworkLoader = new DefaultLoadManager(this.executor, metricsReporter);

    this.impressionData = new ImpressionData.Builder();
    // Read once here and sent with every configuration request.
    this.packageName = this.activity.getPackageName();
  }

  public final String getGameId() {
    return sdk.getGameId();
  }

  /**
   * loadAd runs only once the SDK reports initialization complete. If initialization fails, the
   * listener gets SDK_NOT_INITIALIZED with the SDK's message, and no load analytics or metrics are
   * sent.
   */
  public void load(final IRewardedAdLoadListener listener) {

    sdk.addInitializationListener(new IInitializationListener() {
      @Override
      public void onInitializationComplete() {
        loadAd(listener);
      }

      @Override
      public void onInitializationFailed(SdkInitializationError sdkInitializationError, String message) {
        listener.onRewardedFailedLoad(RewardedAd.this, LoadError.SDK_NOT_INITIALIZED, message);
      }
    });
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  // Static parameters
  public final ExecutorService executor;
  /**
   * Taken from the activity at construction, not looked up again per load.
   */
  public final String packageName;
  public final String adUnitId;
  public final Activity activity;

  // The mediation ad to call into.
  public final AtomicReference<IMediationRewardedAd> mediationAd = new AtomicReference<>();

  // Data for impression reporting.
  public final AtomicReference<String> adInstanceId = new AtomicReference<>();
  public final AtomicReference<AdNetwork> adNetwork = new AtomicReference<>();
  public final AtomicReference<Enums.UsageType> usageType = new AtomicReference<>();

  // Helper classes
  public final AdStateHolder adStateMachine;
  public final AdapterLoader adInitializer;
  public final SdkManager sdk;
  public final ImpressionData.Builder impressionData;
  public final ConfigurationService configurationClient;
  public final SignalsCollector consentProvider;
  public final DeviceInfoProvider deviceInfo;
  public final AdapterContext adNetworkRegistry;
  public final DefaultLoadManager adNetworkLoader;
  public final AnalyticsReporter analytics;
  public final EventLogger metricsReporter;

  // Configuration from Ad Unit response.
  public final AtomicReference<AdUnitConfiguration> adUnitConfig = new AtomicReference<>();

  /**
   * Volatile because onLoaded writes it on the load path and show reads it, possibly on another
   * thread.
   */
  public volatile boolean impressionReportingEnabled = false;

  /**
   * Holds SystemClock.elapsedRealtime at load start and goes back to 0 after each success or
   * failure metric, so nonzero means a load is being timed.
   */
  public long loadStartTimeMs = 0;
  public long loadedTimeMs = 0;
  /**
   * Replaced with a new random UUID on each loadAd. It is null until the first load.
   */
  public AtomicReference<String> requestId = new AtomicReference<>();
}

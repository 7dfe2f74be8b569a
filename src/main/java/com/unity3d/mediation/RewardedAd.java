package com.unity3d.mediation;

import android.app.Activity;
import android.os.SystemClock;

import sdk.mediation.internal.AdNetworkRegistry;
import sdk.mediation.internal.AdUnitConfigurationException;
import sdk.mediation.internal.ConsentProvider;
import sdk.mediation.internal.MediationSdk;
import sdk.mediation.internal.RewardedAdShowHandler;
import sdk.mediation.internal.ServiceProvider;
import sdk.mediation.internal.WaterfallBuilder;
import sdk.mediation.internal.adapters.AdapterInitializer;
import sdk.mediation.internal.config.ConfigValues;
import sdk.mediation.internal.config.ConfigurationClient;
import sdk.mediation.internal.config.ConsentPerPrivacyLaw;
import sdk.mediation.internal.device.DeviceInfo;
import sdk.mediation.internal.state.AdStateMachine;
import sdk.mediation.internal.tracking.AdUnitConfiguration;
import sdk.mediation.internal.tracking.AnalyticsEvents;
import sdk.mediation.internal.tracking.MetricsReporter;
import sdk.mediation.internal.tracking.ResponseAdUnitConfiguration;
import sdk.mediation.internal.tracking.proto.metrics.MetricsModel;
import sdk.mediation.internal.waterfall.AdInstanceMetadata;
import sdk.mediation.internal.waterfall.AdNetworkLoader;
import sdk.mediation.internal.waterfall.Waterfall;
import sdk.mediation.internal.waterfall.WaterfallListener;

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

  public void loadAd(final IRewardedAdLoadListener listener) {

    if (listener == null) {
      throw new IllegalArgumentException("You must pass in a valid IRewardedLoadListener.");
    }

    // Bail out unless the state machine allows a load.
    if (!adStateMachine.startLoad()) {
      return;
    }

    /** Record the start of a load */
    loadStartTimeMs = SystemClock.elapsedRealtime();
    // A fresh request id is set for every accepted load. The analytics sent for this load's
    // configuration, waterfall, instance and show events all read this value.
    requestId.set(UUID.randomUUID().toString());

    /** Send Load Starting Analytics. */
    analytics.sendLoadRequested(
        sdk.getGameId(),
        adUnitId,
        requestId.get(),
        sdk.getInstallationId()
    );

    /** Send Load Starting Metrics. */
    metricsReporter.reportLoadStarted(
        sdk.getGameId(),
        MetricsModel.AdUnitFormat.AD_UNIT_FORMAT_REWARDED,
        adUnitId
    );

    // Consent is read here on the calling thread, before the hand-off, so the background fetch
    // uses the consent as it stood when the load was requested.
    final ArrayList<ConsentPerPrivacyLaw> consent = consentProvider.getConsent();

    // The configuration fetch does network I/O, so it runs on the executor. Every listener
    // callback is posted back to the UI thread with runOnUiThread.
    executor.submit(() ->
        loadWithConsent(
            consent,
            listener
        )
    );

    // Adapter initialization is queued as a separate task after the load task. With a
    // multi-threaded executor, the two tasks may run concurrently.
    executor.submit(this::initializeAdapter);
  }

  private void loadWithConsent(
      final ArrayList<ConsentPerPrivacyLaw> consent,
      final IRewardedAdLoadListener listener) {

    fetchAndLoad(
        sdk.getGameId(),
        adUnitId,
        packageName,
        consent,
        listener,
        DataPrivacy.a(activity));
  }

  /**
   * This runs on the executor thread. Every path ends by returning the state machine to UNLOADED
   * or by starting the waterfall, which later settles the state itself.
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

      Logger.finer(response.toString());

      final Sdk.ConfigurationResponse.AdUnit adUnit = response.getAdUnit();
      // A missing ad unit in the response is treated as a configuration failure, so the listener
      // receives NETWORK_ERROR.
      if (adUnit == null) {
        throw new AdUnitConfigurationException("Requested Ad Unit was not found.");
      }

      // Only REWARDED ad units are accepted. A unit of any other format is rejected the same way
      // as a missing one.
      if (!adUnit.getAdUnitFormat().equals(Enums.AdUnitFormat.REWARDED)) {
        throw new AdUnitConfigurationException("Requested Ad Unit has incorrect format.");
      }

      /** Send configuration received event. */
      this.analytics.sendConfigurationReceived(
          gameId,
          adUnitId,
          requestId.get(),
          sdk.getInstallationId()
      );

      /** Store the ad unit configuration. */
      adUnitConfig.set(new ResponseAdUnitConfiguration(response));
      // The configuration is stored before the waterfall starts because the waterfall callbacks
      // and show() read the configuration id from adUnitConfig.
      loadMediationAd(listener, response, adUnitConfig.get());

    } catch (final AdUnitConfigurationException configException) {

      // Back to unloaded.
      adStateMachine.setState(AdState.UNLOADED);
      activity.runOnUiThread(() -> notifyNetworkError(listener, configException));
      Logger.severe("Exception raised while retrieving the Ad Unit Configuration: " + configException);

      /** metricsReporter with no config info, load failed */
      this.metricsReporter.reportLoadFailed(sdk.getGameId(),
          MetricsModel.AdUnitFormat.AD_UNIT_FORMAT_REWARDED,
          this.adUnitId,
          "00000000-0000-0000-0000-000000000000",
          LoadError.NETWORK_ERROR,
          loadStartTimeMs
      );
      // The start time is cleared after each terminal outcome, so a stale start time cannot be
      // reported by a later load.
      loadStartTimeMs = 0;

    } catch (Exception e) {
      // Back to unloaded.
      adStateMachine.setState(AdState.UNLOADED);
      activity.runOnUiThread(() -> notifyUnknownError(listener));
      Logger.severe("Unknown error occurred while making load request in ad unit: ", e);

      /** metricsReporter with no config info, load failed */
      this.metricsReporter.reportLoadFailed(sdk.getGameId(),
          MetricsModel.AdUnitFormat.AD_UNIT_FORMAT_REWARDED,
          this.adUnitId,
          "00000000-0000-0000-0000-000000000000",
          LoadError.UNKNOWN,
          loadStartTimeMs
      );
      loadStartTimeMs = 0;
    }
  }

  /**
   * Only IOException is translated into AdUnitConfigurationException. That exception reaches
   * fetchAndLoad's first catch and is reported as a network error.
   */
  public final Sdk.ConfigurationResponse fetchConfiguration(
      final String gameId,
      final String adUnitId,
      final String packageName,
      final ArrayList<ConsentPerPrivacyLaw> consent,
      final Map<DataPrivacyLaw, ConsentStatus> dataPrivacy) throws AdUnitConfigurationException {
    try {
      analytics.sendConfigurationRequested(
          gameId,
          adUnitId,
          requestId.get(),
          sdk.getInstallationId()
      );

      return configurationClient.fetchConfiguration(
          gameId,
          adUnitId,
          packageName,
          consent,
          dataPrivacy,
          sdk.getInstallationId()
      );
    } catch (final IOException e) {
      // The failure event is sent before rethrowing, so analytics records the failed fetch even
      // though the caller handles the exception.
      analytics.sendConfigurationFailed(
          gameId,
          adUnitId,
          requestId.get(),
          sdk.getInstallationId()
      );

      throw new AdUnitConfigurationException(
          "Failed to fetch Ad Unit due to connectivity issues: " + e.getMessage(),
          e
      );
    }
  }

  /**
   * This fills the shared impression data builder with the values known from the configuration.
   * Network-specific fields are filled only once an instance loads.
   */
  public final void loadMediationAd(IRewardedAdLoadListener listener,
                                    Sdk.ConfigurationResponse response,
                                    AdUnitConfiguration adUnitConfig) {
    // Setup all the common things.
    impressionData.adUnitId = adUnitId;
    impressionData.deviceId = deviceInfo.getDeviceId();
    impressionData.isoCountryCode = response.getIsoCountryCode();
    impressionData.setAdUnitFormat(response.getAdUnit().getAdUnitFormat());
    impressionData.adUnitName = response.getAdUnit().getAdUnitName();
    impressionData.configurationId = adUnitConfig.getConfigurationId();

    // This flag is captured per load and passed to the show handler, so it reflects the most
    // recent configuration.
    impressionReportingEnabled = response.getEnableImpressionReporting();

    // The waterfall is built from the same response whose format was already checked in
    // fetchAndLoad.
    final Waterfall waterfall = new WaterfallBuilder(response).build();

    /** Send Load Started Event. */
    analytics.sendWaterfallStarted(this.adUnitConfig.get(), sdk.getGameId(), adUnitId, requestId.get(), sdk.getInstallationId());

    adNetworkLoader.load(
        new WaterfallListener<IMediationRewardedAd>() {

          @Override
          public void onInstanceLoadStarted(
              String adInstanceId,
              AdNetwork adNetwork,
              Enums.UsageType adMarkupType) {
            analytics.sendInstanceLoadStarted(adInstanceId, adNetwork, adUnitConfig,sdk.getGameId(), adUnitId, requestId.get(), adMarkupType, sdk.getInstallationId());
          }

          @Override
          public void onInstanceLoadFailed(
              String adInstanceId,
              AdNetwork adNetwork,
              Enums.UsageType adMarkupType) {
            analytics.sendInstanceLoadFailed(adInstanceId, adNetwork, adUnitConfig,sdk.getGameId(), adUnitId, requestId.get(), adMarkupType, sdk.getInstallationId());
          }

          @Override
          public void onWaterfallFailed(
              LoadError error,
              String message) {
            // For completion, no adInstanceId
            analytics.sendWaterfallFailed(adUnitConfig, sdk.getGameId(), adUnitId, requestId.get(), sdk.getInstallationId());

            metricsReporter.reportLoadFailed(sdk.getGameId(),
                MetricsModel.AdUnitFormat.AD_UNIT_FORMAT_REWARDED,
                adUnitId,
                RewardedAd.this.adUnitConfig.get().getConfigurationId(),
                error,
                loadStartTimeMs
            );

            // Back to unloaded.
            adStateMachine.setState(AdState.UNLOADED);
            activity.runOnUiThread(() -> notifyFailedLoad(listener, error, message));

            loadStartTimeMs = 0;
          }

          @Override
          public void onAdLoaded(
              IMediationRewardedAd mediationRewardedAd,
              String adInstanceId,
              AdNetwork adNetwork,
              AdInstanceMetadata metaData,
              Enums.UsageType adMarkupType) {

            // The loaded ad and its identifiers are stored before the state becomes LOADED, so a
            // show() accepted afterwards finds them set.
            mediationAd.set(mediationRewardedAd);
            RewardedAd.this.adInstanceId.set(adInstanceId);
            RewardedAd.this.adNetwork.set(adNetwork);
            usageType.set(adMarkupType);

            impressionData.adSourceName = metaData.adSourceName;
            // Revenue arrives in micros and is divided by one million, so 1500000 micros becomes
            // "1.5"; toPlainString keeps small values such as 1 micro as "0.000001" rather than
            // scientific notation.
            impressionData.revenue = BigDecimal.valueOf(metaData.revenueMicros / 1E6d).toPlainString();
            impressionData.revenueMicros = String.valueOf(metaData.revenueMicros);
            impressionData.precision = ConfigValues.nameOf(metaData.precision);
            impressionData.lineItemId = metaData.lineItemId;
            impressionData.lineItemName = metaData.lineItemName;
            impressionData.lineItemType = metaData.lineItemType.getValueDescriptor().c();
            impressionData.adSourceInstance = mediationRewardedAd.getAdSourceInstance();
            impressionData.adSourceType = metaData.adSourceType.getValueDescriptor().c();

            // Now loaded.
            adStateMachine.setState(AdState.LOADED);
            activity.runOnUiThread(() -> notifyLoaded(listener));

            // Send load succeeded event.
            analytics.sendInstanceLoadSucceeded(adInstanceId, adNetwork, adUnitConfig,sdk.getGameId(), adUnitId, requestId.get(), adMarkupType, sdk.getInstallationId());

            // Send Metrics.
            metricsReporter.reportLoadSucceeded(sdk.getGameId(),
                MetricsModel.AdUnitFormat.AD_UNIT_FORMAT_REWARDED,
                adUnitId,
                RewardedAd.this.adUnitConfig.get().getConfigurationId(),
                adNetwork,
                usageType.get(),
                loadStartTimeMs
            );
            loadStartTimeMs = 0;
            // The load time is recorded so that show() can report how long the ad waited before
            // being shown.
            loadedTimeMs = SystemClock.elapsedRealtime();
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
        this.adUnitConfig.get().getConfigurationId(),
        sdk.getGameId(),
        adUnitId,
        30000L
    );
  }

  public AdState getAdState() {
    return adStateMachine.adState.get();
  }

  private void notifyNetworkError(IRewardedAdLoadListener listener, AdUnitConfigurationException configException) {
    listener.onRewardedFailedLoad(this, LoadError.NETWORK_ERROR, configException.getMessage());
  }

  private void initializeAdapter() {
    adInitializer.initialize(activity);
  }

  private void notifyUnknownError(IRewardedAdLoadListener listener) {
    listener.onRewardedFailedLoad(this,
        LoadError.UNKNOWN,
        "Unknown error occurred while making load request in ad unit");
  }

  public void show(final IRewardedAdShowListener listener) {

    if (listener == null) {
      throw new IllegalArgumentException("You must pass in a valid IRewardedShowListener.");
    }
    // startShow refusing the request means the call is silently dropped, with no callback to the
    // listener.
    if (!adStateMachine.startShow()) {
      return;
    }

    analytics.sendShowRequested(
        sdk.getGameId(),
        adUnitId,
        requestId.get(),
        sdk.getInstallationId()
    );

    // If the state machine allowed the show but no ad is held, the show fails with AD_NOT_LOADED
    // and the state returns to UNLOADED.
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

      // The show handler receives snapshots of the current instance, network and request data.
      // Those values are read once here, when the handler is constructed.
      mediationAd.get().show(activity, mediationRewardedAdShowListener);

      metricsReporter.reportShowStarted(sdk.getGameId(),
          MetricsModel.AdUnitFormat.AD_UNIT_FORMAT_REWARDED,
          adUnitId,
          adUnitConfig.get().getConfigurationId(),
          adNetwork.get(),
          usageType.get(),
          loadedTimeMs
      );
      // The loaded time is cleared once the show starts, so a later show reports no stale wait
      // time.
      loadedTimeMs = 0;

    } else {
      metricsReporter.reportShowFailed(sdk.getGameId(),
          MetricsModel.AdUnitFormat.AD_UNIT_FORMAT_REWARDED,
          adUnitId,
          adUnitConfig.get().getConfigurationId(),
          adInstanceId.get(),
          adNetwork.get(),
          usageType.get(),
          ShowError.AD_NOT_LOADED
      );

      // Back to unloaded.
      adStateMachine.setState(AdState.UNLOADED);
      // This callback is made directly on the calling thread, unlike the load callbacks, which are
      // posted to the UI thread.
      listener.onRewardedFailedShow(this, ShowError.AD_NOT_LOADED,
          "Ad failed to show because the mediation ad was null.");
    }
  }

  /**
   * This constructor takes all collaborators from the shared ServiceProvider instance. The other
   * constructor allows them to be supplied directly.
   */
  public RewardedAd(final Activity activity,
                    final String adUnitId) {
    this(activity,
        adUnitId,
        ((ServiceProvider) ServiceProvider.instance).getConfigurationClient(),
        ((ServiceProvider) ServiceProvider.instance).getExecutor(),
        ((ServiceProvider) ServiceProvider.instance).getMetricsReporter(),
        ((ServiceProvider) ServiceProvider.instance).getAnalytics(),
        ((ServiceProvider) ServiceProvider.instance).getConsentProvider(),
        ((ServiceProvider) ServiceProvider.instance).getSdk(),
        ((ServiceProvider) ServiceProvider.instance).getAdapterInitializer(),
        ((ServiceProvider) ServiceProvider.instance).getDeviceInfo()
    );
  }

  public RewardedAd(final Activity activity,
                    final String adUnitId,
                    final ConfigurationClient configurationClient,
                    final ExecutorService executor,
                    final MetricsReporter metricsReporter,
                    final AnalyticsEvents analytics,
                    final ConsentProvider consentProvider,
                    final MediationSdk sdk,
                    final AdapterInitializer adInitializer,
                    final DeviceInfo deviceInfo) {

    // All dependencies are required. A null argument throws NullPointerException before any
    // metrics are reported.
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
    // The creation metric is reported before the state machine and loader exist, so it depends
    // only on the fields assigned above.
    this.metricsReporter.reportAdCreated(getGameId(),
        MetricsModel.AdUnitFormat.AD_UNIT_FORMAT_REWARDED,
        adUnitId
    );

    this.adStateMachine = new AdStateMachine(adUnitId);
    this.adNetworkRegistry = new AdNetworkRegistry(this.activity);
    this.adNetworkLoader = new AdNetworkLoader(this.executor, metricsReporter);

    this.impressionData = new ImpressionData.Builder();
    this.packageName = this.activity.getPackageName();
  }

  public final String getGameId() {
    return sdk.getGameId();
  }

  /**
   * This is the public entry point. The load is deferred until the SDK reports that initialization
   * has completed. If initialization fails, the listener receives SDK_NOT_INITIALIZED.
   */
  public void load(final IRewardedAdLoadListener listener) {

    sdk.addInitializationListener(new IInitializationListener() {
      @Override
      public void onInitializationComplete() {
        loadAd(listener);
      }

      @Override
      public void onInitializationFailed(SdkInitializationError sdkInitializationError, String s) {
        listener.onRewardedFailedLoad(RewardedAd.this, LoadError.SDK_NOT_INITIALIZED, s);
      }
    });
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  // Static parameters
  public final ExecutorService executor;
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
  public final AdStateMachine adStateMachine;
  public final AdapterInitializer adInitializer;
  public final MediationSdk sdk;
  public final ImpressionData.Builder impressionData;
  public final ConfigurationClient configurationClient;
  public final ConsentProvider consentProvider;
  public final DeviceInfo deviceInfo;
  public final AdNetworkRegistry adNetworkRegistry;
  public final AdNetworkLoader adNetworkLoader;
  public final AnalyticsEvents analytics;
  public final MetricsReporter metricsReporter;

  // Configuration from Ad Unit response.
  public final AtomicReference<AdUnitConfiguration> adUnitConfig = new AtomicReference<>();

  public volatile boolean impressionReportingEnabled = false;

  /**
   * These two fields are plain longs written from executor and UI threads, and 0 means no load or
   * show is being timed.
   */
  public long loadStartTimeMs = 0;
  public long loadedTimeMs = 0;
  public AtomicReference<String> requestId = new AtomicReference<>();
}

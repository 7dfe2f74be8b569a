/*
 * Loads and shows one interstitial ad through a mediation waterfall. load waits for SDK
 * initialization, then startLoad stamps a request id and start time and submits two executor
 * tasks: one fetches and checks the ad unit configuration through performLoad and
 * fetchConfiguration, the other loads the network adapters. A valid configuration flows into
 * onConfigurationLoaded, which fills the impression builder and runs the load manager. Its
 * waterfall callbacks store the winning ad, source, network and usage type in atomic references
 * and move the state holder to LOADED or UNLOADED. show reads those references, and load results
 * reach the caller's listener on the activity's UI thread.
 */
package com.unity3d.mediation;

import android.app.Activity;
import android.os.SystemClock;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import mediation.sdk.core.AdapterContext;
import mediation.sdk.core.ConfigurationException;
import mediation.sdk.core.LoadRequestFactory;
import mediation.sdk.core.MediationInterstitialShowListener;
import mediation.sdk.core.SdkManager;
import mediation.sdk.core.ServiceProvider;
import mediation.sdk.core.SignalsCollector;
import mediation.sdk.core.adapters.AdapterLoader;
import mediation.sdk.core.analytics.AdUnitConfiguration;
import mediation.sdk.core.analytics.AnalyticsReporter;
import mediation.sdk.core.analytics.EventLogger;
import mediation.sdk.core.analytics.ResponseAdUnitConfiguration;
import mediation.sdk.core.analytics.diagnostic.events.DiagnosticEvents;
import mediation.sdk.core.config.ConfigurationService;
import mediation.sdk.core.config.CurrencyConverter;
import mediation.sdk.core.config.Signal;
import mediation.sdk.core.device.DeviceInfoProvider;
import mediation.sdk.core.state.AdStateHolder;
import mediation.sdk.core.waterfall.AdInfo;
import mediation.sdk.core.waterfall.DefaultLoadManager;
import mediation.sdk.core.waterfall.LoadManager;
import mediation.sdk.core.waterfall.LoadRequest;
import mediation.sdk.core.waterfall.WaterfallListener;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public class InterstitialAd {
    @NonNull
    public final Activity activity;

    @NonNull
    public final String adUnitId;

    @NonNull
    public final SdkManager sdk;

    @NonNull
    public final SignalsCollector signalProvider;

    @NonNull
    public final EventLogger eventLogger;

    @NonNull
    public final ExecutorService executor;

    @NonNull
    public final AnalyticsReporter analytics;

    @NonNull
    public final String packageName;

    @NonNull
    public final AdStateHolder adStateHolder;

    @NonNull
    public final AdapterLoader loader;

    @NonNull
    public final ConfigurationService configService;

    @NonNull
    public final AdapterContext adapterConfig;

    @NonNull
    public final LoadManager loadManager;

    @NonNull
    public final DeviceInfoProvider deviceInfo;

    @NonNull
    public final ImpressionData.Builder impressionBuilder;

    /**
     * Written by the waterfall's onLoaded callback on a worker thread and read by show; while it
     * is still null, show reports AD_NOT_LOADED instead of showing.
     */
    @Nullable
    public final AtomicReference<IMediationInterstitialAd> mediationAd = new AtomicReference<>();

    /**
     * Source id, network and usage type are all set together in onLoaded and passed into the show
     * listener and show events.
     */
    @Nullable
    public final AtomicReference<String> adSourceId = new AtomicReference<>();

    @Nullable
    public final AtomicReference<AdNetwork> adNetwork = new AtomicReference<>();

    @Nullable
    public final AtomicReference<Enums.UsageType> usageType = new AtomicReference<>();

    /**
     * Set in performLoad before the waterfall starts, so waterfall callbacks and show can read its
     * id through get().
     */
    @Nullable
    public final AtomicReference<AdUnitConfiguration> adUnitConfig = new AtomicReference<>();
    /**
     * Volatile because onConfigurationLoaded writes it on a worker thread and show reads it on the
     * caller's thread; it comes straight from the configuration response.
     */
    public volatile boolean impressionReportingEnabled = false;

    /**
     * Elapsed-realtime start of the current load, passed to the success or failure event and then
     * reset to 0 on each outcome.
     */
    public long loadStartTime = 0;
    /**
     * Elapsed-realtime moment the ad loaded, passed to the show event and cleared right after so a
     * later show cannot report it again.
     */
    public long loadedTimestamp = 0;

    /**
     * A fresh random id per load, shared by every analytics call of that load and of the show that
     * follows.
     */
    public AtomicReference<String> requestId = new AtomicReference<>();

    /**
     * Takes every collaborator from the shared ServiceProvider instance; only the activity and ad
     * unit id come from the caller.
     */
    public InterstitialAd(@NonNull Activity activity,
                          @NonNull String adUnitId) {
        this(activity,
                adUnitId,
                ServiceProvider.instance.getConfigurationService(),
                ServiceProvider.instance.getExecutorService(),
                ServiceProvider.instance.getEventLogger(),
                ServiceProvider.instance.getAnalyticsReporter(),
                ServiceProvider.instance.getSignalsCollector(),
                ServiceProvider.instance.getSdkManager(),
                ServiceProvider.instance.getAdapterLoader(),
                ServiceProvider.instance.getDeviceInfoProvider());
    }

    /**
     * Each injected collaborator is null-checked, so a null argument throws NullPointerException
     * before any state is built.
     */
    @VisibleForTesting
    public InterstitialAd(@NonNull Activity activity,
                          @NonNull String adUnitId,
                          @NonNull ConfigurationService configService,
                          @NonNull ExecutorService executor,
                          @NonNull EventLogger eventLogger,
                          @NonNull AnalyticsReporter analytics,
                          @NonNull SignalsCollector signalProvider,
                          @NonNull SdkManager sdk,
                          @NonNull AdapterLoader loader,
                          @NonNull DeviceInfoProvider deviceInfo) {
        this.activity = Objects.requireNonNull(activity);
        this.adUnitId = Objects.requireNonNull(adUnitId);
        this.sdk = Objects.requireNonNull(sdk);
        this.configService = Objects.requireNonNull(configService);
        this.executor = Objects.requireNonNull(executor);
        this.analytics = Objects.requireNonNull(analytics);
        this.signalProvider = Objects.requireNonNull(signalProvider);
        this.loader = Objects.requireNonNull(loader);

        this.eventLogger = Objects.requireNonNull(eventLogger);
        // getGameId reads sdk, so sdk must already be assigned above; moving this call earlier
        // would fail with a NullPointerException.
        this.eventLogger.logAdUnitCreated(getGameId(),
                DiagnosticEvents.AdFormat.AD_UNIT_FORMAT_INTERSTITIAL,
                adUnitId);

        this.deviceInfo = Objects.requireNonNull(deviceInfo);
        // State holder, adapter context and load manager are created per ad instance, while the
        // load manager shares the injected executor.
        this.adStateHolder = new AdStateHolder(adUnitId);
        this.adapterConfig = new AdapterContext(activity);
        this.loadManager = new DefaultLoadManager(this.executor, eventLogger);
        this.impressionBuilder = new ImpressionData.Builder();
        // Captured once here and sent with every configuration request.
        this.packageName = activity.getPackageName();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Loading only proceeds through the initialization listener; if initialization fails, the
     * caller's listener gets SDK_NOT_INITIALIZED with the SDK's message, and the null-listener
     * check happens later in startLoad.
     */
    @AnyThread
    public void load(IInterstitialAdLoadListener listener) {
        sdk.addInitializationListener(new IInitializationListener() {
            @Override
            public void onInitializationComplete() {
                startLoad(listener);
            }

            @Override
            public void onInitializationFailed(@NonNull SdkInitializationError sdkInitializationError,
                                               @NonNull String message) {
                listener.onInterstitialFailedLoad(InterstitialAd.this,
                        LoadError.SDK_NOT_INITIALIZED,
                        message);
            }
        });
    }

    /**
     * Starts loading the ad once the SDK is initialized.
     */
    @AnyThread
    public void startLoad(IInterstitialAdLoadListener listener) {
        // A null listener is rejected up front, since every load outcome is reported only through
        // it.
        if(listener == null){
            throw new IllegalArgumentException("You must pass in a valid IInterstitialLoadListener.");
        }

        // When the state holder refuses a load, the call returns without notifying the listener.
        if(adStateHolder.canLoad()) {
            loadStartTime = SystemClock.elapsedRealtime();

            // A new id per attempt lets all analytics events of this load and its show be matched
            // to each other.
            requestId.set(UUID.randomUUID().toString());

            analytics.onLoadRequested(getGameId(),
                    adUnitId,
                    requestId.get(),
                    sdk.getInstallationId());

            //Log event load start
            eventLogger.logLoadStart(getGameId(),
                    DiagnosticEvents.AdFormat.AD_UNIT_FORMAT_INTERSTITIAL,
                    adUnitId);

            // Signals are collected on the calling thread before either task is queued, and the
            // configuration task uses this list.
            final ArrayList<Signal> signals = signalProvider.collectSignals();

            // Request the ad unit configuration
            executor.submit(new Runnable() {
                public void run() {
                    requestAdUnit(signals, listener);
                }
            });

            // Load the mediation adapters on a separate task
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    loadAdapters();
                }
            });
        }
    }

    /**
     * Rejects a null listener, then, when the state holder allows a show, either shows the stored
     * adapter ad or reports AD_NOT_LOADED and resets the state.
     */
    @AnyThread
    public void show(
            final IInterstitialAdShowListener listener){
        if (listener == null) {
            throw new IllegalArgumentException("You must pass in a valid IInterstitialShowListener.");
        }

        if(adStateHolder.canShow()) {

            analytics.onShowRequested(getGameId(),
                    adUnitId,
                    requestId.get(),
                    sdk.getInstallationId());

            // Read once into a local, so the null check and the show call act on the same ad even
            // if another load replaces the reference.
            final IMediationInterstitialAd storedAd = mediationAd.get();
            if(storedAd != null) {
                // The show listener receives the source, network, configuration, request id and
                // usage type values read at this moment.
                MediationInterstitialShowListener showListener = new MediationInterstitialShowListener(
                        this,
                        listener,
                        analytics,
                        eventLogger,
                        adSourceId.get(),
                        adNetwork.get(),
                        adUnitId,
                        sdk.getGameId(),
                        impressionBuilder,
                        adUnitConfig.get(),
                        impressionReportingEnabled,
                        requestId.get(),
                        usageType.get(),
                        sdk.getInstallationId(),
                        activity);
                storedAd.show(activity, showListener);

                //Log event show success for mediated SDK
                eventLogger.logShow(getGameId(),
                        DiagnosticEvents.AdFormat.AD_UNIT_FORMAT_INTERSTITIAL,
                        adUnitId,
                        adUnitConfig.get().getId(),
                        adNetwork.get(),
                        usageType.get(),
                        loadedTimestamp);
                // Cleared so a second show event does not reuse this load's timestamp.
                loadedTimestamp = 0;
            } else {
                //Log event show failure due to ad not loaded
                eventLogger.logShowFailure(getGameId(),
                        DiagnosticEvents.AdFormat.AD_UNIT_FORMAT_INTERSTITIAL,
                        adUnitId,
                        adUnitConfig.get().getId(),
                        adSourceId.get(),
                        adNetwork.get(),
                        usageType.get(),
                        ShowError.AD_NOT_LOADED);

                // The state goes back to UNLOADED before the failure is reported, and this
                // callback runs on the caller's thread rather than being posted to the UI thread.
                adStateHolder.setState(AdState.UNLOADED);
                listener.onInterstitialFailedShow(this,
                        ShowError.AD_NOT_LOADED,
                        "Ad failed to show because the mediation ad was null.");
            }
        }
    }

    /**
     * Reads the holder's current state directly, so it reflects writes made by worker threads.
     */
    public AdState getAdState(){
        return adStateHolder.state.get();
    }

    /**
     * Runs on the executor: fetches the configuration, requires an ad unit of INTERSTITIAL format,
     * stores it and starts the waterfall. Any ConfigurationException, including a missing or
     * wrongly formatted ad unit, is reported as NETWORK_ERROR, and any other exception, including
     * one thrown inside onConfigurationLoaded, as UNKNOWN. Both paths reset the start time and the
     * state and notify on the UI thread.
     */
    public final void performLoad(
            String gameId,
            String adUnitId,
            String packageName,
            ArrayList<Signal> signals,
            IInterstitialAdLoadListener listener,
            @NonNull Map<DataPrivacyLaw, ConsentStatus> dataPrivacyConsent) {
        try {
            Sdk.ConfigurationResponse configurationResponse = fetchConfiguration(gameId,
                    adUnitId,
                    packageName,
                    signals,
                    dataPrivacyConsent);

            // The full response is logged only at the finer level.
            Logger.finer(configurationResponse.toString());

            Sdk.ConfigurationResponse.AdUnit adUnit = configurationResponse.getAdUnit();

            // Ensure the ad unit was actually present in the ad unit response
            if (adUnit == null) {

                throw new ConfigurationException("Requested Ad Unit was not found.");
            }

            // Ensure the ad unit was the interstitial type
            if (!adUnit.getAdUnitFormat().equals(Enums.AdUnitFormat.INTERSTITIAL)) {
                throw new ConfigurationException("Requested Ad Unit has incorrect format.");
            }

            // Reached only after both checks pass, so rejected responses never record a received
            // configuration.
            analytics.onConfigurationReceived(gameId,
                    adUnitId,
                    requestId.get(),
                    sdk.getInstallationId());

            // Stored before onConfigurationLoaded runs, because its callbacks and show read the id
            // through this reference rather than the parameter.
            adUnitConfig.set(new ResponseAdUnitConfiguration(configurationResponse));

            onConfigurationLoaded(listener, configurationResponse, adUnitConfig.get());
        } catch (ConfigurationException e) {
            Logger.severe("Exception raised while retrieving the Ad Unit Configuration: " + e);

            eventLogger.logLoadFailure(getGameId(),
                    DiagnosticEvents.AdFormat.AD_UNIT_FORMAT_INTERSTITIAL,
                    this.adUnitId,
                    "00000000-0000-0000-0000-000000000000",
                    LoadError.NETWORK_ERROR,
                    loadStartTime);
            loadStartTime = 0;
            adStateHolder.setState(AdState.UNLOADED);

            // Posted to the UI thread so the listener never runs on the executor thread.
            activity.runOnUiThread(() -> notifyLoadFailed(listener, e));
        } catch (Exception e) {
            Logger.severe("Unknown error occurred while making load request in ad unit: ", e);
            eventLogger.logLoadFailure(getGameId(),
                    DiagnosticEvents.AdFormat.AD_UNIT_FORMAT_INTERSTITIAL,
                    this.adUnitId,
                    "00000000-0000-0000-0000-000000000000",
                    LoadError.UNKNOWN,
                    loadStartTime);
            loadStartTime = 0;
            adStateHolder.setState(AdState.UNLOADED);

            activity.runOnUiThread(() -> notifyUnknownLoadFailure(listener));
        }
    }

    /**
     * Fills the impression fields known from the configuration, builds the load request from the
     * same response and hands both to the load manager. Source-specific impression fields and the
     * stored ad are filled in later by the onLoaded callback.
     */
    public final void onConfigurationLoaded(@NonNull IInterstitialAdLoadListener listener,
                                       @NonNull Sdk.ConfigurationResponse configurationResponse,
                                       @NonNull final AdUnitConfiguration config) {
        impressionBuilder.adUnitId = adUnitId;
        impressionBuilder.appVersion = deviceInfo.getAppVersion();
        impressionBuilder.country = configurationResponse.getIsoCountryCode();
        impressionBuilder.setAdUnitFormat(configurationResponse.getAdUnit().getAdUnitFormat());
        impressionBuilder.adUnitName = configurationResponse.getAdUnit().getAdUnitName();
        // The configuration's id doubles as the impression id.
        impressionBuilder.impressionId = config.getId();
        impressionReportingEnabled = configurationResponse.getEnableImpressionReporting();

        // The waterfall request is built from the whole configuration response, not only the ad
        // unit.
        LoadRequest loadRequest = new LoadRequestFactory(configurationResponse).create();

        analytics.onWaterfallStarted(adUnitConfig.get(),
                sdk.getGameId(),
                adUnitId,
                requestId.get(),
                sdk.getInstallationId());

        // Per-source start and failure callbacks only forward to analytics; only onLoadFailed and
        // onLoaded change state or notify the caller.
        loadManager.load(new WaterfallListener<IMediationInterstitialAd>() {
                          @Override
                          public void onAdSourceLoadStarted(String adSourceId, AdNetwork adNetwork, Enums.UsageType usageType) {
                                analytics.onAdSourceLoadStarted(adSourceId,
                                        adNetwork,
                                        config,
                                        sdk.getGameId(),
                                        adUnitId,
                                        requestId.get(),
                                        usageType,
                                        sdk.getInstallationId());

                          }

                          @Override
                          public void onAdSourceLoadFailed(String adSourceId, AdNetwork adNetwork, Enums.UsageType usageType) {
                                analytics.onAdSourceLoadFailed(adSourceId,
                                        adNetwork,
                                        config,
                                        sdk.getGameId(),
                                        adUnitId,
                                        requestId.get(),
                                        usageType,
                                        sdk.getInstallationId());
                          }

                          @Override
                          public void onLoadFailed(@NonNull LoadError loadError, @NonNull String message) {
                              analytics.onWaterfallFailed(config,
                                      sdk.getGameId(),
                                      adUnitId,
                                      requestId.get(),
                                      sdk.getInstallationId());

                              //Log event load failure
                              eventLogger.logLoadFailure(getGameId(),
                                      DiagnosticEvents.AdFormat.AD_UNIT_FORMAT_INTERSTITIAL,
                                      adUnitId,
                                      adUnitConfig.get().getId(),
                                      loadError,
                                      loadStartTime);
                              // Reset before the state change, so the next load starts from a
                              // cleared start time.
                              loadStartTime = 0;

                              adStateHolder.setState(AdState.UNLOADED);
                              activity.runOnUiThread(() -> notifyFailed(listener, loadError, message));
                          }

                          @Override
                          public void onLoaded(@NonNull IMediationInterstitialAd mediationAd,
                                        @NonNull String adSourceId,
                                        @NonNull AdNetwork adNetwork,
                                        @NonNull AdInfo adInfo,
                                        @NonNull Enums.UsageType usageType) {

                              // All references are written before the state becomes LOADED, so a
                              // show allowed by that state finds the ad and its details already
                              // set.
                              InterstitialAd.this.mediationAd.set(mediationAd);
                              InterstitialAd.this.adSourceId.set(adSourceId);
                              InterstitialAd.this.adNetwork.set(adNetwork);
                              InterstitialAd.this.usageType.set(usageType);

                              impressionBuilder.adSourceName = adInfo.adSourceName;
                              // Micros become units: 1500000 micros gives 1.5 and prints as "1.5";
                              // toPlainString keeps small values out of exponent form, so 1 micro
                              // prints as "0.0000010" instead of "1.0E-6".
                              impressionBuilder.revenue = BigDecimal.valueOf(adInfo.revenueMicros / 1000000d).toPlainString();
                              // The raw micro amount is kept as well, as a decimal string.
                              impressionBuilder.revenueMicros = String.valueOf(adInfo.revenueMicros);
                              impressionBuilder.currency = CurrencyConverter.toCurrencyCode(adInfo.currency);
                              impressionBuilder.lineItemId = adInfo.lineItemId;
                              impressionBuilder.lineItemName = adInfo.lineItemName;
                              // Priority and source type are stored by their enum names.
                              impressionBuilder.lineItemPriority = adInfo.lineItemPriority.name();
                              impressionBuilder.adSourceInstance = mediationAd.getAdSourceInstance();
                              impressionBuilder.adSourceType = adInfo.adSourceType.name();

                              analytics.onAdSourceLoaded(adSourceId,
                                      adNetwork,
                                      config,
                                      sdk.getGameId(),
                                      adUnitId,
                                      requestId.get(),
                                      usageType,
                                      sdk.getInstallationId());

                              //Log event response success
                              eventLogger.logLoadSuccess(getGameId(),
                                      DiagnosticEvents.AdFormat.AD_UNIT_FORMAT_INTERSTITIAL,
                                      adUnitId,
                                      adUnitConfig.get().getId(),
                                      adNetwork,
                                      InterstitialAd.this.usageType.get(),
                                      loadStartTime);
                              InterstitialAd.this.loadStartTime = 0;
                              // Recorded at success so the show event can use it; show clears it
                              // afterwards.
                              loadedTimestamp = SystemClock.elapsedRealtime();

                              adStateHolder.setState(AdState.LOADED);
                              // The LOADED state is set before the listener runs, so a show call
                              // made from the callback can pass the state check.
                              activity.runOnUiThread(() -> notifyLoaded(listener));
                          }
                      }, adapterConfig, loadRequest,
                adUnitConfig.get().getId(),
                sdk.getGameId(),
                adUnitId,
                30000L);
    }

    /**
     * Consent statuses are read from the activity when the task runs on the executor, not when
     * load was called.
     */
    private void requestAdUnit(ArrayList<Signal> signals, IInterstitialAdLoadListener listener) {
        this.performLoad(this.sdk.getGameId(),
                adUnitId,
                packageName,
                signals,
                listener,
                DataPrivacy.getConsentStatuses(activity));
    }



    /**
     * Adapter loading needs only the activity and runs on its own executor task.
     */
    private void loadAdapters() {
        loader.loadAdapters(activity);
    }

    /**
     * This and the other notify helpers are called only through runOnUiThread, so listener
     * callbacks run on the UI thread.
     */
    private void notifyLoaded(IInterstitialAdLoadListener listener) {
        listener.onInterstitialLoaded(InterstitialAd.this);
    }

    private void notifyFailed(IInterstitialAdLoadListener listener, @NonNull LoadError loadError, @NonNull String message) {
        listener.onInterstitialFailedLoad(this, loadError, message);
    }

    /**
     * Every configuration failure maps to NETWORK_ERROR here, using the exception's message as the
     * text.
     */
    private void notifyLoadFailed(IInterstitialAdLoadListener listener, ConfigurationException e) {
        listener.onInterstitialFailedLoad(this,
                LoadError.NETWORK_ERROR,
                e.getMessage());
    }

    /**
     * Uses a fixed message, since the underlying exception was only logged.
     */
    private void notifyUnknownLoadFailure(IInterstitialAdLoadListener listener) {
        listener.onInterstitialFailedLoad(this,
                LoadError.UNKNOWN,
                "Unknown error occurred while making load request in ad unit");
    }

    /**
     * Reports the request to analytics, then delegates to the configuration service with the SDK's
     * installation id. An IOException is reported as a failed request and rethrown as a
     * ConfigurationException that keeps the cause, so performLoad treats it as NETWORK_ERROR;
     * other exceptions pass through unchanged and end up as UNKNOWN.
     */
    public final Sdk.ConfigurationResponse fetchConfiguration(@NonNull String gameId,
                                                         @NonNull String adUnitId,
                                                         @NonNull String packageName,
                                                         @NonNull ArrayList<Signal> signals,
                                                         Map<DataPrivacyLaw, ConsentStatus> dataPrivacyConsent)
        throws ConfigurationException {
        // Forward to Config Service
        try {
            analytics.onConfigurationRequested(
                    gameId,
                    adUnitId,
                    requestId.get(),
                    sdk.getInstallationId());
            return configService.requestConfiguration(gameId,
                    adUnitId,
                    packageName,
                    signals,
                    dataPrivacyConsent,
                    sdk.getInstallationId());
        } catch (IOException e) {
            analytics.onConfigurationRequestFailed(
                    gameId,
                    adUnitId,
                    requestId.get(),
                    sdk.getInstallationId());
            // The original exception's message is appended to the text, so it also reaches the
            // listener through notifyLoadFailed.
            throw new ConfigurationException("Failed to fetch Ad Unit due to connectivity issues: "
                    + e.getMessage(), e);
        }
    }

    /**
     * Read from the SDK on every call rather than cached, so it reflects the SDK's current value.
     */
    public final String getGameId(){
        return sdk.getGameId();
    }

}

/*
 * Holds one process-wide set of the library's collaborators behind the static instance. Each is
 * created once, when the class is first used, and is handed out by its getter. SignalsCollector
 * and DeviceInfoProvider share the same SdkManager, so both see the context it stores once
 * initialized.
 */
package mediation.sdk.core;

import mediation.sdk.core.adapters.AdapterLoader;
import mediation.sdk.core.analytics.AnalyticsReporter;
import mediation.sdk.core.analytics.EventLogger;
import mediation.sdk.core.config.ConfigurationService;
import mediation.sdk.core.device.DeviceInfoProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The library's shared collaborators, which the ad units' short constructors take. */
public class ServiceProvider {
    public static final ServiceProvider instance = new ServiceProvider();

    private final ConfigurationService configurationService = new ConfigurationService();
    /**
     * A cached pool creates threads as needed and reuses idle ones. Its threads are daemons named
     * mediation-worker, so running work does not keep the process alive.
     */
    private final ExecutorService executorService = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "mediation-worker");
        thread.setDaemon(true);
        return thread;
    });
    private final EventLogger eventLogger = new EventLogger();
    private final AnalyticsReporter analyticsReporter = new AnalyticsReporter();
    /**
     * Declared before the two fields that take it. Field initializers run in textual order, so
     * moving it below them would hand them null.
     */
    private final SdkManager sdkManager = new SdkManager();
    private final SignalsCollector signalsCollector = new SignalsCollector(sdkManager);
    private final AdapterLoader adapterLoader = new AdapterLoader();
    private final DeviceInfoProvider deviceInfoProvider = new DeviceInfoProvider(sdkManager);

    public ConfigurationService getConfigurationService() {
        return configurationService;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }

    public EventLogger getEventLogger() {
        return eventLogger;
    }

    public AnalyticsReporter getAnalyticsReporter() {
        return analyticsReporter;
    }

    public SignalsCollector getSignalsCollector() {
        return signalsCollector;
    }

    public SdkManager getSdkManager() {
        return sdkManager;
    }

    public AdapterLoader getAdapterLoader() {
        return adapterLoader;
    }

    public DeviceInfoProvider getDeviceInfoProvider() {
        return deviceInfoProvider;
    }
}

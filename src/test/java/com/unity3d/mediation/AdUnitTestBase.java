package com.unity3d.mediation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mediation.sdk.core.ServiceProvider;
import mediation.sdk.core.config.ConfigurationService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import standin.configservice.ConfigurationServiceStandIn;

/**
 * Runs each test against a fresh configuration-service stand-in, with the library initialized,
 * and records the callbacks that the app hears.
 */
public abstract class AdUnitTestBase {
    protected ConfigurationServiceStandIn service;
    protected Activity activity;
    /**
     * Synchronized because the test thread polls it while callbacks may add to it from another
     * thread.
     */
    protected final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startService() throws Exception {
        service = ConfigurationServiceStandIn.start();
        // The library reads the service address from this property. It is cleared after each test
        // so it cannot reach the next one.
        System.setProperty(ConfigurationService.URL_PROPERTY, service.url());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceProvider.instance.getSdkManager().initialize(activity, "test-game");
    }

    @After
    public void stopService() {
        service.close();
        System.clearProperty(ConfigurationService.URL_PROPERTY);
    }

    /** Runs the main looper until the app has heard the given callbacks, then a little longer. */
    protected List<String> awaitEvents(int count) throws InterruptedException {
        // Gives up after ten seconds, so a missing callback fails the assertion instead of hanging
        // the test.
        long end = System.currentTimeMillis() + 10000;
        while (events.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // The extra pause and idle let any unexpected later callback arrive, so exact-list
        // assertions also catch extras. awaitEvents(0) is only this pause.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        // A copy, so callbacks arriving later do not change what the caller asserts on.
        return new ArrayList<>(events);
    }
}

/*
 * Two SdkManager instances represent two runs of the app. Both are initialized on the same
 * Application, and the second must report the same non-null installation id that the first one
 * has.
 */
package mediation.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {

    @Test
    public void theInstallationIdIsKeptAcrossRuns() {
        Application application = RuntimeEnvironment.getApplication();
        SdkManager firstRun = new SdkManager();
        firstRun.initialize(application, "game");
        SdkManager nextRun = new SdkManager();
        nextRun.initialize(application, "game");

        assertNotNull(firstRun.getInstallationId());
        assertEquals(firstRun.getInstallationId(), nextRun.getInstallationId());
    }
}

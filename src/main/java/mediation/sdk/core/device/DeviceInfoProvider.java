package mediation.sdk.core.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import mediation.sdk.core.SdkManager;

/** What the library reports of the app and device, read through the initialized library's context. */
public class DeviceInfoProvider {
    private final SdkManager sdk;

    public DeviceInfoProvider(SdkManager sdk) {
        this.sdk = sdk;
    }

    /** The app's version name, or null where the package manager has none. */
    public String getAppVersion() {
        // Before initialize succeeds, getContext() returns null and these calls throw.
        Context context = sdk.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The device's id for this app (Settings.Secure.ANDROID_ID). */
    public String getDeviceId() {
        // Read on every call rather than stored.
        return Settings.Secure.getString(sdk.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

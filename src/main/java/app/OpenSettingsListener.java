package app;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.pelvavex.fullscreen.snackvideostatus.SplashActivity;

/**
 * Opens this app's settings page, so the user can grant storage there; SplashActivity checks
 * again when it resumes.
 */
public class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public OpenSettingsListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Set before leaving, so SplashActivity checks storage again when the user comes back from
        // the settings page.
        activity.resumePermRequest = true;
        // A package URI with this app's name opens this app's own details page.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}

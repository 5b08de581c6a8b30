package app;

import android.content.DialogInterface;

import com.pelvavex.fullscreen.snackvideostatus.SplashActivity;

/**
 * Closes the app when the user declines to open the settings page.
 */
public class CancelListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public CancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancel the dialog first, then finish the splash screen so the app closes rather than
        // waiting on it.
        dialog.cancel();
        activity.finish();
    }
}

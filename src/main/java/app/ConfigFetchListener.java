/*
 * Remote Config fetch callback for SplashActivity: a successful fetch activates the fetched values
 * on the activity's shared Remote Config instance.
 */
package app;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.pelvavex.fullscreen.snackvideostatus.SplashActivity;

/**
 * Activates the Remote Config values once a fetch has succeeded.
 */
public class ConfigFetchListener implements OnCompleteListener<Void> {
    public final SplashActivity activity;

    public ConfigFetchListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // A failed fetch activates nothing, so the values already active stay in use.
        if (task.isSuccessful()) {
            activity.mFirebaseRemoteConfig.activate();
        }
    }
}

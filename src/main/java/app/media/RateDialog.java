/*
 * Rating prompt built entirely in its constructor. The caller decides whether back or an outside
 * touch can dismiss it. Rate starts a view intent for the store page of the running package, and
 * Later dismisses.
 */
package app.media;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks the user to rate the app: Rate opens this app's store page, Later dismisses.
 */
public class RateDialog extends AlertDialog {
    public static boolean enabled = true;

    public RateDialog(final Activity activity, boolean cancelable) {
        super(activity);
        setCancelable(cancelable);
        setTitle("Rate this app");
        setMessage("Do you like this app? Please rate it.");
        setButton(BUTTON_POSITIVE, "Rate", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The store page id comes from getPackageName(), so it follows the package the app
                // is installed as.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
        });
        setButton(BUTTON_NEGATIVE, "Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
}

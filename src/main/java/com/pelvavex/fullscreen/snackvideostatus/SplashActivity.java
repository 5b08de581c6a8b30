/*
 * Splash screen that stores app-wide values in static fields, checks for storage read and write
 * permissions, and then opens MainActivity_act after a fixed delay. onCreate fills the statics,
 * checks each permission through addPermission, and either schedules navigateToMain directly or
 * requests the missing permissions with request code 124. onRequestPermissionsResult then either
 * continues to the main screen or shows a dialog to ask again or to open settings. onResume
 * re-checks both permissions while resumePermRequest is set and finishes if either is still
 * denied. A remote config fetch starts at the same time, and ConfigFetchListener handles its
 * result.
 */
package com.pelvavex.fullscreen.snackvideostatus;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.ConfigFetchListener;
import app.OpenSettingsListener;
import app.CancelListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SplashActivity extends Activity {

    private final Handler handler = new Handler();

    /**
     * Delay in milliseconds before navigateToMain opens the main screen; 6000 gives a six-second
     * splash.
     */
    public long SPLASH_TIME_OUT = 6000;
    public static String appName;
    public static String downloadPath;
    /**
     * onCreate sets all three swipe-hint flags to true on every launch.
     */
    public static boolean showStatusSwipeHint = false;
    public static boolean showOnlineSwipeHint = false;
    public static boolean showSavedSwipeHint = false;
    public static boolean isFirstRun = false;
    public static int screenHeight = 0;
    public static int selectedPosition = 0;

    public ProgressBar progressBar;
    public Dialog loadingDialog;

    public AlertDialog.Builder alertDialog;
    /**
     * Permission names that are not yet granted and will be passed to requestPermissions.
     */
    public ArrayList<String> arrPerm;
    /**
     * User-facing labels, added only for missing permissions for which addPermission returned
     * false.
     */
    public ArrayList<String> arrPermRequest;
    /**
     * Read by onResume; onCreate resets it to false.
     */
    public boolean resumePermRequest = false;
    public FirebaseRemoteConfig mFirebaseRemoteConfig;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            elements[i].toString();
        }
        setContentView( R.layout.activity_splash );
        appName = getString( R.string.app_name );
        // Relative path under external storage, for example "/Download/" followed by the app name.
        downloadPath = "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getString( R.string.app_name );
        showOnlineSwipeHint = true;
        showSavedSwipeHint = true;
        showStatusSwipeHint = true;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics( displaymetrics );
        screenHeight = displaymetrics.heightPixels;
        SharedPreferences getPrefs = getApplicationContext().getSharedPreferences( "PREFERENCE", MODE_PRIVATE );
        // Defaults to true when the "firstrun" key has never been stored.
        isFirstRun = getPrefs.getBoolean( "firstrun", true );
        alertDialog = new AlertDialog.Builder( this );
        arrPermRequest = new ArrayList();
        arrPerm = new ArrayList();
        resumePermRequest = false;
        // Runtime permissions exist only from API 23; on older versions they are granted at
        // install, so the splash goes straight on.
        if (Build.VERSION.SDK_INT >= 23) {
            if ( !addPermission( arrPerm, "android.permission.READ_EXTERNAL_STORAGE" ) ) {
                arrPermRequest.add( "Read Files." );
            }
            if ( !addPermission( arrPerm, "android.permission.WRITE_EXTERNAL_STORAGE" ) ) {
                arrPermRequest.add( "Write Files." );
            }
            // Nothing is missing, so no request is needed and only the timed navigation is
            // scheduled.
            if (arrPerm.size() <= 0) {
                navigateToMain();
            } else if (arrPermRequest.size() > 0) {
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions( (String[]) arrPerm.toArray( new String[arrPerm.size()] ), 124 );
                }
            } else {
                requestPermissions( (String[]) arrPerm.toArray( new String[arrPerm.size()] ), 124 );
            }
        } else {
            navigateToMain();
        }
        // The loading dialog is built and made non-cancelable here but is not shown in this
        // method.
        this.loadingDialog = new Dialog( this );
        this.loadingDialog.setContentView( R.layout.load_ads_dialog );
        this.progressBar = (ProgressBar) this.loadingDialog.findViewById( R.id.donut_progress );
        this.loadingDialog.setCancelable( false );
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of 0 lets every fetch go to the server instead of being served
        // from cache.
        mFirebaseRemoteConfig.setConfigSettingsAsync( new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds( 0 ).build());
        mFirebaseRemoteConfig.fetch()
                .addOnCompleteListener( this, new ConfigFetchListener( this ) );
    }

    /**
     * Returns true when the permission is already held (or the API is below 23); otherwise it adds
     * the name to the list and returns whether a rationale should be shown.
     */
    public final boolean addPermission(List<String> arrPermission, String strPermission) {
        if (Build.VERSION.SDK_INT < 23 || checkSelfPermission( strPermission ) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        arrPermission.add( strPermission );
        if (shouldShowRequestPermissionRationale( strPermission )) {
            return true;
        }
        return false;
    }

    public final void navigateToMain() {
        // The delayed runnable starts the main activity once SPLASH_TIME_OUT has passed, counted
        // from the moment of this call.
        new Handler().postDelayed( new Runnable() {
            @Override
            public void run() {
                startActivity( new Intent( SplashActivity.this, MainActivity_act.class ) );
                // Finishing removes the splash from the back stack, so Back from the main screen
                // does not return here.
                finish();
            }
        }, SPLASH_TIME_OUT );
    }

    public void onRequestPermissionsResult( int requestCode,
                                            String[] permissions, int[] grantResults) {
        if (requestCode != 124) {
            super.onRequestPermissionsResult( requestCode, permissions, grantResults );
            return;
        }

        // Both permissions default to granted, so one that is absent from the result arrays does
        // not count as denied; if only WRITE was requested and refused, READ stays granted and
        // WRITE becomes denied, which fails the check below.
        HashMap<String, Integer> perms = new HashMap<>();
        perms.put( Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED );
        perms.put( Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED );

        for (int i = 0; i < permissions.length; i++) {
            perms.put( permissions[i], grantResults[i] );
        }

        if (perms.get( Manifest.permission.READ_EXTERNAL_STORAGE ) == PackageManager.PERMISSION_GRANTED
                && perms.get( Manifest.permission.WRITE_EXTERNAL_STORAGE ) == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText( this, "Permission is Granted.", Toast.LENGTH_SHORT ).show();
            navigateToMain();
        } else if (Build.VERSION.SDK_INT < 23 || shouldShowRequestPermissionRationale( permissions[0] )) {
            alertDialog.setMessage( "Storage Permission Is Require to Access Media File from Device." ).setCancelable( false ).setPositiveButton(
                    "Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // "Yes" re-sends the same request with code 124, which brings the
                            // result back into this method.
                            if (Build.VERSION.SDK_INT >= 23) {
                                requestPermissions(
                                        (String[]) arrPerm.toArray( new String[arrPerm.size()] ),
                                        124 );
                            }
                        }
                    } ).setNegativeButton(
                    "No", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // "No" closes the splash without opening the main screen.
                            finish();
                        }
                    } );
            AlertDialog alert11 = alertDialog.create();
            alert11.setTitle( "Permission Required" );
            alert11.show();
        } else {
            // A fresh local builder is used here instead of the shared field.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder( this );
            alertDialog.setMessage(
                    "Storage Permission Is Require to Access Media File from Device.Settings screen.\n\nSelect Permissions -> Enable permission" );
            alertDialog.setCancelable( false );
            alertDialog.setPositiveButton(
                    getString( R.string.settings ), new OpenSettingsListener(this) );
            alertDialog.setNegativeButton(
                    "Cancel", new CancelListener( this ) );
            alertDialog.show();
        }
    }

    public void onResume() {
        super.onResume();
        // This runs only while resumePermRequest is true, for example after the user returns from
        // settings; it finishes if either permission is still missing and otherwise continues to
        // the main screen.
        if (this.resumePermRequest && Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(
                    "android.permission.WRITE_EXTERNAL_STORAGE" ) != PackageManager.PERMISSION_GRANTED) {
                finish();
            } else if (checkSelfPermission(
                    "android.permission.READ_EXTERNAL_STORAGE" ) != PackageManager.PERMISSION_GRANTED) {
                finish();
            } else {
                try {
                    navigateToMain();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

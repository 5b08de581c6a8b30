package c.c.b.c.f.a;

import android.app.Activity;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.CreationAdapter;
import app.gallery.WhatsappAdapter;
import app.status.saver.ads.AdConfig;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pelvavex.fullscreen.snackvideostatus.SplashActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shared state of the media lists (the status lists and the saved lists with their grids), the
 * file copy into the download folder, and the interstitial ad.
 */
public class zf {
    /**
     * Static, so there is one of each per process, shared by the screens that fill and refresh
     * these lists.
     */
    public static WhatsappAdapter statusAdapter;
    public static RecyclerView statusRecyclerView;
    public static CreationAdapter savedPhotoAdapter;
    public static RecyclerView savedPhotoRecyclerView;
    public static CreationAdapter savedVideoAdapter;
    public static RecyclerView savedVideoRecyclerView;

    /**
     * Throws NullPointerException with the given message when value is null; otherwise does
     * nothing.
     */
    public static void t1(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Copies the file into the download folder (external storage plus downloadPath) under the same
     * name, making the folder first.
     */
    public static void copyToDownloads(File source) throws IOException {
        // This is the same folder StatusFileCache.loadSavedMedia reads, so copies show up among
        // the saved files.
        File folder = new File(Environment.getExternalStorageDirectory(), SplashActivity.downloadPath);
        // The result is not checked; if the folder can't be made, opening the output throws an
        // IOException.
        folder.mkdirs();
        InputStream input = new FileInputStream(source);
        // Each stream closes in its own finally, so the input is closed even when opening the
        // output fails.
        try {
            // The copy keeps the source's name; an existing file of that name is overwritten.
            OutputStream output = new FileOutputStream(new File(folder, source.getName()));
            try {
                // Copies in 8 KB chunks until read returns -1 at end of file.
                byte[] data = new byte[8192];
                int count;
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
            } finally {
                output.close();
            }
        } finally {
            input.close();
        }
    }

    /**
     * Loads an interstitial and shows it as soon as it has loaded.
     */
    public static void showInterstitial(Activity activity) {
        // A new ad on each call; the final local lets the listener show the very ad that loaded.
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}

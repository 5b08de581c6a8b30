package com.pelvavex.fullscreen.snackvideostatus;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.ExoPlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

final class TestUtil {
    private TestUtil() {}

    /** Runs the main looper until cond holds (background threads post results to it) or the time is up. */
    static boolean waitFor(BooleanSupplier cond, long timeoutMs) throws InterruptedException {
        // The deadline uses the wall clock, because Robolectric's clock moves only when idled.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            // idleFor also advances Robolectric's frozen SystemClock, which background loopers
            // (ExoPlayer's playback thread, Glide, Volley) schedule against
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (cond.getAsBoolean()) return true;
            // A real sleep lets the background threads work.
            Thread.sleep(20);
        }
        // One last run and check at the deadline, so a result posted during the final sleep still
        // counts.
        shadowOf(Looper.getMainLooper()).idle();
        return cond.getAsBoolean();
    }

    static void grantStorage() throws Exception {
        // Each test has its own storage folder; FileProvider would keep the first one it saw
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The app's start with storage granted: the splash, then the main screen it opens. */
    static MainActivity_act startApp() throws Exception {
        grantStorage();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Running the splash delay makes the splash start the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.SPLASH_TIME_OUT));
        return (MainActivity_act) launchNext(splash);
    }

    /** Starts the activity that the given one asked for, as Android would. */
    static Activity launchNext(Activity from) {
        return startNext(from).get();
    }

    /** The same, with the controller that takes it on through its lifecycle. */
    static ActivityController<? extends Activity> startNext(Activity from) {
        // This is null when nothing was started, so a NullPointerException below means the
        // expected screen never opened.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // Only intents that name a component can be followed here.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Destroys the screen, then tells whether its player's playback thread is still alive (a released player's ends). */
    static boolean playerThreadAliveAfterDestroy(ActivityController<? extends Activity> screen, ExoPlayer player) throws InterruptedException {
        // The thread is taken before destroy, while the player is still live.
        Thread playback = player.getPlaybackLooper().getThread();
        screen.pause().stop().destroy();
        // The thread gets up to 5 s to end.
        playback.join(5000);
        return playback.isAlive();
    }

    static File downloadFolder() {
        // This depends on SplashActivity.downloadPath being set, as the splash or a test does.
        return new File(Environment.getExternalStorageDirectory(), SplashActivity.downloadPath);
    }

    static File statusFolder() {
        return new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    }

    /** A short silent WAV (ExoPlayer sniffs the content, so it plays under an .mp4 name too). */
    static File wav(File file) throws IOException {
        file.getParentFile().mkdirs();
        // 8000 / 5 = 1600 samples, which is 0.2 s of mono 16-bit sound at 8000 Hz.
        int samples = 8000 / 5;
        // A 44-byte header plus 1600 × 2 = 3200 data bytes.
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the file length less 8: 36 + 3200.
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        // PCM format 1, one channel, 8000 Hz, 16000 bytes per second (8000 × 2), 2-byte frames, 16
        // bits.
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16);
        // The data bytes are left as allocate's zeros, which is silence.
        b.put("data".getBytes()).putInt(samples * 2);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }

    /** A small file with an image's name (Glide fails to decode it quietly; the lists only need the file). */
    static File image(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        }
        return file;
    }
}

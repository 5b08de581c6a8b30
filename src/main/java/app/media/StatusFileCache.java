package app.media;

import android.os.Environment;

import com.pelvavex.fullscreen.snackvideostatus.SplashActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The photos and videos of the download folder and of WhatsApp's status folder. Each load reads
 * its folder again into new lists.
 */
public class StatusFileCache {
    public static ArrayList<File> photos = new ArrayList<>();
    public static ArrayList<File> videos = new ArrayList<>();
    public static ArrayList<File> whatsAppPhotos = new ArrayList<>();
    public static ArrayList<File> whatsAppVideos = new ArrayList<>();

    public static void loadSavedMedia() {
        // Fresh lists rather than clear(), so a list handed out earlier keeps its old contents.
        photos = new ArrayList<>();
        videos = new ArrayList<>();
        load(new File(Environment.getExternalStorageDirectory(), SplashActivity.downloadPath), photos, videos);
    }

    public static void loadWhatsAppStatuses() {
        whatsAppPhotos = new ArrayList<>();
        whatsAppVideos = new ArrayList<>();
        load(new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses"), whatsAppPhotos, whatsAppVideos);
    }

    /**
     * Sorts the folder's images (.jpg, .jpeg, .png) and videos (.mp4) by name into the two lists;
     * a missing folder leaves them empty.
     */
    private static void load(File folder, ArrayList<File> images, ArrayList<File> movies) {
        File[] files = folder.listFiles();
        // listFiles() gives null for a missing or unreadable folder; the lists then stay empty.
        if (files == null) {
            return;
        }
        // listFiles() order is unspecified; sorting by path gives alphabetical lists, e.g. v1.mp4
        // before v2.mp4.
        Arrays.sort(files);
        for (File file : files) {
            // Lower-cased so the extensions match in any case, e.g. p2.JPEG is an image; other
            // files such as notes.txt are dropped.
            String name = file.getName().toLowerCase();
            if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                images.add(file);
            } else if (name.endsWith(".mp4")) {
                movies.add(file);
            }
        }
    }
}

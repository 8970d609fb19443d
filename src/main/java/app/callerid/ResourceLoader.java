/*
 * Loads a named PNG from the app's assets into memory, copying the stream through a 4 KB buffer
 * until it ends. Any IOException is logged and turned into null, whether the file is missing or a
 * read fails part way. Callers therefore see one outcome for both cases.
 */
package app.callerid;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the module's images, which ship as PNG files in the app's assets, by name: "empty_photo"
 * is the file assets/empty_photo.png.
 */
public final class ResourceLoader {

    private static final String TAG = ResourceLoader.class.getSimpleName();

    private ResourceLoader() {
    }

    /**
     * Returns the bytes of the named image, or null when there is no such asset; callers then fall
     * back to a platform image.
     */
    public static byte[] loadBytes(Context context, String name) {
        // The ".png" suffix is added here, so callers pass the bare name. try-with-resources
        // closes the asset stream on success and failure alike.
        try (InputStream in = context.getAssets().open(name + ".png")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (IOException e) {
            Logger.error(TAG, "No image " + name + ": " + e.getMessage());
            return null;
        }
    }
}

/*
 * Stores each JSONArray as UTF-8 text in one file inside the cache/CacheHelper folder, named by
 * the key's hashCode, and reads the whole file back. get creates the folder on each call and
 * throws when it cannot. put only prints write errors, and getAsJSONArray turns read or parse
 * errors into null, so callers see a failure only as a missing value.
 */
package com.ixbero.fupin.app.util;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * A small disk cache of the app's own state (the read-article ids under "NEWS_STATE"): one file
 * per key in the app's cache folder.
 */
public class CacheHelper {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final File cacheDir;

    private CacheHelper(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static CacheHelper get(Context context) {
        File dir = new File(context.getCacheDir(), "CacheHelper");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("can't make dirs in " + dir.getAbsolutePath());
        }
        return new CacheHelper(dir);
    }

    public void put(String key, JSONArray value) {
        // Opening without append replaces whatever the key held before.
        try (OutputStream out = new FileOutputStream(fileOf(key))) {
            out.write(value.toString().getBytes(UTF8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The array stored under the key, or null when there is none or it can't be read.
     */
    public JSONArray getAsJSONArray(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is the file's length at this moment, and the loop is needed because read
            // may return fewer bytes than requested.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // Only the bytes actually read are decoded, so a file that shrank while being read
            // still parses whatever is there.
            return new JSONArray(new String(data, 0, read, UTF8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    private File fileOf(String key) {
        // Keys with the same hashCode share one file; "Aa" and "BB" both hash to 2112, so each
        // overwrites the other.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }
}

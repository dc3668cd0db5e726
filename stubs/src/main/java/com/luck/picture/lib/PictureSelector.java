// Stand-in for PictureSelector 2.1.x (com.luck.picture.lib): PictureSelector, starts a selection for an activity and turns the result into LocalMedia, cropped and compressed as the selection asked.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** Compressed pictures are at most this many pixels on their long side. */
    private static final int COMPRESS_MAX_SIDE = 1280;
    private static final int COMPRESS_QUALITY = 80;

    private final WeakReference<Activity> mActivity;

    private PictureSelector(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    Activity getActivity() {
        return mActivity.get();
    }

    /**
     * The pictures of a picker or camera result: the intent's clip data URIs or data URI, or the
     * camera's "data" bitmap (saved to a file). Each is cropped (cutPath) and compressed
     * (compressPath) into the app's cache dir when the selection asked for it.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        // The library's own screens crop and compress before they put the finished list in the
        // intent, but this stub decodes, crops and compresses here on the calling thread, with the
        // options of the most recently started selection.
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            LocalMedia media = new LocalMedia();
            // Content URIs are kept as URI strings here, not turned into file paths as the
            // library's own picker gives them.
            media.setPath("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
            process(media, decode(config.appContext, uri), config);
            result.add(media);
        }
        Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
        if (uris.isEmpty() && photo instanceof Bitmap && config.appContext != null) {
            LocalMedia media = new LocalMedia();
            media.setPath(save(config.appContext, (Bitmap) photo, "camera", 100));
            process(media, (Bitmap) photo, config);
            result.add(media);
        }
        return result;
    }

    private static void process(LocalMedia media, Bitmap bitmap, PictureSelectionConfig config) {
        if (bitmap == null || config.appContext == null) {
            return;
        }
        if (config.enableCrop) {
            bitmap = centreCrop(bitmap, config.aspect_ratio_x, config.aspect_ratio_y);
            media.setCutPath(save(config.appContext, bitmap, "crop", 100));
        }
        if (config.isCompress) {
            // Compression here is a plain downscale and JPEG re-encode, not the library's Luban
            // compression.
            int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longSide > COMPRESS_MAX_SIDE) {
                float scale = (float) COMPRESS_MAX_SIDE / longSide;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            media.setCompressPath(save(config.appContext, bitmap, "compress", COMPRESS_QUALITY));
        }
    }

    /** The picture, subsampled by powers of two while it stays at least COMPRESS_MAX_SIDE long. */
    private static Bitmap decode(Context context, Uri uri) {
        if (context == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeStream(context, uri, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= COMPRESS_MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        return decodeStream(context, uri, options);
    }

    private static Bitmap decodeStream(Context context, Uri uri, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        } finally {
            close(in);
        }
    }

    /** The largest centred part of the picture with the ratio x:y (all of it when no ratio is set). */
    private static Bitmap centreCrop(Bitmap bitmap, int x, int y) {
        if (x <= 0 || y <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = Math.min(bitmap.getHeight(), width * y / x);
        width = Math.min(width, height * x / y);
        if (width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
                width, height);
    }

    /** Writes the picture as a JPEG in the cache dir; its path, or null if it could not be written. */
    private static String save(Context context, Bitmap bitmap, String prefix, int quality) {
        File dir = new File(context.getCacheDir(), "PictureSelector");
        OutputStream out = null;
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            File file = File.createTempFile(prefix + "_", ".jpg", dir);
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        } finally {
            close(out);
        }
    }

    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}

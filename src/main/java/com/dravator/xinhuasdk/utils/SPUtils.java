/*
 * Reads and writes one private preference file through static calls, fetching the
 * SharedPreferences again on every call. Writes use apply, so a new value can be read at once
 * while the disk write happens later. Objects are turned into a string entry by Java serialization
 * and then Base64, and read back by the reverse path.
 */
package com.dravator.xinhuasdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's preferences, in one SharedPreferences file. Objects are stored as the Base64 text of
 * their Java serialization, so they must be Serializable.
 */
public class SPUtils {

    private static final String FILE_NAME = "sp_data";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 0 when the key is absent.
     */
    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        // If the key was stored with another type's setter, SharedPreferences throws
        // ClassCastException here; getBoolean and getString behave the same way, and object keys
        // hold strings.
        return preferences(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * null when the key is absent.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * The object stored by {@link #putObject}, or null when the key is absent or its text cannot
     * be read back.
     */
    public static Object getObject(Context context, String key) {
        // putObject(null) removes the key, so an absent key and a stored null read the same.
        String text = preferences(context).getString(key, null);
        if (text == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            // Base64.decode throws the IllegalArgumentException when the text is not Base64, for
            // example a value written by putString.
            return null;
        }
    }

    /**
     * Stores a Serializable object; null removes the key.
     *
     * @throws IllegalArgumentException when the object cannot be serialized
     */
    public static void putObject(Context context, String key, Object object) {
        if (object == null) {
            preferences(context).edit().remove(key).apply();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The stream is closed before toByteArray is read, so any block data it buffered has been
        // flushed into bytes.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (IOException e) {
            // This throws before any edit is made, so a failed write leaves the old value in
            // place.
            throw new IllegalArgumentException("Cannot store " + object.getClass().getName(), e);
        }
        preferences(context).edit()
                .putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT))
                .apply();
    }
}

package com.ixbero.fupin;

import com.bumptech.glide.request.target.ViewTarget;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Robolectric builds a new Application for every test but keeps the static state of the
 * libraries loaded in its sandbox; this clears what the app's start sets once per process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void clearProcessState() throws Exception {
        // EDApp.onCreate sets Glide's view tag id, which Glide accepts once per process.
        setStatic(ViewTarget.class, "tagId", null);
        setStatic(ViewTarget.class, "isTagUsedAtLeastOnce", false);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}

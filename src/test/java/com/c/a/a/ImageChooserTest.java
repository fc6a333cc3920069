package com.c.a.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ImageChooserTest {

    @Test
    public void thePickedPictureReachesTheListenerAsAFileWithItsBytes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        byte[] picture = {1, 2, 3, 4, 5};
        Uri picked = Uri.parse("content://gallery/images/7");
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(picture));

        final CompletableFuture<String> path = new CompletableFuture<>();
        f_2 chooser = new f_2(activity, f_2.REQUEST_PICK_PICTURE, "myfolder", true);
        chooser.a(new e_2() {
            public void a(b_2 image) { path.complete(image.a()); }
            public void a(String reason) { path.completeExceptionally(new AssertionError(reason)); }
        });
        chooser.a(f_2.REQUEST_PICK_PICTURE, new Intent().setData(picked));

        String file = path.get(10, TimeUnit.SECONDS);
        assertTrue(file, file.startsWith(activity.getCacheDir().getPath()));
        assertArrayEquals(picture, Files.readAllBytes(Paths.get(file)));
    }
}

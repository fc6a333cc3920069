/*
 * Robolectric test for picking a picture: the picture's bytes are served under a content URI, the
 * pick result is submitted to ImageChooserManager, and the test waits for the listener to report a
 * copied file whose bytes match.
 */
package com.kbeanie.imagechooser.api;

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
        // The shadow content resolver serves these five bytes for the URI, so the chooser reads
        // them as it would from a gallery.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(picture));

        // The listener may be called off the test thread, so a future carries either the path or
        // the error back.
        final CompletableFuture<String> path = new CompletableFuture<>();
        ImageChooserManager chooser = new ImageChooserManager(activity, ChooserType.REQUEST_PICK_PICTURE, "myfolder", true);
        chooser.setImageChooserListener(new ImageChooserListener() {
            public void onImageChosen(ChosenImage image) { path.complete(image.getFilePathOriginal()); }
            // Completing exceptionally makes get throw, so the test fails with the chooser's
            // reason.
            public void onError(String reason) { path.completeExceptionally(new AssertionError(reason)); }
        });
        chooser.submit(ChooserType.REQUEST_PICK_PICTURE, new Intent().setData(picked));

        String file = path.get(10, TimeUnit.SECONDS);
        // The path is the assertion message, so a copy outside the cache directory shows where it
        // went.
        assertTrue(file, file.startsWith(activity.getCacheDir().getPath()));
        assertArrayEquals(picture, Files.readAllBytes(Paths.get(file)));
    }
}

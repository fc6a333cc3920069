// Stand-in for the Android Image Chooser Library (com.kbeanie.imagechooser.api), which no package
// registry serves. A small working replacement: choose() starts the gallery (ACTION_GET_CONTENT for
// images) or the camera (MediaStore.ACTION_IMAGE_CAPTURE, writing to a new MediaStore image) for the
// request code; submit(requestCode, data) then copies the picture into a file under the cache folder
// and hands its path to the ImageChooserListener, on a worker thread.
// It makes no thumbnails. Holds only the members the project calls.
package com.kbeanie.imagechooser.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageChooserManager {

    private final Activity activity;
    private final int requestCode;
    private final String folderName;
    private ImageChooserListener listener = null;
    // the MediaStore image the camera was asked to write, as a Uri string
    private String cameraOutput = null;

    /**
     * @param requestCode ChooserType.REQUEST_PICK_PICTURE or ChooserType.REQUEST_CAPTURE_PICTURE
     * @param folderName  the folder (under the cache dir) that receives the chosen pictures, and the
     *                    folder under Pictures for camera shots (Android 10 and later)
     * @param createThumbnails not used: no thumbnails are made
     */
    public ImageChooserManager(Activity activity, int requestCode, String folderName, boolean createThumbnails) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.folderName = folderName;
    }

    public void setImageChooserListener(ImageChooserListener listener) {
        this.listener = listener;
    }

    /**
     * Restores the camera output that an earlier chooser returned from choose().
     */
    public void reinitialize(String cameraOutput) {
        this.cameraOutput = cameraOutput;
    }

    /**
     * Starts the gallery or the camera with this chooser's request code. Returns the camera output
     * (to be restored with reinitialize(String) in a new chooser), or null for the gallery. A missing
     * app or camera output is reported to the listener.
     *
     * @throws IllegalArgumentException if no listener is set or the request code is unknown
     */
    public String choose() {
        if (listener == null) {
            throw new IllegalArgumentException("no listener set on the image chooser");
        }
        final Intent intent;
        if (requestCode == ChooserType.REQUEST_PICK_PICTURE) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        } else if (requestCode == ChooserType.REQUEST_CAPTURE_PICTURE) {
            final Uri output = newCameraOutput();
            if (output == null) {
                listener.onError("There is no place to store a camera picture");
                return null;
            }
            cameraOutput = output.toString();
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            throw new IllegalArgumentException("unknown image chooser request code " + requestCode);
        }

        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.onError("No app on this device can provide a picture");
        }
        return cameraOutput;
    }

    /**
     * Takes the RESULT_OK activity result for the given request code: the camera output, or the
     * picture the gallery returned in data. On a worker thread the picture is copied into a file and
     * its path handed to the listener, or the failure is reported.
     */
    public void submit(final int requestCode, final Intent data) {
        final Uri source;
        if (requestCode == ChooserType.REQUEST_CAPTURE_PICTURE) {
            source = cameraOutput != null ? Uri.parse(cameraOutput) : null;
        } else if (requestCode == ChooserType.REQUEST_PICK_PICTURE) {
            source = data != null ? data.getData() : null;
        } else {
            source = null;
        }

        final ImageChooserListener target = listener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (source == null) {
                    target.onError("No picture was returned");
                    return;
                }
                final String path;
                try {
                    path = toFile(source);
                } catch (IOException | SecurityException e) {
                    target.onError("The picture could not be read: " + e.getMessage());
                    return;
                }
                target.onImageChosen(new ChosenImage(path));
            }
        }).start();
    }

    /**
     * A new, empty MediaStore image for the camera to write, or null if none can be made (before
     * Android 10 that needs the storage write permission).
     */
    private Uri newCameraOutput() {
        final ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folderName);
        }
        try {
            return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * The path of a readable, non-empty file holding the picture: a file Uri's own path, else a copy
     * of the content in the cache folder.
     */
    private String toFile(Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            final File file = new File(uri.getPath());
            if (!file.canRead() || file.length() == 0) {
                throw new IOException("cannot read " + file);
            }
            return file.getAbsolutePath();
        }

        final ContentResolver resolver = activity.getContentResolver();
        String extension = null;
        final String type = resolver.getType(uri);
        if (type != null) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        }
        if (extension == null) {
            extension = "jpg";
        }

        final File dir = new File(activity.getCacheDir(), folderName);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        final File file = new File(dir, "image_" + System.currentTimeMillis() + "." + extension);
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            final byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        }
        if (file.length() == 0) {
            file.delete();
            throw new IOException("the picture is empty");
        }
        return file.getAbsolutePath();
    }
}

// Stand-in for the Android Image Chooser Library (com.kbeanie.imagechooser.api), which no package
// registry serves. Part of a small working replacement (see ImageChooserManager).
// The request codes of the choices.
package com.kbeanie.imagechooser.api;

public class ChooserType {

    /**
     * Request code that picks a picture from the gallery.
     */
    public static final int REQUEST_PICK_PICTURE = 291;

    /**
     * Request code that takes a picture with the camera.
     */
    public static final int REQUEST_CAPTURE_PICTURE = 294;
}

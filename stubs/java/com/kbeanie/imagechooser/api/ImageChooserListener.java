// Stand-in for the Android Image Chooser Library (com.kbeanie.imagechooser.api), which no package
// registry serves. Part of a small working replacement (see ImageChooserManager).
// Receives the outcome of a choice, on a worker thread: the chosen image, or the reason it failed.
package com.kbeanie.imagechooser.api;

public interface ImageChooserListener {

    /**
     * The picture was chosen and is in a readable file.
     */
    void onImageChosen(ChosenImage image);

    /**
     * No picture could be had; the reason is readable text.
     */
    void onError(String reason);
}

// Stand-in for the Android Image Chooser Library (com.kbeanie.imagechooser.api), which no package
// registry serves. Part of a small working replacement (see ImageChooserManager).
// A chosen image: the path of a readable file that holds it.
package com.kbeanie.imagechooser.api;

public class ChosenImage {

    private final String filePath;

    ChosenImage(String filePath) {
        this.filePath = filePath;
    }

    /**
     * The path of the file that holds the picture.
     */
    public String getFilePathOriginal() {
        return filePath;
    }
}

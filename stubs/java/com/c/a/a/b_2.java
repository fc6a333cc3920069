// Stand-in for an image-chooser library (obfuscated package com.c.a.a, names kept as the project's code
// names them), which no package registry serves. Part of a small working replacement (see f_2).
// A chosen image: the path of a readable file that holds it.
package com.c.a.a;

public class b_2 {

    private final String filePath;

    b_2(String filePath) {
        this.filePath = filePath;
    }

    /**
     * The path of the file that holds the picture.
     */
    public String a() {
        return filePath;
    }
}

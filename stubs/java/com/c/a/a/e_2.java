// Stand-in for an image-chooser library (obfuscated package com.c.a.a, names kept as the project's code
// names them), which no package registry serves. Part of a small working replacement (see f_2).
// Receives the outcome of a choice, on a worker thread: the chosen image, or the reason it failed.
package com.c.a.a;

public interface e_2 {

    /**
     * The picture was chosen and is in a readable file.
     */
    void a(b_2 image);

    /**
     * No picture could be had; the reason is readable text.
     */
    void a(String reason);
}

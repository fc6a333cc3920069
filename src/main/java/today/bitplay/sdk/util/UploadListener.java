package today.bitplay.sdk.util;

/**
 * Outcome of an ImageUploader run, reported on the uploader's thread: the server's reply text, or
 * the reason it failed.
 */
public abstract class UploadListener {

    final ImageUploader task;

    public UploadListener(ImageUploader task) {
        this.task = task;
    }

    public abstract void onSuccess(String result);

    public abstract void onFailure(String error);
}

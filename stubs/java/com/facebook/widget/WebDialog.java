// Stand-in for the Facebook Android SDK 3.x (com.facebook.widget), a sign-in and sharing service that is
// not rebuilt here. No dialog is shown and nothing is posted: showing a feed dialog reports a
// FacebookException to its OnCompleteListener on the main thread.
// Holds only the members the project calls.
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookException;
import com.facebook.Session;

public class WebDialog {

    /**
     * Receives the outcome of a dialog: the values on success, or the error.
     */
    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    private final OnCompleteListener listener;

    WebDialog(OnCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Shows nothing: tells the listener (if any) that the dialog is not available.
     */
    public void show() {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(null, new FacebookException("Facebook sharing is not available in this build"));
            }
        });
    }

    /**
     * Collects the fields of a feed post. The post is never sent.
     */
    public static class FeedDialogBuilder {

        private final Bundle parameters = new Bundle();
        private OnCompleteListener listener = null;

        /**
         * The context and session are not used: no dialog is shown and nothing is posted.
         */
        public FeedDialogBuilder(Context context, Session session) {
        }

        public FeedDialogBuilder setName(String name) {
            parameters.putString("name", name);
            return this;
        }

        public FeedDialogBuilder setCaption(String caption) {
            parameters.putString("caption", caption);
            return this;
        }

        public FeedDialogBuilder setDescription(String description) {
            parameters.putString("description", description);
            return this;
        }

        public FeedDialogBuilder setLink(String link) {
            parameters.putString("link", link);
            return this;
        }

        public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        public WebDialog build() {
            return new WebDialog(listener);
        }
    }
}

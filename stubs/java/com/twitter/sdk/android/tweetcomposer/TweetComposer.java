// Stand-in for the Twitter Kit tweet composer (com.twitter.sdk.android.tweetcomposer), which no
// package registry serves. A small working replacement: it does not talk to Twitter; show() hands
// the text to any app that can share plain text (ACTION_SEND through the system chooser).
// Holds only the members the project calls.
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class TweetComposer {

    public static class Builder {

        private final Context context;
        private String text = null;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Sets the text of the post.
         */
        public Builder text(String text) {
            this.text = text;
            return this;
        }

        /**
         * Opens the system chooser for an ACTION_SEND of the text (text/plain).
         */
        public void show() {
            final Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            if (text != null) {
                send.putExtra(Intent.EXTRA_TEXT, text);
            }
            final Intent chooser = Intent.createChooser(send, null);
            if (!(context instanceof Activity)) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(chooser);
        }
    }
}

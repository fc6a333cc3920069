/*
 * Checks that TweetComposer's builder, shown with a text, starts a chooser whose wrapped
 * EXTRA_INTENT is an ACTION_SEND carrying that text.
 */
package com.twitter.sdk.android.tweetcomposer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TweetComposerTest {

    @Test
    public void theStartedShareCarriesTheText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new TweetComposer.Builder(activity).text("Beat my score").show();
        // The shadow records started activities instead of launching them; this takes the first
        // recorded one, the chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share intent sits inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Beat my score", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}

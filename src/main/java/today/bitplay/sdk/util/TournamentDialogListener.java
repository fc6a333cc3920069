/*
 * Fills the tournament result dialog once it appears: it schedules a delayed AdWinRunnable, may
 * ask the server to cancel a queued notification, wires the OK button, sets the title and date,
 * and then fills one of four player slots per player with picture, name, score or progress, place,
 * trophy and prize. The activity, tournament and dialog are fixed at construction and read only
 * from onShow. Every findViewById here relies on showTournamentResultDialog having set the result
 * layout as content before calling show, which it does on each of its paths.
 */
package today.bitplay.sdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.DrawableIds;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ServerApi;

/**
 * Helper listener to handle display of data after dialog is created.
 */
final class TournamentDialogListener implements DialogInterface.OnShowListener
{
    /** instance of the android activity */
    final Activity activity;

    /** reference to tournament object */
    final JSONObject tournament;

    /** reference to the tournament dialog */
    final Dialog dialog;

    /**
     * Constructor
     *
     * @param activity
     * @param tournament
     * @param dialog
     */
    TournamentDialogListener(Activity activity, JSONObject tournament, Dialog dialog)
    {
        // The dialog must be the one this listener is registered on, since all view lookups go
        // through it rather than through the DialogInterface passed to onShow.
        this.activity = activity;
        this.tournament = tournament;
        this.dialog = dialog;
    }

    /**
     * Fill the dialog with the tournament details and the players once it is shown.
     */
    @Override
    public void onShow(DialogInterface dialogInterface)
    {
        // Any missing key or wrong JSON type throws here and stops the rest of the filling; views
        // set so far keep their values and the others keep their layout defaults.
        try
        {
            // The Handler binds to the looper of the calling thread, the UI thread for show
            // listeners, and runs AdWinRunnable with this listener after 250 milliseconds.
            new Handler().postDelayed(new AdWinRunnable(this), 250);

            // if not a notification, cancel the queued notification
            if (this.tournament.has("is_notification") && this.tournament.getString("is_notification").compareTo("false") == 0)
            {
                // Reached only when is_notification is present and is exactly "false"
                // (case-sensitive); a missing key skips the cancel request.
                // tournament_instance_code must then exist or the exception skips all steps below.
                String tournamentInstanceCode = this.tournament.getString("tournament_instance_code");
                HashMap<String, String> notifParams = new HashMap<String, String>();
                notifParams.put("tournament_ic", tournamentInstanceCode);
                // The request result goes to an EmptyJsonCallback built from this listener and the
                // activity.
                ServerApi.cancelQueuedNotification(notifParams, new EmptyJsonCallback(this, this.activity));
            }

            // add click handler for the OK button
            this.dialog.findViewById(ViewIds.ok_button).setOnClickListener(new DismissClickListener(this));

            // check the status of the tournament
            Boolean open = this.tournament.has("tournament_status") && this.tournament.getString("tournament_status").compareTo("open") == 0;

            // open is true only for a tournament_status of exactly "open". It hides places, trophies
            // and prizes below.
            TextView titleView = (TextView) this.dialog.findViewById(ViewIds.tournament_title);
            // The OK click listener is already attached at this point, so the dialog can still be
            // dismissed if this or any later lookup throws.
            titleView.setText(this.tournament.getString("title"));

            // show the date
            long epoch = Long.valueOf(this.tournament.getString("tournament_datetime")) * 1000;
            // tournament_datetime holds whole seconds, so it is scaled to the milliseconds Date
            // expects; for example "60" becomes 60000.
            Date dateTime = new Date(epoch);
            StringBuilder sb = new StringBuilder();
            // Both patterns use the device's default locale and time zone, and the parts are
            // joined with " @ ", unlike the " at " used by AppUtils.formatTimestamp.
            sb.append(new SimpleDateFormat("MMM d, yyyy").format(dateTime));
            sb.append(" @ ");
            sb.append(new SimpleDateFormat("h:mm a").format(dateTime));
            TextView tournamentDateTime = (TextView) this.dialog.findViewById(ViewIds.tournament_date);
            tournamentDateTime.setText(sb.toString());

            // show the tournament results into the users container
            JSONArray orderedPlayers = AppUtils.getJsonArrayOrObject(this.tournament, "player");

            // show and hide respective slots
            for (int i=0; i<4; i++)
            {
                // Exactly four slots exist; each is shown only when a player fills it, e.g. two
                // players leave slot_0 and slot_1 visible and slot_2 and slot_3 GONE.
                int layoutId = 0;
                switch (i)
                {
                    case 0:
                        layoutId = ViewIds.slot_0;
                        break;
                    case 1:
                        layoutId = ViewIds.slot_1;
                        break;
                    case 2:
                        layoutId = ViewIds.slot_2;
                        break;
                    default:
                        layoutId = ViewIds.slot_3;
                        break;
                }
                if (i < orderedPlayers.length())
                {
                    this.dialog.findViewById(layoutId).setVisibility(View.VISIBLE);
                } else
                {
                    this.dialog.findViewById(layoutId).setVisibility(View.GONE);
                }
            }

            // Players fill slots in array order; nothing here sorts them by place. Index 3 and
            // above all select the fourth slot's views through the default branch, so with more
            // than four players the last one is what the fourth slot shows.
            for (Integer i=0; i<orderedPlayers.length(); i++)
            {
                JSONObject player = orderedPlayers.getJSONObject(i);
                Integer profilePictureId = 0;
                Integer usernameLabelId = 0;
                Integer profileStatusId = 0;
                Integer progressBarId = 0;
                Integer trophyId = 0;
                Integer placeLabelId = 0;
                Integer placeContainerId = 0;
                Integer prizeLabelId = 0;
                switch (i)
                {
                    case 0:
                        profilePictureId = ViewIds.first_profile_pic;
                        usernameLabelId = ViewIds.first_username;
                        profileStatusId = ViewIds.first_score;
                        progressBarId = ViewIds.first_progress_bar;
                        trophyId = ViewIds.first_place_trophy;
                        placeLabelId = ViewIds.first_place_label;
                        placeContainerId = ViewIds.first_place_label_container;
                        prizeLabelId = ViewIds.first_prize;
                        break;
                    case 1:
                        profilePictureId = ViewIds.second_profile_pic;
                        usernameLabelId = ViewIds.second_username;
                        profileStatusId = ViewIds.second_score;
                        progressBarId = ViewIds.second_progress_bar;
                        trophyId = ViewIds.second_place_trophy;
                        placeLabelId = ViewIds.second_place_label;
                        placeContainerId = ViewIds.second_place_label_container;
                        prizeLabelId = ViewIds.second_prize;
                        break;
                    case 2:
                        profilePictureId = ViewIds.third_profile_pic;
                        usernameLabelId = ViewIds.third_username;
                        profileStatusId = ViewIds.third_score;
                        progressBarId = ViewIds.third_progress_bar;
                        trophyId = ViewIds.third_place_trophy;
                        placeLabelId = ViewIds.third_place_label;
                        placeContainerId = ViewIds.third_place_label_container;
                        prizeLabelId = ViewIds.third_prize;
                        break;
                    default:
                        profilePictureId = ViewIds.fourth_profile_pic;
                        usernameLabelId = ViewIds.fourth_username;
                        profileStatusId = ViewIds.fourth_score;
                        progressBarId = ViewIds.fourth_progress_bar;
                        trophyId = ViewIds.fourth_place_trophy;
                        placeLabelId = ViewIds.fourth_place_label;
                        placeContainerId = ViewIds.fourth_place_label_container;
                        prizeLabelId = ViewIds.fourth_prize;
                        break;
                }

                // While the tournament is open no place label is shown; the trophy view is left
                // untouched on this path.
                if (open)
                {
                    this.dialog.findViewById(placeContainerId).setVisibility(View.GONE);
                } else
                {
                    // The place arrives as a string and must parse as an integer, since the switch
                    // below unboxes it.
                    Integer place = Integer.valueOf(player.getString("place"));
                    Integer trophyResourceId = null;
                    String placeText = null;
                    // Places 1 to 3 get a trophy drawable and the suffixes st, nd and rd; any
                    // other value, for example 4, takes the default branch with th and no trophy.
                    switch (place)
                    {
                        case 1:
                            trophyResourceId = DrawableIds.ic_fa_trophy_1;
                            placeText = String.format(this.activity.getResources().getString(StringResources.place_label), place.toString() + "st");
                            break;
                        case 2:
                            trophyResourceId = DrawableIds.ic_fa_trophy_2;
                            placeText = String.format(this.activity.getResources().getString(StringResources.place_label), place.toString() + "nd");
                            break;
                        case 3:
                            trophyResourceId = DrawableIds.ic_fa_trophy_3;
                            placeText = String.format(this.activity.getResources().getString(StringResources.place_label), place.toString() + "rd");
                            break;
                        default:
                            placeText = String.format(this.activity.getResources().getString(StringResources.place_label), place.toString() + "th");
                            break;
                    }

                    // update the trophy
                    if (trophyResourceId == null)
                    {
                        // A null trophyResourceId means the place was outside 1 to 3, so the
                        // trophy is hidden rather than keeping an image from the layout.
                        this.dialog.findViewById(trophyId).setVisibility(View.GONE);
                    } else
                    {
                        // assign the trophy resource and show it
                        ImageView trophy = (ImageView) this.dialog.findViewById(trophyId);
                        trophy.setImageResource(trophyResourceId);
                        this.dialog.findViewById(trophyId).setVisibility(View.VISIBLE);
                    }

                    // update place labels
                    this.dialog.findViewById(placeContainerId).setVisibility(View.VISIBLE);
                    ((TextView) this.dialog.findViewById(placeLabelId)).setText(placeText);
                }

                // update the profile picture
                ImageView view = (ImageView) this.dialog.findViewById(profilePictureId);
                // Profile pictures use square corners (radius 0) with a 30-wide white border,
                // loaded asynchronously by Picasso.
                AppUtils.loadImage(this.activity, view, player.getString("profile_pic"), 0, 30, Color.WHITE);

                // update username
                ((TextView) this.dialog.findViewById(usernameLabelId)).setText(player.getString("username"));

                // update profile status
                if (player.has("score"))
                {
                    // Only when a score exists is the status checked; invite, notified, pending
                    // and active all mean the player has not finished, so the progress bar
                    // replaces the score. The status key is required on this path.
                    if (player.getString("status").compareTo("invite") == 0 || player.getString("status").compareTo("notified") == 0 || player.getString("status").compareTo("pending") == 0 || player.getString("status").compareTo("active") == 0)
                    {
                        this.dialog.findViewById(profileStatusId).setVisibility(View.GONE);
                        this.dialog.findViewById(progressBarId).setVisibility(View.VISIBLE);
                    } else
                    {
                        ((TextView) this.dialog.findViewById(profileStatusId)).setText(String.format(this.activity.getResources().getString(StringResources.formatted_score), player.getString("score")));
                        this.dialog.findViewById(profileStatusId).setVisibility(View.VISIBLE);
                        this.dialog.findViewById(progressBarId).setVisibility(View.GONE);
                    }
                } else // if pending
                {
                    // A player without a score is treated as still playing and shows the progress
                    // bar.
                    this.dialog.findViewById(progressBarId).setVisibility(View.VISIBLE);
                    this.dialog.findViewById(profileStatusId).setVisibility(View.GONE);
                }

                // update prizing
                if (open)
                {
                    this.dialog.findViewById(prizeLabelId).setVisibility(View.GONE);
                } else
                {
                    // Prize display applies only to closed tournaments and needs won_amount;
                    // without it the prize text is cleared.
                    if (player.has("won_amount"))
                    {
                        this.dialog.findViewById(prizeLabelId).setVisibility(View.VISIBLE);
                        Double wonAmount = Double.valueOf(player.getString("won_amount"));
                        // Positive amounts are shown through formatMicros, so 0.5 becomes "500000"
                        // and 0.0000015 becomes "1.50" before being placed in the win-amount
                        // string.
                        if (wonAmount > 0)
                        {
                            ((TextView) this.dialog.findViewById(prizeLabelId)).setText(String.format(this.activity.getResources().getString(StringResources.formatted_win_amount), AppUtils.formatMicros(wonAmount)));
                        } else
                        {
                            // A zero or negative amount hides the trophy even for places 1 to 3,
                            // overriding the trophy shown earlier in this iteration.
                            this.dialog.findViewById(trophyId).setVisibility(View.GONE);
                            ((TextView) this.dialog.findViewById(prizeLabelId)).setText("");
                        }
                    } else
                    {
                        // Missing won_amount likewise hides the trophy, so in a closed tournament
                        // a trophy stays visible only beside a positive prize.
                        this.dialog.findViewById(trophyId).setVisibility(View.GONE);
                        ((TextView) this.dialog.findViewById(prizeLabelId)).setText("");
                    }
                }
            }
        } catch (JSONException e)
        {
            // The exception is only printed; the dialog stays open with whatever was filled before
            // the failure.
            e.printStackTrace();
        }
    }
}

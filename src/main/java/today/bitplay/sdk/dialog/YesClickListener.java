/*
 * Joins the tournament when the yes button is tapped, passing the opponent's instance_code when
 * the dialog has an opponent and null otherwise; if that key is missing, it is reported and
 * nothing is joined.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

import com.splunk.mint.Mint;

import org.json.JSONException;

class YesClickListener implements View.OnClickListener {

    final TournamentDialog dialog;

    YesClickListener(TournamentDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        try
        {
            String instanceCode = null;
            if(dialog.opponent != null)
            {
                instanceCode = dialog.opponent.getString("instance_code");
            }

            dialog.joinTournament(instanceCode);
        }
        catch(JSONException ex)
        {
            Mint.logException(ex);
            ex.printStackTrace();
        }
    }
}

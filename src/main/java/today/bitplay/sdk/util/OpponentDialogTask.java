/*
 * Builds an opponent object from the instance code, profile picture and username, and nests it
 * under "opponent" in the given opponent data. It then shows a TournamentDialog with that data and
 * closes the owning interface's web view dialog. A JSON failure is sent to Mint and printed, which
 * leaves the web view dialog open.
 */
package today.bitplay.sdk.util;

import com.splunk.mint.Mint;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.dialog.TournamentDialog;

class OpponentDialogTask implements Runnable {
    
    final WebViewJavaScriptInterface owner;
    final String instanceCode;
    final String profilePic;
    final String username;
    final JSONObject opponentData;

    OpponentDialogTask(WebViewJavaScriptInterface owner, String instanceCode, String profilePic, String username,
            JSONObject opponentData) {
        this.owner = owner;
        this.instanceCode = instanceCode;
        this.profilePic = profilePic;
        this.username = username;
        this.opponentData = opponentData;
    }

    @Override
    public void run() {
        try {
            JSONObject opponent = new JSONObject();
            opponent.put("instance_code", instanceCode);
            opponent.put("profile_pic", profilePic);
            opponent.put("username", username);

            // This changes the caller's opponentData in place and replaces any existing "opponent"
            // entry.
            opponentData.put("opponent", opponent);

            TournamentDialog dialog = new TournamentDialog(owner.mActivity, opponentData);
            dialog.show();
            // The ready flag is set before dismiss is called, so anything that reads it during
            // dismissal already sees true.
            owner.mWebViewDialog.ready = true;
            owner.mWebViewDialog.dismiss();
        } catch (JSONException e) {
            Mint.logException(e);
            e.printStackTrace();
        }
    }
}

/*
 * Abstract set of reactions to a head-to-head choice, each given a tournament identifier string
 * except entry, which gets JSON data. Subclasses implement every reaction and reach the parent
 * head-to-head dialog through the package-visible field.
 */
package today.bitplay.sdk.dialog;

import org.json.JSONObject;

public abstract class ActionHandler {
    final HeadToHeadDialog dialog;

    public ActionHandler(HeadToHeadDialog parentDialog) {
        dialog = parentDialog;
    }

    public abstract void onInsufficientFunds(String tournamentIc);

    public abstract void onDecline(String tournamentIc);

    public abstract void onMaybeLater(String tournamentIc);

    public abstract void onBlock(String tournamentIc);

    public abstract void onEnterTournament(JSONObject enterData);
}

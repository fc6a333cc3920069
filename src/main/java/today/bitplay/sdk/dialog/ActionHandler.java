package today.bitplay.sdk.dialog;

import org.json.JSONObject;

public abstract class ActionHandler {
    final HeadToHeadDialog dialog;

    public ActionHandler(HeadToHeadDialog parentDialog) {
        dialog = parentDialog;
    }

    public abstract void onMessage(String text);

    public abstract void onInfo(String message);

    public abstract void onWarning(String warning);

    public abstract void onError(String error);

    public abstract void onData(JSONObject updateInfo);
}

package today.bitplay.sdk.dialog;

import org.json.JSONObject;

public abstract class ActionHandler {
    final HeadToHeadDialog dialog;

    public ActionHandler(HeadToHeadDialog parentDialog) {
        dialog = parentDialog;
    }

    public abstract void showText(String text);

    public abstract void showInfo(String message);

    public abstract void showWarning(String warning);

    public abstract void showError(String error);

    public abstract void handleUpdate(JSONObject updateInfo);
}

package today.bitplay.sdk;

/**
 * Outcome of Manager.enterTournament, reported to the dialog that asked for the entry.
 * onResult(false) while the entry request runs and onResult(true) when the dialog may be used
 * again; onCancel once the entry went through and the round starts, so the SDK dialogs close;
 * onConfirm when the entry did not go through and the user goes back to the details; onDismiss
 * when the round is over or a dialog that Manager showed was closed, so the header is refreshed.
 */
public abstract class DialogAction {

    final Manager manager;

    public DialogAction(Manager manager) {
        this.manager = manager;
    }

    public abstract void onConfirm();

    public abstract void onCancel();

    public abstract void onResult(Boolean result);

    public abstract void onDismiss();
}

package today.bitplay.sdk;

/**
 * How the host treats the back key while SDK dialogs are up (Manager.setBackButtonMode). Not the
 * game's own game2.GameMode.
 */
public enum GameMode {
    DEFAULT
}

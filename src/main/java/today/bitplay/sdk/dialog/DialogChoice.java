package today.bitplay.sdk.dialog;

/**
 * An enumeration of the possible choices available to a user in a 'confirm dialog'
 *
 */
public enum  DialogChoice {
    YES, NO, UNDEFINED
}

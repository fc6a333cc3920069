/*
 * Three-way answer of yes, no or not yet given; TextEditDialog starts its answer field at
 * UNDEFINED.
 */
package today.bitplay.sdk.dialog;

enum ConfirmChoice {
    YES,
    NO,
    UNDEFINED
}

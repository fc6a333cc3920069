/*
 * Empty abstract base type with no members or behaviour of its own.
 */
package today.bitplay.sdk.adapter;

public abstract class AdapterListener {}

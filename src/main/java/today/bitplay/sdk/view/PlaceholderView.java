/*
 * Package-private class with no members; nothing in it runs.
 */
package today.bitplay.sdk.view;

class PlaceholderView {
}

/*
 * Lists the two collision shapes a GameObject can use for its bounds.
 */
package game;

public enum BodyShape {

    RECTANGLE,
    CIRCLE
}

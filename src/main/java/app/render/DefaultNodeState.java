/*
 * Holds one shared instance of an empty class, usable as a marker object.
 */
package app.render;

public final class DefaultNodeState {
    public static final DefaultNodeState instance = new DefaultNodeState();
}

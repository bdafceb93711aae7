/*
 * Empty abstract base with no members; subclasses share only the type.
 */
package app.carrier;

public abstract class StateBase {
}

package app.flow3;

import app.eval.NamedExpression;

/**
 * Marker subtype of NamedExpression that adds no members of its own.
 */
public interface NamedValue extends NamedExpression {
}

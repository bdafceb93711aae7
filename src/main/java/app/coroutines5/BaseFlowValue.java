/*
 * An abstract Expression subtype that declares no members of its own.
 */
package app.coroutines5;

import app.eval.Expression;

public abstract class BaseFlowValue extends Expression {
}

/*
 * Holds one shared ConstantValue2 that wraps UndefinedValue.INSTANCE.
 */
package app.flow3;

import app.coroutines5.ConstantValue2;

public abstract class Constants {
    public static final ConstantValue2 UNDEFINED = new ConstantValue2(UndefinedValue.INSTANCE);
}

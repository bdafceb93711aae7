/*
 * Holds a single ArgumentResolver named "string", created once when the class loads.
 */
package app.flow3;

import app.util.FunctionDescriptors;

public abstract class DefaultSetting {
    public static final ArgumentResolver STRING = FunctionDescriptors.createNamedFunction("string", Descriptor.INSTANCE, false);
}

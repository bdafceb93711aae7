/*
 * One shared ArrangementSpec, built from SpecType.INSTANCE at class initialization.
 */
package app.dispatch;

import arrange.ArrangementSpec;

public abstract class LayoutDefaults {

    public static final ArrangementSpec DEFAULT_SPEC = new ArrangementSpec(SpecType.INSTANCE);
}

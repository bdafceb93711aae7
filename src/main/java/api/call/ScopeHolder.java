/*
 * Base class that gives each subclass instance its own JsonCodec, built once at construction, plus
 * one static dispatcher shared by all instances.
 */
package api.call;

import app.api.SwitchFunction1;
import app.callback.model.JsonCodec;
import app.util.FlowHelper;

public abstract class ScopeHolder {

    public final JsonCodec scope = FlowHelper.create(new SwitchFunction1(13));

    public static final si.c_2 dispatcher = si.d_2.a();

    public final JsonCodec getScope() {
        return this.scope;
    }
}

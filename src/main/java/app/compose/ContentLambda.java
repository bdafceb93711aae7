package app.compose;

import app.call.DrawableResource;
import app.call.StringResource;

import q2.c_2;

public final class ContentLambda implements vh.p_2 {
    public final StringResource scope;

    public final DrawableResource source;

    public final long timeout;

    public final vh.a_2 block;

    public ContentLambda(StringResource stringResource, DrawableResource drawableResource, long j, vh.a_2 function0, int flags) {
        this.scope = stringResource;
        this.source = drawableResource;
        this.timeout = j;
        this.block = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q2.p_2 composer = (q2.p_2) obj;
        ((Integer) obj2).getClass();
        // WeightedLabel receives c_2.E(385) as its last argument, whatever the incoming integer
        // was.
        int i2 = c_2.E(385);
        ComponentsKt.WeightedLabel(this.scope, this.source, this.timeout, this.block, composer, i2);
        return gh.c0_2.a;
    }
}

/*
 * Adapts a one-argument callback into a no-argument one. Each call to invoke reads the data of the
 * stored BannerData item at that moment, hands it to callback and returns Unit. Both switch
 * branches do this same work, whatever kind holds.
 */
package app.banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BannerItemCallback implements Function0 {

    /** Selects the branch run by {@link #invoke()}. */
    public final int kind;
    public final Function1 callback;
    public final BannerData item;

    public BannerItemCallback(Function1 callback, BannerData item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Object data = item.getData();
                callback.invoke(data);
                break;
            }
            default: {
                Object data = item.getData();
                callback.invoke(data);
                break;
            }
        }
        return Unit.INSTANCE;
    }

}

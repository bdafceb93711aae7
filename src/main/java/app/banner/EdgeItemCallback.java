package app.banner;

import hh.p_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EdgeItemCallback implements Function0 {

    /** Selects the branch run by {@link #invoke()}. */
    public final int flag;
    public final Function1 callback;
    public final ArrayList items;

    public EdgeItemCallback(Function1 callback, ArrayList list, int flag) {
        this.flag = flag;
        this.callback = callback;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        switch (flag) {
            case 0: {
                // Flag 0 dereferences the item from p_2.N directly, so that call must return a
                // non-null BannerData.
                BannerData first = (BannerData) p_2.N(items);
                callback.invoke(first.data);
                break;
            }
            default: {
                BannerData last = (BannerData) p_2.P(items);
                // Any other flag passes null to callback when p_2.P returns null.
                Object payload = (last != null) ? last.data : null;
                callback.invoke(payload);
                break;
            }
        }
        return Unit.INSTANCE;
    }

}

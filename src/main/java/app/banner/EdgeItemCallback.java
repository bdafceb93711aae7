package app.banner;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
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
                // Flag 0 dereferences the first item directly, so an empty list throws.
                BannerData first = (BannerData) CollectionsKt.first(items);
                callback.invoke(first.getData());
                break;
            }
            default: {
                BannerData first = (BannerData) CollectionsKt.firstOrNull(items);
                // Any other flag passes null to callback when the list is empty.
                Object payload = (first != null) ? first.getData() : null;
                callback.invoke(payload);
                break;
            }
        }
        return Unit.INSTANCE;
    }

}

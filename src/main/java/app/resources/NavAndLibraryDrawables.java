package app.resources;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Nineteen lazy holders for indices 1 through 19, each wrapping a ResourceEntryProvider with the
 * index in its name. There are no typed getters, so callers cast the result of getValue. No line
 * refers to another, so their order has no effect.
 */
public abstract class NavAndLibraryDrawables {
    public static final Lazy drawableKey1 = LazyKt.lazy(new ResourceEntryProvider(1));
    public static final Lazy drawableKey2 = LazyKt.lazy(new ResourceEntryProvider(2));
    public static final Lazy drawableKey3 = LazyKt.lazy(new ResourceEntryProvider(3));
    public static final Lazy drawableKey4 = LazyKt.lazy(new ResourceEntryProvider(4));
    public static final Lazy drawableKey5 = LazyKt.lazy(new ResourceEntryProvider(5));
    public static final Lazy drawableKey6 = LazyKt.lazy(new ResourceEntryProvider(6));
    public static final Lazy drawableKey7 = LazyKt.lazy(new ResourceEntryProvider(7));
    public static final Lazy drawableKey8 = LazyKt.lazy(new ResourceEntryProvider(8));
    public static final Lazy drawableKey9 = LazyKt.lazy(new ResourceEntryProvider(9));
    public static final Lazy drawableKey10 = LazyKt.lazy(new ResourceEntryProvider(10));
    public static final Lazy drawableKey11 = LazyKt.lazy(new ResourceEntryProvider(11));
    public static final Lazy drawableKey12 = LazyKt.lazy(new ResourceEntryProvider(12));
    public static final Lazy drawableKey13 = LazyKt.lazy(new ResourceEntryProvider(13));
    public static final Lazy drawableKey14 = LazyKt.lazy(new ResourceEntryProvider(14));
    public static final Lazy drawableKey15 = LazyKt.lazy(new ResourceEntryProvider(15));
    public static final Lazy drawableKey16 = LazyKt.lazy(new ResourceEntryProvider(16));
    public static final Lazy drawableKey17 = LazyKt.lazy(new ResourceEntryProvider(17));
    public static final Lazy drawableKey18 = LazyKt.lazy(new ResourceEntryProvider(18));
    public static final Lazy drawableKey19 = LazyKt.lazy(new ResourceEntryProvider(19));
}

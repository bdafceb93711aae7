package app.resources;

import app.lazy.Lazy2;
import app.ui5.LazyKt;

/**
 * Nineteen lazy holders for indices 1 through 19, each wrapping a ResourceEntryProvider with the
 * index in its name. There are no typed getters, so callers cast the result of getValue. No line
 * refers to another, so their order has no effect.
 */
public abstract class DrawableResources3 {
    public static final Lazy2 drawableKey1 = LazyKt.createUnsafeLazy(new ResourceEntryProvider(1));
    public static final Lazy2 drawableKey2 = LazyKt.createUnsafeLazy(new ResourceEntryProvider(2));
    public static final Lazy2 drawableKey3 = LazyKt.createUnsafeLazy(new ResourceEntryProvider(3));
    public static final Lazy2 drawableKey4 = LazyKt.createUnsafeLazy(new ResourceEntryProvider(4));
    public static final Lazy2 drawableKey5 = LazyKt.createUnsafeLazy(new ResourceEntryProvider(5));
    public static final Lazy2 drawableKey6 = LazyKt.createUnsafeLazy(new ResourceEntryProvider(6));
    public static final Lazy2 drawableKey7 = LazyKt.createUnsafeLazy(new ResourceEntryProvider(7));
    public static final Lazy2 drawableKey8 = LazyKt.createUnsafeLazy(new ResourceEntryProvider(8));
    public static final Lazy2 drawableKey9 = LazyKt.createUnsafeLazy(new ResourceEntryProvider(9));
    public static final Lazy2 drawableKey10 = LazyKt.createUnsafeLazy(new ResourceEntryProvider(10));
    public static final Lazy2 drawableKey11 = LazyKt.createUnsafeLazy(new ResourceEntryProvider(11));
    public static final Lazy2 drawableKey12 = LazyKt.createUnsafeLazy(new ResourceEntryProvider(12));
    public static final Lazy2 drawableKey13 = LazyKt.createUnsafeLazy(new ResourceEntryProvider(13));
    public static final Lazy2 drawableKey14 = LazyKt.createUnsafeLazy(new ResourceEntryProvider(14));
    public static final Lazy2 drawableKey15 = LazyKt.createUnsafeLazy(new ResourceEntryProvider(15));
    public static final Lazy2 drawableKey16 = LazyKt.createUnsafeLazy(new ResourceEntryProvider(16));
    public static final Lazy2 drawableKey17 = LazyKt.createUnsafeLazy(new ResourceEntryProvider(17));
    public static final Lazy2 drawableKey18 = LazyKt.createUnsafeLazy(new ResourceEntryProvider(18));
    public static final Lazy2 drawableKey19 = LazyKt.createUnsafeLazy(new ResourceEntryProvider(19));
}

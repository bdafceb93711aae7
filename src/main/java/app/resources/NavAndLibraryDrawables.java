package app.resources;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Nineteen lazy holders for indices 1 through 19, each wrapping a ResourceEntryProvider and named
 * after the drawable that index yields. There are no typed getters, so callers cast the result of getValue. No line
 * refers to another, so their order has no effect.
 */
public abstract class NavAndLibraryDrawables {
    public static final Lazy launchIcon = LazyKt.lazy(new ResourceEntryProvider(1));
    public static final Lazy libraryCardBg = LazyKt.lazy(new ResourceEntryProvider(2));
    public static final Lazy libraryCardKv = LazyKt.lazy(new ResourceEntryProvider(3));
    public static final Lazy libraryKv = LazyKt.lazy(new ResourceEntryProvider(4));
    public static final Lazy logoNtpGov = LazyKt.lazy(new ResourceEntryProvider(5));
    public static final Lazy lotteryLose = LazyKt.lazy(new ResourceEntryProvider(6));
    public static final Lazy lotteryWin = LazyKt.lazy(new ResourceEntryProvider(7));
    public static final Lazy navGift = LazyKt.lazy(new ResourceEntryProvider(8));
    public static final Lazy navGiftS = LazyKt.lazy(new ResourceEntryProvider(9));
    public static final Lazy navHome = LazyKt.lazy(new ResourceEntryProvider(10));
    public static final Lazy navHomeS = LazyKt.lazy(new ResourceEntryProvider(11));
    public static final Lazy navMap = LazyKt.lazy(new ResourceEntryProvider(12));
    public static final Lazy navMapS = LazyKt.lazy(new ResourceEntryProvider(13));
    public static final Lazy navMember = LazyKt.lazy(new ResourceEntryProvider(14));
    public static final Lazy navMemberS = LazyKt.lazy(new ResourceEntryProvider(15));
    public static final Lazy navSetting = LazyKt.lazy(new ResourceEntryProvider(16));
    public static final Lazy navSettingS = LazyKt.lazy(new ResourceEntryProvider(17));
    public static final Lazy scanRegion = LazyKt.lazy(new ResourceEntryProvider(18));
    public static final Lazy verifyKv = LazyKt.lazy(new ResourceEntryProvider(19));
}

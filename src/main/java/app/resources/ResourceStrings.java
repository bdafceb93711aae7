/*
 * Holds public static Lazy handles built from five supplier families, with typed getters for some
 * of them. The static initializer wraps each supplier instance in a Kotlin Lazy without running
 * it, so loading the class only allocates the wrappers and the supplier objects. A getter calls
 * getValue, which runs the wrapped supplier on first use, caches its result and casts it to
 * DrawableResource. Callers can use a getter or read a public field and call getValue themselves;
 * both routes share one cached value per field.
 */
package app.resources;

import org.jetbrains.compose.resources.DrawableResource;
import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * Abstract with only static members, so it cannot be instantiated directly and acts as a holder.
 * Every field is a Lazy created once, during class initialization.
 */
public abstract class ResourceStrings {
    /**
     * A field's numeric suffix equals the constructor argument of the supplier it wraps. For
     * example, provider_17 holds DrawableResourceProvider(17) and factory2_5 holds
     * WalletAndTransferDrawables(5). The families reuse the same numbers, so the prefix, not the
     * number alone, selects the supplier.
     */
    public static final Lazy resources2_21;
    public static final Lazy resources2_23;
    /**
     * Declaration order does not follow the suffix numbers, so look a field up by its name, not by
     * its position in this list.
     */
    public static final Lazy provider_5;
    public static final Lazy provider_17;
    public static final Lazy provider_29;
    public static final Lazy provider2_11;
    public static final Lazy provider2_23;
    public static final Lazy factory2_5;
    public static final Lazy factory2_17;
    public static final Lazy factory2_29;
    public static final Lazy provider_2;
    public static final Lazy provider_13;
    public static final Lazy provider_24;
    public static final Lazy provider2_5;
    public static final Lazy provider2_16;
    public static final Lazy provider2_27;
    public static final Lazy factory2_8;
    public static final Lazy factory2_19;
    /**
     * The only field with the entry prefix and the only one backed by DrawableResourceEntry, so
     * that family has a single index, 0, here.
     */
    public static final Lazy entry_0;
    public static final Lazy resources2_22;
    public static final Lazy resources2_24;
    public static final Lazy resources2_25;
    public static final Lazy resources2_26;
    public static final Lazy resources2_27;
    public static final Lazy resources2_28;
    public static final Lazy resources2_29;
    public static final Lazy provider_0;
    public static final Lazy provider_1;
    public static final Lazy provider_3;
    public static final Lazy provider_4;
    public static final Lazy provider_6;
    public static final Lazy provider_7;
    public static final Lazy provider_8;
    public static final Lazy provider_9;
    public static final Lazy provider_10;
    public static final Lazy provider_11;
    public static final Lazy provider_12;
    public static final Lazy provider_14;
    public static final Lazy provider_15;
    public static final Lazy provider_16;
    public static final Lazy provider_18;
    public static final Lazy provider_19;
    public static final Lazy provider_20;
    public static final Lazy provider_21;
    public static final Lazy provider_22;
    public static final Lazy provider_23;
    public static final Lazy provider_25;
    public static final Lazy provider_26;
    public static final Lazy provider_27;
    public static final Lazy provider_28;
    public static final Lazy provider2_0;
    public static final Lazy provider2_1;
    public static final Lazy provider2_2;
    public static final Lazy provider2_3;
    public static final Lazy provider2_4;
    public static final Lazy provider2_6;
    public static final Lazy provider2_7;
    public static final Lazy provider2_8;
    public static final Lazy provider2_9;
    public static final Lazy provider2_10;
    public static final Lazy provider2_12;
    public static final Lazy provider2_13;
    public static final Lazy provider2_14;
    public static final Lazy provider2_15;
    public static final Lazy provider2_17;
    public static final Lazy provider2_18;
    public static final Lazy provider2_19;
    public static final Lazy provider2_20;
    public static final Lazy provider2_21;
    public static final Lazy provider2_22;
    public static final Lazy provider2_24;
    public static final Lazy provider2_25;
    public static final Lazy provider2_26;
    public static final Lazy provider2_28;
    public static final Lazy provider2_29;
    public static final Lazy factory2_0;
    public static final Lazy factory2_1;
    public static final Lazy factory2_2;
    public static final Lazy factory2_3;
    public static final Lazy factory2_4;
    public static final Lazy factory2_6;
    public static final Lazy factory2_7;
    public static final Lazy factory2_9;
    public static final Lazy factory2_10;
    public static final Lazy factory2_11;
    public static final Lazy factory2_12;
    public static final Lazy factory2_13;
    public static final Lazy factory2_14;
    public static final Lazy factory2_15;
    public static final Lazy factory2_16;
    public static final Lazy factory2_18;
    public static final Lazy factory2_20;
    public static final Lazy factory2_21;
    public static final Lazy factory2_22;
    public static final Lazy factory2_24;
    public static final Lazy factory2_25;
    public static final Lazy factory2_26;
    public static final Lazy factory2_27;
    public static final Lazy factory2_28;

    static {
        // Java runs this whole block on the first access to any static member of the class.
        // Reading a single getter therefore creates every Lazy below. Each final field must be
        // assigned exactly once here: omitting the assignment, or repeating it, fails to compile.
        // No assignment reads another field of this class, so the order of the lines carries no
        // dependency. Coverage differs by family: provider and provider2 cover 0 to 29, resources2
        // covers only 21 to 29, and factory2 covers 0 to 29 but has no field for 23.
        resources2_21 = LazyKt.lazy(new InvoiceAndMemberDrawables(21));
        // LazyKt.lazy with a single argument uses the synchronized mode: under concurrent first
        // access the supplier's invoke completes at most once successfully, and later reads return
        // the cached object.
        resources2_23 = LazyKt.lazy(new InvoiceAndMemberDrawables(23));
        // Only the supplier object is allocated here; invoke runs on the first getValue, whether
        // that comes through a getter or through direct use of the field.
        provider_5 = LazyKt.lazy(new DrawableResourceProvider(5));
        provider_17 = LazyKt.lazy(new DrawableResourceProvider(17));
        provider_29 = LazyKt.lazy(new DrawableResourceProvider(29));
        provider2_11 = LazyKt.lazy(new StepAndStoreDrawables(11));
        provider2_23 = LazyKt.lazy(new StepAndStoreDrawables(23));
        factory2_5 = LazyKt.lazy(new WalletAndTransferDrawables(5));
        factory2_17 = LazyKt.lazy(new WalletAndTransferDrawables(17));
        factory2_29 = LazyKt.lazy(new WalletAndTransferDrawables(29));
        provider_2 = LazyKt.lazy(new DrawableResourceProvider(2));
        provider_13 = LazyKt.lazy(new DrawableResourceProvider(13));
        provider_24 = LazyKt.lazy(new DrawableResourceProvider(24));
        provider2_5 = LazyKt.lazy(new StepAndStoreDrawables(5));
        provider2_16 = LazyKt.lazy(new StepAndStoreDrawables(16));
        provider2_27 = LazyKt.lazy(new StepAndStoreDrawables(27));
        factory2_8 = LazyKt.lazy(new WalletAndTransferDrawables(8));
        factory2_19 = LazyKt.lazy(new WalletAndTransferDrawables(19));
        entry_0 = LazyKt.lazy(new DrawableResourceEntry(0));
        // The remaining resources2 indices, 22 and 24 to 29, are assigned here; 21 and 23 were
        // assigned at the top of the block.
        resources2_22 = LazyKt.lazy(new InvoiceAndMemberDrawables(22));
        resources2_24 = LazyKt.lazy(new InvoiceAndMemberDrawables(24));
        resources2_25 = LazyKt.lazy(new InvoiceAndMemberDrawables(25));
        resources2_26 = LazyKt.lazy(new InvoiceAndMemberDrawables(26));
        resources2_27 = LazyKt.lazy(new InvoiceAndMemberDrawables(27));
        resources2_28 = LazyKt.lazy(new InvoiceAndMemberDrawables(28));
        resources2_29 = LazyKt.lazy(new InvoiceAndMemberDrawables(29));
        // Fills in the provider indices not yet assigned, skipping 2, 5, 13, 17, 24 and 29, which
        // were set earlier in the block.
        provider_0 = LazyKt.lazy(new DrawableResourceProvider(0));
        provider_1 = LazyKt.lazy(new DrawableResourceProvider(1));
        provider_3 = LazyKt.lazy(new DrawableResourceProvider(3));
        provider_4 = LazyKt.lazy(new DrawableResourceProvider(4));
        provider_6 = LazyKt.lazy(new DrawableResourceProvider(6));
        provider_7 = LazyKt.lazy(new DrawableResourceProvider(7));
        provider_8 = LazyKt.lazy(new DrawableResourceProvider(8));
        provider_9 = LazyKt.lazy(new DrawableResourceProvider(9));
        provider_10 = LazyKt.lazy(new DrawableResourceProvider(10));
        provider_11 = LazyKt.lazy(new DrawableResourceProvider(11));
        provider_12 = LazyKt.lazy(new DrawableResourceProvider(12));
        provider_14 = LazyKt.lazy(new DrawableResourceProvider(14));
        provider_15 = LazyKt.lazy(new DrawableResourceProvider(15));
        provider_16 = LazyKt.lazy(new DrawableResourceProvider(16));
        provider_18 = LazyKt.lazy(new DrawableResourceProvider(18));
        provider_19 = LazyKt.lazy(new DrawableResourceProvider(19));
        provider_20 = LazyKt.lazy(new DrawableResourceProvider(20));
        provider_21 = LazyKt.lazy(new DrawableResourceProvider(21));
        provider_22 = LazyKt.lazy(new DrawableResourceProvider(22));
        provider_23 = LazyKt.lazy(new DrawableResourceProvider(23));
        provider_25 = LazyKt.lazy(new DrawableResourceProvider(25));
        provider_26 = LazyKt.lazy(new DrawableResourceProvider(26));
        provider_27 = LazyKt.lazy(new DrawableResourceProvider(27));
        provider_28 = LazyKt.lazy(new DrawableResourceProvider(28));
        // Fills in the provider2 indices not yet assigned, skipping 5, 11, 16, 23 and 27, which
        // were set earlier in the block.
        provider2_0 = LazyKt.lazy(new StepAndStoreDrawables(0));
        provider2_1 = LazyKt.lazy(new StepAndStoreDrawables(1));
        provider2_2 = LazyKt.lazy(new StepAndStoreDrawables(2));
        provider2_3 = LazyKt.lazy(new StepAndStoreDrawables(3));
        provider2_4 = LazyKt.lazy(new StepAndStoreDrawables(4));
        provider2_6 = LazyKt.lazy(new StepAndStoreDrawables(6));
        provider2_7 = LazyKt.lazy(new StepAndStoreDrawables(7));
        provider2_8 = LazyKt.lazy(new StepAndStoreDrawables(8));
        provider2_9 = LazyKt.lazy(new StepAndStoreDrawables(9));
        provider2_10 = LazyKt.lazy(new StepAndStoreDrawables(10));
        provider2_12 = LazyKt.lazy(new StepAndStoreDrawables(12));
        provider2_13 = LazyKt.lazy(new StepAndStoreDrawables(13));
        provider2_14 = LazyKt.lazy(new StepAndStoreDrawables(14));
        provider2_15 = LazyKt.lazy(new StepAndStoreDrawables(15));
        provider2_17 = LazyKt.lazy(new StepAndStoreDrawables(17));
        provider2_18 = LazyKt.lazy(new StepAndStoreDrawables(18));
        provider2_19 = LazyKt.lazy(new StepAndStoreDrawables(19));
        provider2_20 = LazyKt.lazy(new StepAndStoreDrawables(20));
        provider2_21 = LazyKt.lazy(new StepAndStoreDrawables(21));
        provider2_22 = LazyKt.lazy(new StepAndStoreDrawables(22));
        provider2_24 = LazyKt.lazy(new StepAndStoreDrawables(24));
        provider2_25 = LazyKt.lazy(new StepAndStoreDrawables(25));
        provider2_26 = LazyKt.lazy(new StepAndStoreDrawables(26));
        provider2_28 = LazyKt.lazy(new StepAndStoreDrawables(28));
        provider2_29 = LazyKt.lazy(new StepAndStoreDrawables(29));
        // Fills in the factory2 indices not yet assigned, skipping 5, 8, 17, 19 and 29, which were
        // set earlier in the block.
        factory2_0 = LazyKt.lazy(new WalletAndTransferDrawables(0));
        factory2_1 = LazyKt.lazy(new WalletAndTransferDrawables(1));
        factory2_2 = LazyKt.lazy(new WalletAndTransferDrawables(2));
        factory2_3 = LazyKt.lazy(new WalletAndTransferDrawables(3));
        factory2_4 = LazyKt.lazy(new WalletAndTransferDrawables(4));
        factory2_6 = LazyKt.lazy(new WalletAndTransferDrawables(6));
        factory2_7 = LazyKt.lazy(new WalletAndTransferDrawables(7));
        factory2_9 = LazyKt.lazy(new WalletAndTransferDrawables(9));
        factory2_10 = LazyKt.lazy(new WalletAndTransferDrawables(10));
        factory2_11 = LazyKt.lazy(new WalletAndTransferDrawables(11));
        factory2_12 = LazyKt.lazy(new WalletAndTransferDrawables(12));
        factory2_13 = LazyKt.lazy(new WalletAndTransferDrawables(13));
        factory2_14 = LazyKt.lazy(new WalletAndTransferDrawables(14));
        factory2_15 = LazyKt.lazy(new WalletAndTransferDrawables(15));
        factory2_16 = LazyKt.lazy(new WalletAndTransferDrawables(16));
        factory2_18 = LazyKt.lazy(new WalletAndTransferDrawables(18));
        factory2_20 = LazyKt.lazy(new WalletAndTransferDrawables(20));
        factory2_21 = LazyKt.lazy(new WalletAndTransferDrawables(21));
        factory2_22 = LazyKt.lazy(new WalletAndTransferDrawables(22));
        // created but never stored
        LazyKt.lazy(new WalletAndTransferDrawables(23));
        factory2_24 = LazyKt.lazy(new WalletAndTransferDrawables(24));
        factory2_25 = LazyKt.lazy(new WalletAndTransferDrawables(25));
        factory2_26 = LazyKt.lazy(new WalletAndTransferDrawables(26));
        factory2_27 = LazyKt.lazy(new WalletAndTransferDrawables(27));
        factory2_28 = LazyKt.lazy(new WalletAndTransferDrawables(28));
    }

    /**
     * The first call runs InvoiceAndMemberDrawables(21) through the Lazy and caches its result;
     * every later call returns that same object. If the supplier returned anything other than a
     * DrawableResource, the cast throws ClassCastException here, and it throws again on each call
     * because the cached value does not change.
     */
    public static final DrawableResource getResources2_21() {
        return (DrawableResource) resources2_21.getValue();
    }

    /**
     * If DrawableResourceProvider(17) throws, the exception leaves this getter and the Lazy stays
     * uninitialized, so the next call runs the supplier again instead of returning a cached
     * failure.
     */
    public static final DrawableResource getProvider_17() {
        return (DrawableResource) provider_17.getValue();
    }

    /**
     * 29 is the top index of the provider family; the suffix is the supplier's constructor
     * argument, not a position in a list, so nothing here depends on how many provider fields
     * exist.
     */
    public static final DrawableResource getProvider_29() {
        return (DrawableResource) provider_29.getValue();
    }

    /**
     * When this is the first access to the class, the call triggers class initialization and
     * builds every Lazy in the block above, but it invokes only the WalletAndTransferDrawables(5)
     * supplier; the others stay unrun until their own first read.
     */
    public static final DrawableResource getFactory2_5() {
        return (DrawableResource) factory2_5.getValue();
    }

    /**
     * Reading provider_2 directly and calling getValue returns the same cached object as this
     * getter, so mixing the two routes never runs the supplier twice.
     */
    public static final DrawableResource getProvider_2() {
        return (DrawableResource) provider_2.getValue();
    }

    /**
     * The getter only adds the cast; code that reads the field must cast the Object from getValue
     * itself and gets the same ClassCastException if the supplier returned another type.
     */
    public static final DrawableResource getProvider_0() {
        return (DrawableResource) provider_0.getValue();
    }

    /**
     * Same shape as the other getters: one getValue on the field, then a cast. No lookup by number
     * happens at run time; the index was fixed when the static block built
     * DrawableResourceProvider(7).
     */
    public static final DrawableResource getProvider_7() {
        return (DrawableResource) provider_7.getValue();
    }

    /**
     * provider_23 is assigned in the second group of provider lines, but its place in the static
     * block does not affect when its supplier runs, which is only at the first getValue on this
     * field.
     */
    public static final DrawableResource getProvider_23() {
        return (DrawableResource) provider_23.getValue();
    }

    /**
     * Reads the provider2 field, which wraps StepAndStoreDrawables(18); provider_18 is a separate
     * Lazy, so calling this getter neither runs nor caches anything for it.
     */
    public static final DrawableResource getProvider2_18() {
        return (DrawableResource) provider2_18.getValue();
    }

    /**
     * Returns the cached result of WalletAndTransferDrawables(2). Because the field is final and
     * the Lazy caches, every caller in the process shares this one object for the life of the
     * class.
     */
    public static final DrawableResource getFactory2_2() {
        return (DrawableResource) factory2_2.getValue();
    }

    /**
     * The first call runs WalletAndTransferDrawables(11) once and later calls return the cached
     * value; a supplier failure propagates and is retried on the next call, as for the other
     * getters.
     */
    public static final DrawableResource getFactory2_11() {
        return (DrawableResource) factory2_11.getValue();
    }
}

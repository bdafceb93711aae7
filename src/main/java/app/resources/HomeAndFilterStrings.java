package app.resources;

import org.jetbrains.compose.resources.StringResource;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds one lazily built value per field. The number in each field name matches the index given to
 * its factory or supplier, so stringResource13 wraps StringResourceFactory(13). The class is
 * abstract and has no instance members, so it serves only as a holder for these statics.
 */
public abstract class HomeAndFilterStrings {
    /**
     * Static fields are set in textual order when the class is first loaded. No line here reads
     * another field, so the lines can be reordered without changing any value.
     */
    public static final Lazy stringKey5 = LazyKt.lazy(new StringKeyFactory(5));
    public static final Lazy stringKey7 = LazyKt.lazy(new StringKeyFactory(7));
    public static final Lazy stringKey19 = LazyKt.lazy(new StringKeyFactory(19));
    /**
     * Four factory kinds share the same range of numbers. The same number under different prefixes
     * goes to different classes, so renaming a field means changing its index and its factory kind
     * together.
     */
    public static final Lazy stringResource1 = LazyKt.lazy(new StringResourceFactory(1));
    public static final Lazy stringResource13 = LazyKt.lazy(new StringResourceFactory(13));
    public static final Lazy stringResource25 = LazyKt.lazy(new StringResourceFactory(25));
    public static final Lazy mainString7 = LazyKt.lazy(new MainStringSupplier(7));
    public static final Lazy mainString19 = LazyKt.lazy(new MainStringSupplier(19));
    public static final Lazy secondaryString1 = LazyKt.lazy(new SecondaryStringSupplier(1));
    public static final Lazy secondaryString13 = LazyKt.lazy(new SecondaryStringSupplier(13));
    public static final Lazy stringKey16 = LazyKt.lazy(new StringKeyFactory(16));
    public static final Lazy stringKey27 = LazyKt.lazy(new StringKeyFactory(27));
    public static final Lazy stringResource8 = LazyKt.lazy(new StringResourceFactory(8));
    public static final Lazy stringResource19 = LazyKt.lazy(new StringResourceFactory(19));
    public static final Lazy mainString0 = LazyKt.lazy(new MainStringSupplier(0));
    public static final Lazy mainString11 = LazyKt.lazy(new MainStringSupplier(11));
    public static final Lazy mainString22 = LazyKt.lazy(new MainStringSupplier(22));
    public static final Lazy secondaryString3 = LazyKt.lazy(new SecondaryStringSupplier(3));
    public static final Lazy secondaryString14 = LazyKt.lazy(new SecondaryStringSupplier(14));
    public static final Lazy stringKey6 = LazyKt.lazy(new StringKeyFactory(6));
    public static final Lazy stringKey8 = LazyKt.lazy(new StringKeyFactory(8));
    public static final Lazy stringKey9 = LazyKt.lazy(new StringKeyFactory(9));
    public static final Lazy stringKey10 = LazyKt.lazy(new StringKeyFactory(10));
    public static final Lazy stringKey11 = LazyKt.lazy(new StringKeyFactory(11));
    public static final Lazy stringKey12 = LazyKt.lazy(new StringKeyFactory(12));
    public static final Lazy stringKey13 = LazyKt.lazy(new StringKeyFactory(13));
    public static final Lazy stringKey14 = LazyKt.lazy(new StringKeyFactory(14));
    public static final Lazy stringKey15 = LazyKt.lazy(new StringKeyFactory(15));
    public static final Lazy stringKey17 = LazyKt.lazy(new StringKeyFactory(17));
    public static final Lazy stringKey18 = LazyKt.lazy(new StringKeyFactory(18));
    public static final Lazy stringKey20 = LazyKt.lazy(new StringKeyFactory(20));
    public static final Lazy stringKey21 = LazyKt.lazy(new StringKeyFactory(21));
    public static final Lazy stringKey22 = LazyKt.lazy(new StringKeyFactory(22));
    public static final Lazy stringKey23 = LazyKt.lazy(new StringKeyFactory(23));
    public static final Lazy stringKey24 = LazyKt.lazy(new StringKeyFactory(24));
    public static final Lazy stringKey25 = LazyKt.lazy(new StringKeyFactory(25));
    public static final Lazy stringKey26 = LazyKt.lazy(new StringKeyFactory(26));
    public static final Lazy stringKey28 = LazyKt.lazy(new StringKeyFactory(28));
    public static final Lazy stringKey29 = LazyKt.lazy(new StringKeyFactory(29));
    public static final Lazy stringResource0 = LazyKt.lazy(new StringResourceFactory(0));
    public static final Lazy stringResource2 = LazyKt.lazy(new StringResourceFactory(2));

    static {
        // Created but never stored
        LazyKt.lazy(new StringResourceFactory(3));
    }

    public static final Lazy stringResource4 = LazyKt.lazy(new StringResourceFactory(4));
    public static final Lazy stringResource5 = LazyKt.lazy(new StringResourceFactory(5));
    public static final Lazy stringResource6 = LazyKt.lazy(new StringResourceFactory(6));
    public static final Lazy stringResource7 = LazyKt.lazy(new StringResourceFactory(7));
    public static final Lazy stringResource9 = LazyKt.lazy(new StringResourceFactory(9));
    public static final Lazy stringResource10 = LazyKt.lazy(new StringResourceFactory(10));
    public static final Lazy stringResource11 = LazyKt.lazy(new StringResourceFactory(11));
    public static final Lazy stringResource12 = LazyKt.lazy(new StringResourceFactory(12));
    public static final Lazy stringResource14 = LazyKt.lazy(new StringResourceFactory(14));
    public static final Lazy stringResource15 = LazyKt.lazy(new StringResourceFactory(15));
    public static final Lazy stringResource16 = LazyKt.lazy(new StringResourceFactory(16));
    public static final Lazy stringResource17 = LazyKt.lazy(new StringResourceFactory(17));
    public static final Lazy stringResource18 = LazyKt.lazy(new StringResourceFactory(18));
    public static final Lazy stringResource20 = LazyKt.lazy(new StringResourceFactory(20));
    public static final Lazy stringResource21 = LazyKt.lazy(new StringResourceFactory(21));
    public static final Lazy stringResource22 = LazyKt.lazy(new StringResourceFactory(22));
    public static final Lazy stringResource23 = LazyKt.lazy(new StringResourceFactory(23));
    public static final Lazy stringResource24 = LazyKt.lazy(new StringResourceFactory(24));
    public static final Lazy stringResource26 = LazyKt.lazy(new StringResourceFactory(26));
    public static final Lazy stringResource27 = LazyKt.lazy(new StringResourceFactory(27));
    public static final Lazy stringResource28 = LazyKt.lazy(new StringResourceFactory(28));
    public static final Lazy stringResource29 = LazyKt.lazy(new StringResourceFactory(29));
    public static final Lazy mainString1 = LazyKt.lazy(new MainStringSupplier(1));
    public static final Lazy mainString2 = LazyKt.lazy(new MainStringSupplier(2));
    public static final Lazy mainString3 = LazyKt.lazy(new MainStringSupplier(3));
    public static final Lazy mainString4 = LazyKt.lazy(new MainStringSupplier(4));
    public static final Lazy mainString5 = LazyKt.lazy(new MainStringSupplier(5));
    public static final Lazy mainString6 = LazyKt.lazy(new MainStringSupplier(6));
    public static final Lazy mainString8 = LazyKt.lazy(new MainStringSupplier(8));
    public static final Lazy mainString9 = LazyKt.lazy(new MainStringSupplier(9));
    public static final Lazy mainString10 = LazyKt.lazy(new MainStringSupplier(10));
    public static final Lazy mainString12 = LazyKt.lazy(new MainStringSupplier(12));
    public static final Lazy mainString13 = LazyKt.lazy(new MainStringSupplier(13));
    public static final Lazy mainString14 = LazyKt.lazy(new MainStringSupplier(14));
    public static final Lazy mainString15 = LazyKt.lazy(new MainStringSupplier(15));
    public static final Lazy mainString16 = LazyKt.lazy(new MainStringSupplier(16));
    public static final Lazy mainString17 = LazyKt.lazy(new MainStringSupplier(17));
    public static final Lazy mainString18 = LazyKt.lazy(new MainStringSupplier(18));
    public static final Lazy mainString20 = LazyKt.lazy(new MainStringSupplier(20));
    public static final Lazy mainString21 = LazyKt.lazy(new MainStringSupplier(21));
    public static final Lazy mainString23 = LazyKt.lazy(new MainStringSupplier(23));
    public static final Lazy mainString24 = LazyKt.lazy(new MainStringSupplier(24));
    public static final Lazy mainString25 = LazyKt.lazy(new MainStringSupplier(25));
    public static final Lazy mainString26 = LazyKt.lazy(new MainStringSupplier(26));
    public static final Lazy mainString27 = LazyKt.lazy(new MainStringSupplier(27));
    public static final Lazy mainString28 = LazyKt.lazy(new MainStringSupplier(28));
    public static final Lazy mainString29 = LazyKt.lazy(new MainStringSupplier(29));
    public static final Lazy secondaryString0 = LazyKt.lazy(new SecondaryStringSupplier(0));
    public static final Lazy secondaryString2 = LazyKt.lazy(new SecondaryStringSupplier(2));
    public static final Lazy secondaryString4 = LazyKt.lazy(new SecondaryStringSupplier(4));
    public static final Lazy secondaryString5 = LazyKt.lazy(new SecondaryStringSupplier(5));
    public static final Lazy secondaryString6 = LazyKt.lazy(new SecondaryStringSupplier(6));
    public static final Lazy secondaryString7 = LazyKt.lazy(new SecondaryStringSupplier(7));
    public static final Lazy secondaryString8 = LazyKt.lazy(new SecondaryStringSupplier(8));
    public static final Lazy secondaryString9 = LazyKt.lazy(new SecondaryStringSupplier(9));
    public static final Lazy secondaryString10 = LazyKt.lazy(new SecondaryStringSupplier(10));
    public static final Lazy secondaryString11 = LazyKt.lazy(new SecondaryStringSupplier(11));
    public static final Lazy secondaryString12 = LazyKt.lazy(new SecondaryStringSupplier(12));

    /**
     * The cast checks only what the lazy holder returns at this call, not at class load. Any other
     * type throws ClassCastException here, and null passes through unchanged.
     */
    public static final StringResource getStringResource13() {
        return (StringResource) stringResource13.getValue();
    }

    /**
     * stringKey10 is built by StringKeyFactory, yet its value is cast to StringResource as well.
     * That factory has to keep returning a StringResource, or null, for this getter to work.
     */
    public static final StringResource getStringKey10() {
        return (StringResource) stringKey10.getValue();
    }

    /**
     * Only these three fields have typed getters. Callers of every other field call getValue and
     * cast the result themselves.
     */
    public static final StringResource getStringResource9() {
        return (StringResource) stringResource9.getValue();
    }

}

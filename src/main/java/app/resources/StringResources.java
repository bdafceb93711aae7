/*
 * Keeps a static table of kotlin.Lazy handles, each wrapping a provider object built with an
 * integer index, so each entry is produced on first access and reused afterwards. Class
 * initialization creates every Lazy and provider instance but runs no provider. The work happens
 * when getValue() is first called, either directly on a field or through one of the typed getters.
 * kotlin.LazyKt.lazy without a mode argument is synchronized, so concurrent first accesses share
 * one computed value.
 */
package app.resources;

import app.provider.SwitchProvider;
import org.jetbrains.compose.resources.DrawableResource;
import kotlin.Lazy;

/**
 * Holds one static handle per provider index for four provider classes. A field's trailing number
 * always equals its constructor argument, and its prefix names the class: switchResourceN wraps
 * SwitchProvider(N), drawableResourceN wraps DrawableResources(N), factoryResourceN wraps
 * DrawableResourceFactory(N), and drawable2ResourceN wraps InvoiceAndMemberDrawables(N). Keep that
 * pairing when adding an entry, because the name is the only link back to the index. The class is
 * abstract and has only static members, so it is never instantiated with new.
 */
public abstract class StringResources {

    /**
     * These three use field initializers, which Java runs in textual order before the static block
     * below. Creating a Lazy does not call its provider, so this ordering has no effect on when
     * any resource is produced.
     */
    public static final Lazy switchResource11 = kotlin.LazyKt.lazy(new SwitchProvider(11));

    public static final Lazy switchResource13 = kotlin.LazyKt.lazy(new SwitchProvider(13));

    public static final Lazy switchResource25 = kotlin.LazyKt.lazy(new SwitchProvider(25));

    /**
     * Declared without an initializer, so each of these finals must be assigned exactly once in
     * the static block. The compiler rejects the class if one is missed or assigned twice.
     */
    public static final Lazy factoryResource1;

    public static final Lazy factoryResource13;

    public static final Lazy factoryResource25;

    public static final Lazy drawable2Resource7;

    public static final Lazy drawable2Resource19;

    /**
     * Together with 11, 13 and 25 above and the run below, this gives each switch index from 11
     * through 29 exactly one field.
     */
    public static final Lazy switchResource22;

    /**
     * Indexes 14 and 25 are assigned early in the block, but since no provider runs during class
     * setup, their position relative to the other assignments does not matter.
     */
    public static final Lazy drawableResource14;

    public static final Lazy drawableResource25;

    public static final Lazy factoryResource6;

    public static final Lazy factoryResource17;

    public static final Lazy factoryResource28;

    public static final Lazy drawable2Resource9;

    public static final Lazy drawable2Resource20;

    /**
     * Fills the switch indexes from 12 to 29 that the fields above do not cover.
     */
    public static final Lazy switchResource12;

    public static final Lazy switchResource14;

    public static final Lazy switchResource15;

    public static final Lazy switchResource16;

    public static final Lazy switchResource17;

    public static final Lazy switchResource18;

    public static final Lazy switchResource19;

    public static final Lazy switchResource20;

    public static final Lazy switchResource21;

    public static final Lazy switchResource23;

    public static final Lazy switchResource24;

    public static final Lazy switchResource26;

    public static final Lazy switchResource27;

    public static final Lazy switchResource28;

    public static final Lazy switchResource29;

    /**
     * DrawableResources fields cover 0 to 29 except 3, 7 and 19, which the static block wraps but
     * does not store. Indexes 14 and 25 are declared earlier.
     */
    public static final Lazy drawableResource0;

    public static final Lazy drawableResource1;

    public static final Lazy drawableResource2;

    public static final Lazy drawableResource4;

    public static final Lazy drawableResource5;

    public static final Lazy drawableResource6;

    public static final Lazy drawableResource8;

    public static final Lazy drawableResource9;

    public static final Lazy drawableResource10;

    public static final Lazy drawableResource11;

    public static final Lazy drawableResource12;

    public static final Lazy drawableResource13;

    public static final Lazy drawableResource15;

    public static final Lazy drawableResource16;

    public static final Lazy drawableResource17;

    public static final Lazy drawableResource18;

    public static final Lazy drawableResource20;

    public static final Lazy drawableResource21;

    public static final Lazy drawableResource22;

    public static final Lazy drawableResource23;

    public static final Lazy drawableResource24;

    public static final Lazy drawableResource26;

    public static final Lazy drawableResource27;

    public static final Lazy drawableResource28;

    public static final Lazy drawableResource29;

    /**
     * Together with 1, 6, 13, 17, 25 and 28 above, these give DrawableResourceFactory a field for
     * every index from 0 to 29.
     */
    public static final Lazy factoryResource0;

    public static final Lazy factoryResource2;

    public static final Lazy factoryResource3;

    public static final Lazy factoryResource4;

    public static final Lazy factoryResource5;

    public static final Lazy factoryResource7;

    public static final Lazy factoryResource8;

    public static final Lazy factoryResource9;

    public static final Lazy factoryResource10;

    public static final Lazy factoryResource11;

    public static final Lazy factoryResource12;

    public static final Lazy factoryResource14;

    public static final Lazy factoryResource15;

    public static final Lazy factoryResource16;

    public static final Lazy factoryResource18;

    public static final Lazy factoryResource19;

    public static final Lazy factoryResource20;

    public static final Lazy factoryResource21;

    public static final Lazy factoryResource22;

    public static final Lazy factoryResource23;

    public static final Lazy factoryResource24;

    public static final Lazy factoryResource26;

    public static final Lazy factoryResource27;

    public static final Lazy factoryResource29;

    /**
     * With 7, 9, 19 and 20 declared earlier, InvoiceAndMemberDrawables has a field for each index
     * from 0 to 20.
     */
    public static final Lazy drawable2Resource0;

    public static final Lazy drawable2Resource1;

    public static final Lazy drawable2Resource2;

    public static final Lazy drawable2Resource3;

    public static final Lazy drawable2Resource4;

    public static final Lazy drawable2Resource5;

    public static final Lazy drawable2Resource6;

    public static final Lazy drawable2Resource8;

    public static final Lazy drawable2Resource10;

    public static final Lazy drawable2Resource11;

    public static final Lazy drawable2Resource12;

    public static final Lazy drawable2Resource13;

    public static final Lazy drawable2Resource14;

    public static final Lazy drawable2Resource15;

    public static final Lazy drawable2Resource16;

    public static final Lazy drawable2Resource17;

    public static final Lazy drawable2Resource18;

    /**
     * Each getter casts the result of getValue() to DrawableResource. If the provider yields any other type, a
     * ClassCastException is thrown here, at the caller's first access. Only fourteen fields have
     * getters. Code reads the rest through the field and getValue() directly.
     */
    public static final DrawableResource getDrawable2Resource7() {
        return (DrawableResource) drawable2Resource7.getValue();
    }

    /**
     * The first call runs InvoiceAndMemberDrawables(19) through the Lazy. Later calls return the
     * cached object, which is still cast on each call.
     */
    public static final DrawableResource getDrawable2Resource19() {
        return (DrawableResource) drawable2Resource19.getValue();
    }

    /**
     * The cast succeeds only if SwitchProvider(22) yields a DrawableResource. This is the only
     * switch field with a getter, so the other switch fields are read through getValue().
     */
    public static final DrawableResource getSwitchResource22() {
        return (DrawableResource) switchResource22.getValue();
    }

    /**
     * DrawableResources getters exist for 9, 13, 18, 20 and 22. Each forces its lazy on the first
     * call, so the provider's work, and any exception it throws, happens at that caller.
     */
    public static final DrawableResource getDrawableResource9() {
        return (DrawableResource) drawableResource9.getValue();
    }

    public static final DrawableResource getDrawableResource13() {
        return (DrawableResource) drawableResource13.getValue();
    }

    public static final DrawableResource getDrawableResource18() {
        return (DrawableResource) drawableResource18.getValue();
    }

    public static final DrawableResource getDrawableResource20() {
        return (DrawableResource) drawableResource20.getValue();
    }

    public static final DrawableResource getDrawableResource22() {
        return (DrawableResource) drawableResource22.getValue();
    }

    /**
     * Factory getters cover indexes 4, 5, 12, 19 and 20 only, and other factory entries are
     * reached through their fields.
     */
    public static final DrawableResource getFactoryResource4() {
        return (DrawableResource) factoryResource4.getValue();
    }

    public static final DrawableResource getFactoryResource5() {
        return (DrawableResource) factoryResource5.getValue();
    }

    public static final DrawableResource getFactoryResource12() {
        return (DrawableResource) factoryResource12.getValue();
    }

    public static final DrawableResource getFactoryResource19() {
        return (DrawableResource) factoryResource19.getValue();
    }

    public static final DrawableResource getFactoryResource20() {
        return (DrawableResource) factoryResource20.getValue();
    }

    /**
     * This is the third getter over InvoiceAndMemberDrawables, after indexes 7 and 19 above. The
     * getters are not grouped by provider, and their order carries no meaning.
     */
    public static final DrawableResource getDrawable2Resource13() {
        return (DrawableResource) drawable2Resource13.getValue();
    }

    static {
        // These lazies are created but not kept
        kotlin.LazyKt.lazy(new DrawableResources(7));
        kotlin.LazyKt.lazy(new DrawableResources(19));
        // These assignments run once, when the JVM first initializes this class, for example on
        // first access to any field or getter. Each one constructs the provider object and its
        // Lazy, but the provider's invoke() waits for getValue().
        factoryResource1 = kotlin.LazyKt.lazy(new DrawableResourceFactory(1));
        factoryResource13 = kotlin.LazyKt.lazy(new DrawableResourceFactory(13));
        factoryResource25 = kotlin.LazyKt.lazy(new DrawableResourceFactory(25));
        drawable2Resource7 = kotlin.LazyKt.lazy(new InvoiceAndMemberDrawables(7));
        drawable2Resource19 = kotlin.LazyKt.lazy(new InvoiceAndMemberDrawables(19));
        // Unlike switch indexes 11, 13 and 25, this switch field is assigned here rather than in a
        // field initializer. It becomes non-null only once this line runs, so code reading it
        // earlier during class initialization would see null.
        switchResource22 = kotlin.LazyKt.lazy(new SwitchProvider(22));
        kotlin.LazyKt.lazy(new DrawableResources(3));
        drawableResource14 = kotlin.LazyKt.lazy(new DrawableResources(14));
        drawableResource25 = kotlin.LazyKt.lazy(new DrawableResources(25));
        factoryResource6 = kotlin.LazyKt.lazy(new DrawableResourceFactory(6));
        factoryResource17 = kotlin.LazyKt.lazy(new DrawableResourceFactory(17));
        factoryResource28 = kotlin.LazyKt.lazy(new DrawableResourceFactory(28));
        drawable2Resource9 = kotlin.LazyKt.lazy(new InvoiceAndMemberDrawables(9));
        drawable2Resource20 = kotlin.LazyKt.lazy(new InvoiceAndMemberDrawables(20));
        switchResource12 = kotlin.LazyKt.lazy(new SwitchProvider(12));
        switchResource14 = kotlin.LazyKt.lazy(new SwitchProvider(14));
        switchResource15 = kotlin.LazyKt.lazy(new SwitchProvider(15));
        switchResource16 = kotlin.LazyKt.lazy(new SwitchProvider(16));
        switchResource17 = kotlin.LazyKt.lazy(new SwitchProvider(17));
        switchResource18 = kotlin.LazyKt.lazy(new SwitchProvider(18));
        switchResource19 = kotlin.LazyKt.lazy(new SwitchProvider(19));
        switchResource20 = kotlin.LazyKt.lazy(new SwitchProvider(20));
        switchResource21 = kotlin.LazyKt.lazy(new SwitchProvider(21));
        switchResource23 = kotlin.LazyKt.lazy(new SwitchProvider(23));
        switchResource24 = kotlin.LazyKt.lazy(new SwitchProvider(24));
        switchResource26 = kotlin.LazyKt.lazy(new SwitchProvider(26));
        switchResource27 = kotlin.LazyKt.lazy(new SwitchProvider(27));
        switchResource28 = kotlin.LazyKt.lazy(new SwitchProvider(28));
        switchResource29 = kotlin.LazyKt.lazy(new SwitchProvider(29));
        // Each index gets its own provider instance and is wrapped only once. Two Lazy objects for
        // one index would each run their provider separately and hold different results.
        drawableResource0 = kotlin.LazyKt.lazy(new DrawableResources(0));
        drawableResource1 = kotlin.LazyKt.lazy(new DrawableResources(1));
        drawableResource2 = kotlin.LazyKt.lazy(new DrawableResources(2));
        drawableResource4 = kotlin.LazyKt.lazy(new DrawableResources(4));
        drawableResource5 = kotlin.LazyKt.lazy(new DrawableResources(5));
        drawableResource6 = kotlin.LazyKt.lazy(new DrawableResources(6));
        drawableResource8 = kotlin.LazyKt.lazy(new DrawableResources(8));
        drawableResource9 = kotlin.LazyKt.lazy(new DrawableResources(9));
        drawableResource10 = kotlin.LazyKt.lazy(new DrawableResources(10));
        drawableResource11 = kotlin.LazyKt.lazy(new DrawableResources(11));
        drawableResource12 = kotlin.LazyKt.lazy(new DrawableResources(12));
        drawableResource13 = kotlin.LazyKt.lazy(new DrawableResources(13));
        drawableResource15 = kotlin.LazyKt.lazy(new DrawableResources(15));
        drawableResource16 = kotlin.LazyKt.lazy(new DrawableResources(16));
        drawableResource17 = kotlin.LazyKt.lazy(new DrawableResources(17));
        drawableResource18 = kotlin.LazyKt.lazy(new DrawableResources(18));
        drawableResource20 = kotlin.LazyKt.lazy(new DrawableResources(20));
        drawableResource21 = kotlin.LazyKt.lazy(new DrawableResources(21));
        drawableResource22 = kotlin.LazyKt.lazy(new DrawableResources(22));
        drawableResource23 = kotlin.LazyKt.lazy(new DrawableResources(23));
        drawableResource24 = kotlin.LazyKt.lazy(new DrawableResources(24));
        drawableResource26 = kotlin.LazyKt.lazy(new DrawableResources(26));
        drawableResource27 = kotlin.LazyKt.lazy(new DrawableResources(27));
        drawableResource28 = kotlin.LazyKt.lazy(new DrawableResources(28));
        drawableResource29 = kotlin.LazyKt.lazy(new DrawableResources(29));
        factoryResource0 = kotlin.LazyKt.lazy(new DrawableResourceFactory(0));
        factoryResource2 = kotlin.LazyKt.lazy(new DrawableResourceFactory(2));
        factoryResource3 = kotlin.LazyKt.lazy(new DrawableResourceFactory(3));
        factoryResource4 = kotlin.LazyKt.lazy(new DrawableResourceFactory(4));
        factoryResource5 = kotlin.LazyKt.lazy(new DrawableResourceFactory(5));
        factoryResource7 = kotlin.LazyKt.lazy(new DrawableResourceFactory(7));
        factoryResource8 = kotlin.LazyKt.lazy(new DrawableResourceFactory(8));
        factoryResource9 = kotlin.LazyKt.lazy(new DrawableResourceFactory(9));
        factoryResource10 = kotlin.LazyKt.lazy(new DrawableResourceFactory(10));
        factoryResource11 = kotlin.LazyKt.lazy(new DrawableResourceFactory(11));
        factoryResource12 = kotlin.LazyKt.lazy(new DrawableResourceFactory(12));
        factoryResource14 = kotlin.LazyKt.lazy(new DrawableResourceFactory(14));
        factoryResource15 = kotlin.LazyKt.lazy(new DrawableResourceFactory(15));
        factoryResource16 = kotlin.LazyKt.lazy(new DrawableResourceFactory(16));
        factoryResource18 = kotlin.LazyKt.lazy(new DrawableResourceFactory(18));
        factoryResource19 = kotlin.LazyKt.lazy(new DrawableResourceFactory(19));
        factoryResource20 = kotlin.LazyKt.lazy(new DrawableResourceFactory(20));
        factoryResource21 = kotlin.LazyKt.lazy(new DrawableResourceFactory(21));
        factoryResource22 = kotlin.LazyKt.lazy(new DrawableResourceFactory(22));
        factoryResource23 = kotlin.LazyKt.lazy(new DrawableResourceFactory(23));
        factoryResource24 = kotlin.LazyKt.lazy(new DrawableResourceFactory(24));
        factoryResource26 = kotlin.LazyKt.lazy(new DrawableResourceFactory(26));
        factoryResource27 = kotlin.LazyKt.lazy(new DrawableResourceFactory(27));
        factoryResource29 = kotlin.LazyKt.lazy(new DrawableResourceFactory(29));
        // The block ends with the InvoiceAndMemberDrawables run. After it, every blank final above
        // holds a Lazy whose value has not yet been computed.
        drawable2Resource0 = kotlin.LazyKt.lazy(new InvoiceAndMemberDrawables(0));
        drawable2Resource1 = kotlin.LazyKt.lazy(new InvoiceAndMemberDrawables(1));
        drawable2Resource2 = kotlin.LazyKt.lazy(new InvoiceAndMemberDrawables(2));
        drawable2Resource3 = kotlin.LazyKt.lazy(new InvoiceAndMemberDrawables(3));
        drawable2Resource4 = kotlin.LazyKt.lazy(new InvoiceAndMemberDrawables(4));
        drawable2Resource5 = kotlin.LazyKt.lazy(new InvoiceAndMemberDrawables(5));
        drawable2Resource6 = kotlin.LazyKt.lazy(new InvoiceAndMemberDrawables(6));
        drawable2Resource8 = kotlin.LazyKt.lazy(new InvoiceAndMemberDrawables(8));
        drawable2Resource10 = kotlin.LazyKt.lazy(new InvoiceAndMemberDrawables(10));
        drawable2Resource11 = kotlin.LazyKt.lazy(new InvoiceAndMemberDrawables(11));
        drawable2Resource12 = kotlin.LazyKt.lazy(new InvoiceAndMemberDrawables(12));
        drawable2Resource13 = kotlin.LazyKt.lazy(new InvoiceAndMemberDrawables(13));
        drawable2Resource14 = kotlin.LazyKt.lazy(new InvoiceAndMemberDrawables(14));
        drawable2Resource15 = kotlin.LazyKt.lazy(new InvoiceAndMemberDrawables(15));
        drawable2Resource16 = kotlin.LazyKt.lazy(new InvoiceAndMemberDrawables(16));
        drawable2Resource17 = kotlin.LazyKt.lazy(new InvoiceAndMemberDrawables(17));
        drawable2Resource18 = kotlin.LazyKt.lazy(new InvoiceAndMemberDrawables(18));
    }
}

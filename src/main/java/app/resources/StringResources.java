package app.resources;

import app.provider.SwitchProvider;
import app.call.e_2;
import gh.q_2;
import app.ui5.se;

/**
 * Holds one static handle per provider index for four provider classes. A field's trailing number
 * always equals its constructor argument, and its prefix names the class: switchResourceN wraps
 * SwitchProvider(N), drawableResourceN wraps DrawableResources(N), factoryResourceN wraps
 * DrawableResourceFactory(N), and drawable2ResourceN wraps DrawableResources2(N). Keep that
 * pairing when adding an entry, because the name is the only link back to the index. The class is
 * abstract and has only static members, so it is never instantiated with new.
 */
public abstract class StringResources {

    /**
     * These three are initialized at their declaration. Java runs static initializers in source
     * order, so these run before the static block below.
     */
    public static final q_2 switchResource11 = se.d(new SwitchProvider(11));

    public static final q_2 switchResource13 = se.d(new SwitchProvider(13));

    public static final q_2 switchResource25 = se.d(new SwitchProvider(25));

    /**
     * This is a blank final with no initializer. Each such field must be assigned exactly once in
     * the static block. The compiler rejects a field that is left unassigned or assigned twice.
     */
    public static final q_2 factoryResource1;

    public static final q_2 factoryResource13;

    public static final q_2 factoryResource25;

    public static final q_2 drawable2Resource7;

    public static final q_2 drawable2Resource19;

    public static final q_2 switchResource22;

    public static final q_2 drawableResource14;

    public static final q_2 drawableResource25;

    public static final q_2 factoryResource6;

    public static final q_2 factoryResource17;

    public static final q_2 factoryResource28;

    public static final q_2 drawable2Resource9;

    public static final q_2 drawable2Resource20;

    public static final q_2 switchResource12;

    public static final q_2 switchResource14;

    public static final q_2 switchResource15;

    public static final q_2 switchResource16;

    public static final q_2 switchResource17;

    public static final q_2 switchResource18;

    public static final q_2 switchResource19;

    public static final q_2 switchResource20;

    public static final q_2 switchResource21;

    public static final q_2 switchResource23;

    public static final q_2 switchResource24;

    public static final q_2 switchResource26;

    public static final q_2 switchResource27;

    public static final q_2 switchResource28;

    public static final q_2 switchResource29;

    public static final q_2 drawableResource0;

    public static final q_2 drawableResource1;

    public static final q_2 drawableResource2;

    public static final q_2 drawableResource4;

    public static final q_2 drawableResource5;

    public static final q_2 drawableResource6;

    public static final q_2 drawableResource8;

    public static final q_2 drawableResource9;

    public static final q_2 drawableResource10;

    public static final q_2 drawableResource11;

    public static final q_2 drawableResource12;

    public static final q_2 drawableResource13;

    public static final q_2 drawableResource15;

    public static final q_2 drawableResource16;

    public static final q_2 drawableResource17;

    public static final q_2 drawableResource18;

    public static final q_2 drawableResource20;

    public static final q_2 drawableResource21;

    public static final q_2 drawableResource22;

    public static final q_2 drawableResource23;

    public static final q_2 drawableResource24;

    public static final q_2 drawableResource26;

    public static final q_2 drawableResource27;

    public static final q_2 drawableResource28;

    public static final q_2 drawableResource29;

    public static final q_2 factoryResource0;

    public static final q_2 factoryResource2;

    public static final q_2 factoryResource3;

    public static final q_2 factoryResource4;

    public static final q_2 factoryResource5;

    public static final q_2 factoryResource7;

    public static final q_2 factoryResource8;

    public static final q_2 factoryResource9;

    public static final q_2 factoryResource10;

    public static final q_2 factoryResource11;

    public static final q_2 factoryResource12;

    public static final q_2 factoryResource14;

    public static final q_2 factoryResource15;

    public static final q_2 factoryResource16;

    public static final q_2 factoryResource18;

    public static final q_2 factoryResource19;

    public static final q_2 factoryResource20;

    public static final q_2 factoryResource21;

    public static final q_2 factoryResource22;

    public static final q_2 factoryResource23;

    public static final q_2 factoryResource24;

    public static final q_2 factoryResource26;

    public static final q_2 factoryResource27;

    public static final q_2 factoryResource29;

    public static final q_2 drawable2Resource0;

    public static final q_2 drawable2Resource1;

    public static final q_2 drawable2Resource2;

    public static final q_2 drawable2Resource3;

    public static final q_2 drawable2Resource4;

    public static final q_2 drawable2Resource5;

    public static final q_2 drawable2Resource6;

    public static final q_2 drawable2Resource8;

    public static final q_2 drawable2Resource10;

    public static final q_2 drawable2Resource11;

    public static final q_2 drawable2Resource12;

    public static final q_2 drawable2Resource13;

    public static final q_2 drawable2Resource14;

    public static final q_2 drawable2Resource15;

    public static final q_2 drawable2Resource16;

    public static final q_2 drawable2Resource17;

    public static final q_2 drawable2Resource18;

    /**
     * Each getter casts the result of getValue() to e_2. If the provider yields any other type, a
     * ClassCastException is thrown here, at the caller's first access. Only fourteen fields have
     * getters. Code reads the rest through the field and getValue() directly.
     */
    public static final e_2 getDrawable2Resource7() {
        return (e_2) drawable2Resource7.getValue();
    }

    public static final e_2 getDrawable2Resource19() {
        return (e_2) drawable2Resource19.getValue();
    }

    public static final e_2 getSwitchResource22() {
        return (e_2) switchResource22.getValue();
    }

    public static final e_2 getDrawableResource9() {
        return (e_2) drawableResource9.getValue();
    }

    public static final e_2 getDrawableResource13() {
        return (e_2) drawableResource13.getValue();
    }

    public static final e_2 getDrawableResource18() {
        return (e_2) drawableResource18.getValue();
    }

    public static final e_2 getDrawableResource20() {
        return (e_2) drawableResource20.getValue();
    }

    public static final e_2 getDrawableResource22() {
        return (e_2) drawableResource22.getValue();
    }

    public static final e_2 getFactoryResource4() {
        return (e_2) factoryResource4.getValue();
    }

    public static final e_2 getFactoryResource5() {
        return (e_2) factoryResource5.getValue();
    }

    public static final e_2 getFactoryResource12() {
        return (e_2) factoryResource12.getValue();
    }

    public static final e_2 getFactoryResource19() {
        return (e_2) factoryResource19.getValue();
    }

    public static final e_2 getFactoryResource20() {
        return (e_2) factoryResource20.getValue();
    }

    public static final e_2 getDrawable2Resource13() {
        return (e_2) drawable2Resource13.getValue();
    }

    static {
        // These lazies are created but not kept
        se.d(new DrawableResources(7));
        se.d(new DrawableResources(19));
        // The block runs once, the first time the class is initialized. If any call here throws,
        // Java reports ExceptionInInitializerError. After that, every later use of the class fails
        // with NoClassDefFoundError, and the block is not retried.
        factoryResource1 = se.d(new DrawableResourceFactory(1));
        factoryResource13 = se.d(new DrawableResourceFactory(13));
        factoryResource25 = se.d(new DrawableResourceFactory(25));
        drawable2Resource7 = se.d(new DrawableResources2(7));
        drawable2Resource19 = se.d(new DrawableResources2(19));
        switchResource22 = se.d(new SwitchProvider(22));
        se.d(new DrawableResources(3));
        drawableResource14 = se.d(new DrawableResources(14));
        drawableResource25 = se.d(new DrawableResources(25));
        factoryResource6 = se.d(new DrawableResourceFactory(6));
        factoryResource17 = se.d(new DrawableResourceFactory(17));
        factoryResource28 = se.d(new DrawableResourceFactory(28));
        drawable2Resource9 = se.d(new DrawableResources2(9));
        drawable2Resource20 = se.d(new DrawableResources2(20));
        // Switch handles cover 12–29 here. Indices 13 and 25 were assigned at their declarations,
        // and 22 was assigned above. Together with 11, the switch range is 11–29 with no gaps.
        switchResource12 = se.d(new SwitchProvider(12));
        switchResource14 = se.d(new SwitchProvider(14));
        switchResource15 = se.d(new SwitchProvider(15));
        switchResource16 = se.d(new SwitchProvider(16));
        switchResource17 = se.d(new SwitchProvider(17));
        switchResource18 = se.d(new SwitchProvider(18));
        switchResource19 = se.d(new SwitchProvider(19));
        switchResource20 = se.d(new SwitchProvider(20));
        switchResource21 = se.d(new SwitchProvider(21));
        switchResource23 = se.d(new SwitchProvider(23));
        switchResource24 = se.d(new SwitchProvider(24));
        switchResource26 = se.d(new SwitchProvider(26));
        switchResource27 = se.d(new SwitchProvider(27));
        switchResource28 = se.d(new SwitchProvider(28));
        switchResource29 = se.d(new SwitchProvider(29));
        // Drawable handles cover 0–29 except for two groups. Indices 14 and 25 were assigned
        // above. Indices 3, 7 and 19 were wrapped at the top of the block but are never stored in
        // a field.
        drawableResource0 = se.d(new DrawableResources(0));
        drawableResource1 = se.d(new DrawableResources(1));
        drawableResource2 = se.d(new DrawableResources(2));
        drawableResource4 = se.d(new DrawableResources(4));
        drawableResource5 = se.d(new DrawableResources(5));
        drawableResource6 = se.d(new DrawableResources(6));
        drawableResource8 = se.d(new DrawableResources(8));
        drawableResource9 = se.d(new DrawableResources(9));
        drawableResource10 = se.d(new DrawableResources(10));
        drawableResource11 = se.d(new DrawableResources(11));
        drawableResource12 = se.d(new DrawableResources(12));
        drawableResource13 = se.d(new DrawableResources(13));
        drawableResource15 = se.d(new DrawableResources(15));
        drawableResource16 = se.d(new DrawableResources(16));
        drawableResource17 = se.d(new DrawableResources(17));
        drawableResource18 = se.d(new DrawableResources(18));
        drawableResource20 = se.d(new DrawableResources(20));
        drawableResource21 = se.d(new DrawableResources(21));
        drawableResource22 = se.d(new DrawableResources(22));
        drawableResource23 = se.d(new DrawableResources(23));
        drawableResource24 = se.d(new DrawableResources(24));
        drawableResource26 = se.d(new DrawableResources(26));
        drawableResource27 = se.d(new DrawableResources(27));
        drawableResource28 = se.d(new DrawableResources(28));
        drawableResource29 = se.d(new DrawableResources(29));
        // Factory handles skip 1, 6, 13, 17, 25 and 28, which were assigned above. Together they
        // cover every index from 0 to 29.
        factoryResource0 = se.d(new DrawableResourceFactory(0));
        factoryResource2 = se.d(new DrawableResourceFactory(2));
        factoryResource3 = se.d(new DrawableResourceFactory(3));
        factoryResource4 = se.d(new DrawableResourceFactory(4));
        factoryResource5 = se.d(new DrawableResourceFactory(5));
        factoryResource7 = se.d(new DrawableResourceFactory(7));
        factoryResource8 = se.d(new DrawableResourceFactory(8));
        factoryResource9 = se.d(new DrawableResourceFactory(9));
        factoryResource10 = se.d(new DrawableResourceFactory(10));
        factoryResource11 = se.d(new DrawableResourceFactory(11));
        factoryResource12 = se.d(new DrawableResourceFactory(12));
        factoryResource14 = se.d(new DrawableResourceFactory(14));
        factoryResource15 = se.d(new DrawableResourceFactory(15));
        factoryResource16 = se.d(new DrawableResourceFactory(16));
        factoryResource18 = se.d(new DrawableResourceFactory(18));
        factoryResource19 = se.d(new DrawableResourceFactory(19));
        factoryResource20 = se.d(new DrawableResourceFactory(20));
        factoryResource21 = se.d(new DrawableResourceFactory(21));
        factoryResource22 = se.d(new DrawableResourceFactory(22));
        factoryResource23 = se.d(new DrawableResourceFactory(23));
        factoryResource24 = se.d(new DrawableResourceFactory(24));
        factoryResource26 = se.d(new DrawableResourceFactory(26));
        factoryResource27 = se.d(new DrawableResourceFactory(27));
        factoryResource29 = se.d(new DrawableResourceFactory(29));
        // Indices 7, 9, 19 and 20 were assigned above. Together with those, the drawable2 handles
        // cover 0–20 exactly.
        drawable2Resource0 = se.d(new DrawableResources2(0));
        drawable2Resource1 = se.d(new DrawableResources2(1));
        drawable2Resource2 = se.d(new DrawableResources2(2));
        drawable2Resource3 = se.d(new DrawableResources2(3));
        drawable2Resource4 = se.d(new DrawableResources2(4));
        drawable2Resource5 = se.d(new DrawableResources2(5));
        drawable2Resource6 = se.d(new DrawableResources2(6));
        drawable2Resource8 = se.d(new DrawableResources2(8));
        drawable2Resource10 = se.d(new DrawableResources2(10));
        drawable2Resource11 = se.d(new DrawableResources2(11));
        drawable2Resource12 = se.d(new DrawableResources2(12));
        drawable2Resource13 = se.d(new DrawableResources2(13));
        drawable2Resource14 = se.d(new DrawableResources2(14));
        drawable2Resource15 = se.d(new DrawableResources2(15));
        drawable2Resource16 = se.d(new DrawableResources2(16));
        drawable2Resource17 = se.d(new DrawableResources2(17));
        drawable2Resource18 = se.d(new DrawableResources2(18));
    }
}

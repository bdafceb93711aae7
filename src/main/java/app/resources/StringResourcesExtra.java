/*
 * Builds a static table of deferred values, each a kotlin Lazy that wraps a provider object picked
 * by its class and an int kind. Only the provider objects are made while the class initializes. A
 * provider runs on the first getValue of its Lazy, and later reads return the cached result.
 * Callers can read the public raw Lazy fields, which give Object, or use the getters at the end,
 * which cast the result to StringResource. The abstract class declares no instance members, so all
 * use goes through its static members.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import kotlin.Lazy;

/**
 * Holds one Lazy for each provider and kind pair made through kotlin.LazyKt.lazy. ImageLabelStrings and
 * InputStringProvider are used here for every kind from 0 to 29. StringResourceSupplier is used
 * for kinds 0 to 24 and SecondaryStringSupplier for kinds 15 to 29, each kind once.
 */
public abstract class StringResourcesExtra {
   /**
    * Fields with an initializer are set in textual order when the class is first initialized,
    * before the static block runs. Each line only builds the provider and its Lazy wrapper; the
    * provider's own work waits for the first getValue.
    */
   public static final Lazy resourcea = kotlin.LazyKt.lazy(new SecondaryStringSupplier(15));
   public static final Lazy resourceb = kotlin.LazyKt.lazy(new SecondaryStringSupplier(17));
   public static final Lazy resourcec = kotlin.LazyKt.lazy(new SecondaryStringSupplier(29));
   public static final Lazy resourced = kotlin.LazyKt.lazy(new ImageLabelStrings(11));
   public static final Lazy resourcee = kotlin.LazyKt.lazy(new ImageLabelStrings(23));
   public static final Lazy resourcef = kotlin.LazyKt.lazy(new InputStringProvider(5));
   public static final Lazy resourceg = kotlin.LazyKt.lazy(new InputStringProvider(17));
   public static final Lazy resourceh = kotlin.LazyKt.lazy(new InputStringProvider(29));
   public static final Lazy resourcei = kotlin.LazyKt.lazy(new StringResourceSupplier(11));
   public static final Lazy resourcej = kotlin.LazyKt.lazy(new StringResourceSupplier(23));
   public static final Lazy resourcek = kotlin.LazyKt.lazy(new SecondaryStringSupplier(26));
   public static final Lazy resourcel = kotlin.LazyKt.lazy(new ImageLabelStrings(7));
   public static final Lazy resourcem = kotlin.LazyKt.lazy(new ImageLabelStrings(18));
   public static final Lazy resourcen = kotlin.LazyKt.lazy(new ImageLabelStrings(29));
   public static final Lazy resourceo = kotlin.LazyKt.lazy(new InputStringProvider(10));
   public static final Lazy resourcep = kotlin.LazyKt.lazy(new InputStringProvider(21));
   public static final Lazy resourceq = kotlin.LazyKt.lazy(new StringResourceSupplier(2));
   public static final Lazy resourcer = kotlin.LazyKt.lazy(new StringResourceSupplier(13));
   public static final Lazy resources = kotlin.LazyKt.lazy(new StringResourceSupplier(24));
   /**
    * Field letters do not follow kind numbers: resourcea holds SecondaryStringSupplier 15 and
    * resourcet holds 16. Look up a field's provider and kind here rather than inferring it from
    * the name.
    */
   public static final Lazy resourcet = kotlin.LazyKt.lazy(new SecondaryStringSupplier(16));
   public static final Lazy resourceu = kotlin.LazyKt.lazy(new SecondaryStringSupplier(18));
   public static final Lazy resourcev = kotlin.LazyKt.lazy(new SecondaryStringSupplier(19));
   public static final Lazy resourcew = kotlin.LazyKt.lazy(new SecondaryStringSupplier(20));
   public static final Lazy resourcex = kotlin.LazyKt.lazy(new SecondaryStringSupplier(21));
   public static final Lazy resourcey = kotlin.LazyKt.lazy(new SecondaryStringSupplier(22));
   public static final Lazy resourcez = kotlin.LazyKt.lazy(new SecondaryStringSupplier(23));
   public static final Lazy resourceA = kotlin.LazyKt.lazy(new SecondaryStringSupplier(24));
   public static final Lazy resourceB = kotlin.LazyKt.lazy(new SecondaryStringSupplier(25));
   public static final Lazy resourceC = kotlin.LazyKt.lazy(new SecondaryStringSupplier(27));
   public static final Lazy resourceD = kotlin.LazyKt.lazy(new SecondaryStringSupplier(28));
   /**
    * resourceE through resourceI hold ImageLabelStrings kinds 0 to 4 in ascending order.
    * getResourceE reads the first of these.
    */
   public static final Lazy resourceE = kotlin.LazyKt.lazy(new ImageLabelStrings(0));
   public static final Lazy resourceF = kotlin.LazyKt.lazy(new ImageLabelStrings(1));
   public static final Lazy resourceG = kotlin.LazyKt.lazy(new ImageLabelStrings(2));
   public static final Lazy resourceH = kotlin.LazyKt.lazy(new ImageLabelStrings(3));
   public static final Lazy resourceI = kotlin.LazyKt.lazy(new ImageLabelStrings(4));
   /**
    * These final fields have no initializer, so Java's definite assignment rule forces the static
    * block to assign each one exactly once. Moving an assignment out of the block, or repeating
    * one, stops the class from compiling.
    */
   public static final Lazy resourceJ;
   public static final Lazy resourceK;
   public static final Lazy resourceL;
   public static final Lazy resourceM;
   public static final Lazy resourceN;
   public static final Lazy resourceO;
   public static final Lazy resourceP;
   public static final Lazy resourceQ;
   public static final Lazy resourceR;
   public static final Lazy resourceS;
   public static final Lazy resourceT;
   public static final Lazy resourceU;
   public static final Lazy resourceV;
   public static final Lazy resourceW;
   public static final Lazy resourceX;
   public static final Lazy resourceY;
   public static final Lazy resourceZ;
   public static final Lazy resourcea0;
   public static final Lazy resourceb0;
   public static final Lazy resourcec0;
   public static final Lazy resourced0;
   public static final Lazy resourcee0;
   public static final Lazy resourcef0;
   public static final Lazy resourceg0;
   public static final Lazy resourceh0;
   public static final Lazy resourcei0;
   public static final Lazy resourcej0;
   public static final Lazy resourcek0;
   public static final Lazy resourcel0;
   public static final Lazy resourcem0;
   public static final Lazy resourcen0;
   public static final Lazy resourceo0;
   public static final Lazy resourcep0;
   public static final Lazy resourceq0;
   public static final Lazy resourcer0;
   public static final Lazy resources0;
   public static final Lazy resourcet0;
   public static final Lazy resourceu0;
   public static final Lazy resourcev0;
   public static final Lazy resourcew0;
   public static final Lazy resourcex0;
   public static final Lazy resourcey0;
   public static final Lazy resourcez0;
   public static final Lazy resourceA0;
   public static final Lazy resourceB0;
   public static final Lazy resourceC0;
   public static final Lazy resourceD0;
   public static final Lazy resourceE0;
   public static final Lazy resourceF0;
   public static final Lazy resourceG0;
   public static final Lazy resourceH0;
   public static final Lazy resourceI0;
   public static final Lazy resourceJ0;
   public static final Lazy resourceK0;
   public static final Lazy resourceL0;
   public static final Lazy resourceM0;
   public static final Lazy resourceN0;
   public static final Lazy resourceO0;

   static {
      // some lazy values are created here but never kept
      kotlin.LazyKt.lazy(new ImageLabelStrings(5));
      // The block covers, for each provider class, the kinds that the field initializers above do
      // not use. For example, ImageLabelStrings 7 is already in resourcel, so this run goes from
      // kind 6 straight to kind 8.
      resourceJ = kotlin.LazyKt.lazy(new ImageLabelStrings(6));
      resourceK = kotlin.LazyKt.lazy(new ImageLabelStrings(8));
      resourceL = kotlin.LazyKt.lazy(new ImageLabelStrings(9));
      resourceM = kotlin.LazyKt.lazy(new ImageLabelStrings(10));
      resourceN = kotlin.LazyKt.lazy(new ImageLabelStrings(12));
      kotlin.LazyKt.lazy(new ImageLabelStrings(13));
      resourceO = kotlin.LazyKt.lazy(new ImageLabelStrings(14));
      resourceP = kotlin.LazyKt.lazy(new ImageLabelStrings(15));
      resourceQ = kotlin.LazyKt.lazy(new ImageLabelStrings(16));
      resourceR = kotlin.LazyKt.lazy(new ImageLabelStrings(17));
      // resourceS through resourceU take ImageLabelStrings 19, 20 and 21, because kind 18 sits in
      // resourcem. getResourceT and getResourceU read kinds 20 and 21.
      resourceS = kotlin.LazyKt.lazy(new ImageLabelStrings(19));
      resourceT = kotlin.LazyKt.lazy(new ImageLabelStrings(20));
      resourceU = kotlin.LazyKt.lazy(new ImageLabelStrings(21));
      kotlin.LazyKt.lazy(new ImageLabelStrings(22));
      resourceV = kotlin.LazyKt.lazy(new ImageLabelStrings(24));
      resourceW = kotlin.LazyKt.lazy(new ImageLabelStrings(25));
      resourceX = kotlin.LazyKt.lazy(new ImageLabelStrings(26));
      kotlin.LazyKt.lazy(new ImageLabelStrings(27));
      resourceY = kotlin.LazyKt.lazy(new ImageLabelStrings(28));
      // InputStringProvider kinds ascend from resourceZ to resourcex0 and skip 5, 10, 17, 21 and
      // 29. Those kinds are held by resourcef, resourceo, resourceg, resourcep and resourceh. So
      // resourced0, read by getResourced0, is kind 4.
      resourceZ = kotlin.LazyKt.lazy(new InputStringProvider(0));
      resourcea0 = kotlin.LazyKt.lazy(new InputStringProvider(1));
      resourceb0 = kotlin.LazyKt.lazy(new InputStringProvider(2));
      resourcec0 = kotlin.LazyKt.lazy(new InputStringProvider(3));
      resourced0 = kotlin.LazyKt.lazy(new InputStringProvider(4));
      resourcee0 = kotlin.LazyKt.lazy(new InputStringProvider(6));
      resourcef0 = kotlin.LazyKt.lazy(new InputStringProvider(7));
      resourceg0 = kotlin.LazyKt.lazy(new InputStringProvider(8));
      resourceh0 = kotlin.LazyKt.lazy(new InputStringProvider(9));
      resourcei0 = kotlin.LazyKt.lazy(new InputStringProvider(11));
      resourcej0 = kotlin.LazyKt.lazy(new InputStringProvider(12));
      resourcek0 = kotlin.LazyKt.lazy(new InputStringProvider(13));
      resourcel0 = kotlin.LazyKt.lazy(new InputStringProvider(14));
      resourcem0 = kotlin.LazyKt.lazy(new InputStringProvider(15));
      resourcen0 = kotlin.LazyKt.lazy(new InputStringProvider(16));
      resourceo0 = kotlin.LazyKt.lazy(new InputStringProvider(18));
      resourcep0 = kotlin.LazyKt.lazy(new InputStringProvider(19));
      resourceq0 = kotlin.LazyKt.lazy(new InputStringProvider(20));
      resourcer0 = kotlin.LazyKt.lazy(new InputStringProvider(22));
      resources0 = kotlin.LazyKt.lazy(new InputStringProvider(23));
      resourcet0 = kotlin.LazyKt.lazy(new InputStringProvider(24));
      resourceu0 = kotlin.LazyKt.lazy(new InputStringProvider(25));
      resourcev0 = kotlin.LazyKt.lazy(new InputStringProvider(26));
      resourcew0 = kotlin.LazyKt.lazy(new InputStringProvider(27));
      resourcex0 = kotlin.LazyKt.lazy(new InputStringProvider(28));
      // StringResourceSupplier kinds ascend here from 0 in resourcey0 to 22 in resourceO0. Kinds
      // 2, 11, 13, 23 and 24 are held by resourceq, resourcei, resourcer, resourcej and resources
      // above.
      resourcey0 = kotlin.LazyKt.lazy(new StringResourceSupplier(0));
      resourcez0 = kotlin.LazyKt.lazy(new StringResourceSupplier(1));
      resourceA0 = kotlin.LazyKt.lazy(new StringResourceSupplier(3));
      resourceB0 = kotlin.LazyKt.lazy(new StringResourceSupplier(4));
      resourceC0 = kotlin.LazyKt.lazy(new StringResourceSupplier(5));
      kotlin.LazyKt.lazy(new StringResourceSupplier(6));
      resourceD0 = kotlin.LazyKt.lazy(new StringResourceSupplier(7));
      resourceE0 = kotlin.LazyKt.lazy(new StringResourceSupplier(8));
      kotlin.LazyKt.lazy(new StringResourceSupplier(9));
      resourceF0 = kotlin.LazyKt.lazy(new StringResourceSupplier(10));
      resourceG0 = kotlin.LazyKt.lazy(new StringResourceSupplier(12));
      resourceH0 = kotlin.LazyKt.lazy(new StringResourceSupplier(14));
      resourceI0 = kotlin.LazyKt.lazy(new StringResourceSupplier(15));
      resourceJ0 = kotlin.LazyKt.lazy(new StringResourceSupplier(16));
      resourceK0 = kotlin.LazyKt.lazy(new StringResourceSupplier(17));
      resourceL0 = kotlin.LazyKt.lazy(new StringResourceSupplier(18));
      kotlin.LazyKt.lazy(new StringResourceSupplier(19));
      resourceM0 = kotlin.LazyKt.lazy(new StringResourceSupplier(20));
      resourceN0 = kotlin.LazyKt.lazy(new StringResourceSupplier(21));
      // This is the block's last assignment, and after it every final field declared without an
      // initializer holds a Lazy.
      resourceO0 = kotlin.LazyKt.lazy(new StringResourceSupplier(22));
   }

   /**
    * Reads SecondaryStringSupplier kind 25. The cast is unchecked until run time: if that provider
    * returns anything but a StringResource, this call throws ClassCastException.
    */
   public static final StringResource getResourceB() {
      // The first getValue runs the provider and caches its result. LazyKt.lazy without a mode
      // argument synchronizes, so threads racing on the first read run the provider once. If the
      // provider throws, nothing is cached and the next read runs it again.
      Object value = resourceB.getValue();
      // A Java cast passes null through, so a provider that returns null makes this getter return
      // null rather than throw.
      return (StringResource)value;
   }

   /**
    * Reads ImageLabelStrings kind 0, with the same cast as above.
    */
   public static final StringResource getResourceE() {
      Object value = resourceE.getValue();
      return (StringResource)value;
   }

   /**
    * Reads ImageLabelStrings kind 20.
    */
   public static final StringResource getResourceT() {
      Object value = resourceT.getValue();
      return (StringResource)value;
   }

   /**
    * Reads ImageLabelStrings kind 21.
    */
   public static final StringResource getResourceU() {
      Object value = resourceU.getValue();
      return (StringResource)value;
   }

   /**
    * Reads InputStringProvider kind 4 through resourced0. The first call builds the value, and the
    * cast fails with ClassCastException if the result is not a StringResource.
    */
   public static final StringResource getResourced0() {
      Object value = resourced0.getValue();
      return (StringResource)value;
   }

   /**
    * Reads StringResourceSupplier kind 0 through resourcey0, the first field the static block
    * assigns for that provider class. It caches and casts in the same way.
    */
   public static final StringResource getResourcey0() {
      Object value = resourcey0.getValue();
      return (StringResource)value;
   }

   /**
    * Reads StringResourceSupplier kind 3 through resourceA0. Kind 2 sits in resourceq, so
    * resourcez0 and resourceA0 hold the adjacent kinds 1 and 3.
    */
   public static final StringResource getResourceA0() {
      Object value = resourceA0.getValue();
      return (StringResource)value;
   }

   /**
    * Reads StringResourceSupplier kind 8 through resourceE0. The value is shared by every caller
    * once computed, because the Lazy sits in a static field for the life of the class.
    */
   public static final StringResource getResourceE0() {
      Object value = resourceE0.getValue();
      return (StringResource)value;
   }
}

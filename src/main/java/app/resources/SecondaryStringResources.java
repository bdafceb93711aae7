/*
 * Keeps 99 public static Lazy fields with letter-suffix names, each over a numbered supplier of
 * one of five types, and ten getters that cast a field's value to StringResource. Class
 * initialisation evaluates every initialiser top to bottom, including one static block whose Lazy
 * is dropped, so the first use of any member constructs all 100 suppliers while running none. A
 * supplier runs on the first getValue of its own Lazy, which keeps the result;
 * LazyThreadSafetyMode.NONE takes no lock, so that holds only while a field's first read stays on
 * one thread. The index passed to the supplier, not the suffix, selects the entry.
 */
package app.resources;

import kotlin.Lazy;
import org.jetbrains.compose.resources.StringResource;

/**
 * Same layout as EventAndEmptyStateStrings with a different set of suppliers. The class is abstract
 * with only static members, and every field is initialised in textual order when the class is
 * first loaded through any field or getter.
 */
public abstract class SecondaryStringResources {
   /**
    * Up to secondaryResourceUpperV, suffixes follow the same order as in EventAndEmptyStateStrings,
    * so secondaryResourceA and primaryResourceA both use index 25 of their first supplier type.
    * The unstored instance sits in a different place here, so from UpperW to B0 the same suffix
    * maps to a different index. For example, secondaryResourceUpperW uses
    * RegisterStringSupplier(2) while primaryResourceUpperW uses EventStringSupplier(1). From C0
    * onward the indices line up again.
    */
   public static final Lazy secondaryResourceA = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SecondaryStringEntries(25));
   /**
    * B takes SecondaryStringEntries(27); that type is used only with 25 to 29, the others going to
    * A, T, U and V.
    */
   public static final Lazy secondaryResourceB = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SecondaryStringEntries(27));
   /**
    * C and D hold PushRedeemStringResources 9 and 21; with K, L and M holding 6, 17 and 28, these
    * are the five numbers the run from W to UpperU skips.
    */
   public static final Lazy secondaryResourceC = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(9));
   public static final Lazy secondaryResourceD = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(21));
   /**
    * E, F and G hold RegisterStringSupplier 3, 15 and 27, and N and O hold 9 and 20; these five,
    * plus 1 used by the static block, are the gaps in the run that starts at UpperV.
    */
   public static final Lazy secondaryResourceE = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(3));
   public static final Lazy secondaryResourceF = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(15));
   public static final Lazy secondaryResourceG = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(27));
   public static final Lazy secondaryResourceH = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(9));
   public static final Lazy secondaryResourceI = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(21));
   /**
    * J and S hold MiscResourceFactory 3 and 4, so only 0 to 2 remain for UpperS0, UpperT0 and
    * UpperU0 at the end.
    */
   public static final Lazy secondaryResourceJ = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MiscResourceFactory(3));
   public static final Lazy secondaryResourceK = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(6));
   public static final Lazy secondaryResourceL = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(17));
   public static final Lazy secondaryResourceM = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(28));
   /**
    * N and O take RegisterStringSupplier 9 and 20, so a search for the field behind a
    * RegisterStringSupplier number must include this early block as well as the run after UpperV.
    */
   public static final Lazy secondaryResourceN = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(9));
   public static final Lazy secondaryResourceO = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(20));
   public static final Lazy secondaryResourceP = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(1));
   public static final Lazy secondaryResourceQ = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(12));
   public static final Lazy secondaryResourceR = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(23));
   public static final Lazy secondaryResourceS = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MiscResourceFactory(4));
   /**
    * T, U and V take SecondaryStringEntries 26, 28 and 29, after which the names roll over into
    * the Upper letters while the supplier type changes.
    */
   public static final Lazy secondaryResourceT = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SecondaryStringEntries(26));
   public static final Lazy secondaryResourceU = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SecondaryStringEntries(28));
   public static final Lazy secondaryResourceV = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SecondaryStringEntries(29));
   /**
    * W starts the PushRedeemStringResources run at 0; X, Y and Z take 1 to 3 and the Upper letters
    * continue from 4, so a suffix letter cannot be turned into an index by counting.
    */
   public static final Lazy secondaryResourceW = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(0));
   public static final Lazy secondaryResourceX = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(1));
   public static final Lazy secondaryResourceY = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(2));
   public static final Lazy secondaryResourceZ = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(3));
   public static final Lazy secondaryResourceUpperA = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(4));
   public static final Lazy secondaryResourceUpperB = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(5));
   /**
    * UpperC takes 7 because K holds 6.
    */
   public static final Lazy secondaryResourceUpperC = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(7));
   public static final Lazy secondaryResourceUpperD = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(8));
   /**
    * UpperE takes 10 after UpperD's 8 because C holds 9.
    */
   public static final Lazy secondaryResourceUpperE = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(10));
   public static final Lazy secondaryResourceUpperF = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(11));
   public static final Lazy secondaryResourceUpperG = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(12));
   public static final Lazy secondaryResourceUpperH = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(13));
   public static final Lazy secondaryResourceUpperI = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(14));
   /**
    * UpperJ, which has a getter, takes 15; no earlier field in this class uses
    * PushRedeemStringResources(15), so the run has no gap here.
    */
   public static final Lazy secondaryResourceUpperJ = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(15));
   public static final Lazy secondaryResourceUpperK = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(16));
   /**
    * UpperL, which has a getter, takes 18 because L holds 17.
    */
   public static final Lazy secondaryResourceUpperL = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(18));
   public static final Lazy secondaryResourceUpperM = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(19));
   public static final Lazy secondaryResourceUpperN = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(20));
   /**
    * UpperO, also with a getter, takes 22 because D holds 21.
    */
   public static final Lazy secondaryResourceUpperO = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(22));
   public static final Lazy secondaryResourceUpperP = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(23));
   public static final Lazy secondaryResourceUpperQ = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(24));
   public static final Lazy secondaryResourceUpperR = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(25));
   public static final Lazy secondaryResourceUpperS = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(26));
   public static final Lazy secondaryResourceUpperT = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(27));
   /**
    * UpperU takes 29 because M holds 28, closing the PushRedeemStringResources run.
    */
   public static final Lazy secondaryResourceUpperU = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PushRedeemStringResources(29));
   /**
    * UpperV starts RegisterStringSupplier at 0; since the static block below consumes index 1 and
    * discards its Lazy, no field here reads RegisterStringSupplier(1).
    */
   public static final Lazy secondaryResourceUpperV = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(0));

   static {
      // Created but not stored in a field.
      kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(1));
   }

   /**
    * The static block above runs between the initialisers of secondaryResourceUpperV and this
    * field, so its supplier is constructed at that point in the sequence. The Lazy it returns is
    * not kept, so nothing can read its value through this class.
    */
   public static final Lazy secondaryResourceUpperW = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(2));
   /**
    * UpperX takes 4 because E holds 3.
    */
   public static final Lazy secondaryResourceUpperX = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(4));
   public static final Lazy secondaryResourceUpperY = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(5));
   public static final Lazy secondaryResourceUpperZ = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(6));
   public static final Lazy secondaryResourceA0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(7));
   public static final Lazy secondaryResourceB0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(8));
   /**
    * C0 takes 10 because N holds 9.
    */
   public static final Lazy secondaryResourceC0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(10));
   public static final Lazy secondaryResourceD0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(11));
   public static final Lazy secondaryResourceE0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(12));
   public static final Lazy secondaryResourceF0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(13));
   /**
    * G0 (14) is one of two RegisterStringSupplier fields with a getter; the other is S0 (29).
    */
   public static final Lazy secondaryResourceG0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(14));
   /**
    * H0 takes 16 because F holds 15.
    */
   public static final Lazy secondaryResourceH0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(16));
   public static final Lazy secondaryResourceI0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(17));
   public static final Lazy secondaryResourceJ0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(18));
   public static final Lazy secondaryResourceK0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(19));
   /**
    * L0 takes 21 because O holds 20.
    */
   public static final Lazy secondaryResourceL0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(21));
   public static final Lazy secondaryResourceM0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(22));
   public static final Lazy secondaryResourceN0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(23));
   public static final Lazy secondaryResourceO0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(24));
   public static final Lazy secondaryResourceP0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(25));
   public static final Lazy secondaryResourceQ0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(26));
   /**
    * R0 takes 28 because G holds 27, and S0 on the next line ends the run at 29.
    */
   public static final Lazy secondaryResourceR0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(28));
   public static final Lazy secondaryResourceS0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RegisterStringSupplier(29));
   /**
    * T0 starts StringEntryLoaderB at 0, and U0 jumps to 2 because P holds 1.
    */
   public static final Lazy secondaryResourceT0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(0));
   public static final Lazy secondaryResourceU0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(2));
   public static final Lazy secondaryResourceV0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(3));
   public static final Lazy secondaryResourceW0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(4));
   public static final Lazy secondaryResourceX0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(5));
   public static final Lazy secondaryResourceY0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(6));
   public static final Lazy secondaryResourceZ0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(7));
   /**
    * UpperA0 (8) is the only StringEntryLoaderB field with a getter; UpperB0 then takes 10 because
    * H holds 9.
    */
   public static final Lazy secondaryResourceUpperA0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(8));
   public static final Lazy secondaryResourceUpperB0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(10));
   public static final Lazy secondaryResourceUpperC0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(11));
   /**
    * UpperD0 takes 13 because Q holds 12.
    */
   public static final Lazy secondaryResourceUpperD0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(13));
   public static final Lazy secondaryResourceUpperE0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(14));
   public static final Lazy secondaryResourceUpperF0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(15));
   public static final Lazy secondaryResourceUpperG0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(16));
   public static final Lazy secondaryResourceUpperH0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(17));
   public static final Lazy secondaryResourceUpperI0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(18));
   public static final Lazy secondaryResourceUpperJ0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(19));
   public static final Lazy secondaryResourceUpperK0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(20));
   public static final Lazy secondaryResourceUpperL0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(22));
   public static final Lazy secondaryResourceUpperM0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(24));
   public static final Lazy secondaryResourceUpperN0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(25));
   public static final Lazy secondaryResourceUpperO0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(26));
   public static final Lazy secondaryResourceUpperP0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(27));
   public static final Lazy secondaryResourceUpperQ0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(28));
   /**
    * UpperR0 ends StringEntryLoaderB at 29.
    */
   public static final Lazy secondaryResourceUpperR0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderB(29));
   /**
    * UpperS0 takes MiscResourceFactory(0) and has a getter; UpperT0 and UpperU0 take 1 and 2 and
    * are the last initialisers run when the class loads.
    */
   public static final Lazy secondaryResourceUpperS0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MiscResourceFactory(0));
   public static final Lazy secondaryResourceUpperT0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MiscResourceFactory(1));
   public static final Lazy secondaryResourceUpperU0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MiscResourceFactory(2));

   /**
    * Each getter casts the lazily produced value to StringResource, so a supplier returning another
    * type would surface here as ClassCastException. Ten fields have a getter; the others are read
    * through the public field.
    */
   public static final StringResource getSecondaryResourceUpperG() {
      // The first call runs PushRedeemStringResources(12) and stores the result in the Lazy; later
      // calls return that object. If the supplier throws, nothing is stored and the next call
      // retries.
      return (StringResource)secondaryResourceUpperG.getValue();
   }

   /**
    * The getter and a direct getValue on secondaryResourceUpperH share one Lazy, so they return
    * the same stored object.
    */
   public static final StringResource getSecondaryResourceUpperH() {
      return (StringResource)secondaryResourceUpperH.getValue();
   }

   /**
    * A null from the supplier passes the cast and comes back as null.
    */
   public static final StringResource getSecondaryResourceUpperJ() {
      return (StringResource)secondaryResourceUpperJ.getValue();
   }

   /**
    * Getter names repeat the field suffix only; this one resolves to
    * PushRedeemStringResources(18), and the next two to 20 and 22.
    */
   public static final StringResource getSecondaryResourceUpperL() {
      return (StringResource)secondaryResourceUpperL.getValue();
   }

   public static final StringResource getSecondaryResourceUpperN() {
      return (StringResource)secondaryResourceUpperN.getValue();
   }

   public static final StringResource getSecondaryResourceUpperO() {
      return (StringResource)secondaryResourceUpperO.getValue();
   }

   /**
    * Resolves to RegisterStringSupplier(14).
    */
   public static final StringResource getSecondaryResourceG0() {
      return (StringResource)secondaryResourceG0.getValue();
   }

   /**
    * Resolves to RegisterStringSupplier(29), the last index of that type.
    */
   public static final StringResource getSecondaryResourceS0() {
      return (StringResource)secondaryResourceS0.getValue();
   }

   /**
    * Resolves to StringEntryLoaderB(8).
    */
   public static final StringResource getSecondaryResourceUpperA0() {
      return (StringResource)secondaryResourceUpperA0.getValue();
   }

   /**
    * Resolves to MiscResourceFactory(0); if this is the first use of the class, the whole static
    * initialisation runs before the Lazy is read.
    */
   public static final StringResource getSecondaryResourceUpperS0() {
      return (StringResource)secondaryResourceUpperS0.getValue();
   }
}

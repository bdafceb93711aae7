package app.resources;

import lazy.Lazy2;
import model.TextResource;
import util.LazyFactory;

/**
 * Same layout as PrimaryStringResources with a different set of suppliers. The class is abstract
 * with only static members, and every field is initialised in textual order when the class is
 * first loaded through any field or getter.
 */
public abstract class SecondaryStringResources {
   /**
    * Up to secondaryResourceUpperV, suffixes follow the same order as in PrimaryStringResources,
    * so secondaryResourceA and primaryResourceA both use index 25 of their first supplier type.
    * The unstored instance sits in a different place here, so from UpperW to B0 the same suffix
    * maps to a different index. For example, secondaryResourceUpperW uses
    * RegisterStringSupplier(2) while primaryResourceUpperW uses EventStringSupplier(1). From C0
    * onward the indices line up again.
    */
   public static final Lazy2 secondaryResourceA = LazyFactory.createUnsafeLazy(new SecondaryStringEntries(25));
   public static final Lazy2 secondaryResourceB = LazyFactory.createUnsafeLazy(new SecondaryStringEntries(27));
   /**
    * Counting the instance in the static block, PushRedeemStringResources, RegisterStringSupplier
    * and StringEntryLoaderB each appear once with every index from 0 to 29. SecondaryStringEntries
    * covers 25 to 29 and MiscResourceFactory covers 0 to 4.
    */
   public static final Lazy2 secondaryResourceC = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(9));
   public static final Lazy2 secondaryResourceD = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(21));
   public static final Lazy2 secondaryResourceE = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(3));
   public static final Lazy2 secondaryResourceF = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(15));
   public static final Lazy2 secondaryResourceG = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(27));
   public static final Lazy2 secondaryResourceH = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(9));
   public static final Lazy2 secondaryResourceI = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(21));
   public static final Lazy2 secondaryResourceJ = LazyFactory.createUnsafeLazy(new MiscResourceFactory(3));
   public static final Lazy2 secondaryResourceK = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(6));
   public static final Lazy2 secondaryResourceL = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(17));
   public static final Lazy2 secondaryResourceM = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(28));
   public static final Lazy2 secondaryResourceN = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(9));
   public static final Lazy2 secondaryResourceO = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(20));
   public static final Lazy2 secondaryResourceP = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(1));
   public static final Lazy2 secondaryResourceQ = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(12));
   public static final Lazy2 secondaryResourceR = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(23));
   public static final Lazy2 secondaryResourceS = LazyFactory.createUnsafeLazy(new MiscResourceFactory(4));
   public static final Lazy2 secondaryResourceT = LazyFactory.createUnsafeLazy(new SecondaryStringEntries(26));
   public static final Lazy2 secondaryResourceU = LazyFactory.createUnsafeLazy(new SecondaryStringEntries(28));
   public static final Lazy2 secondaryResourceV = LazyFactory.createUnsafeLazy(new SecondaryStringEntries(29));
   public static final Lazy2 secondaryResourceW = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(0));
   public static final Lazy2 secondaryResourceX = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(1));
   public static final Lazy2 secondaryResourceY = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(2));
   public static final Lazy2 secondaryResourceZ = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(3));
   public static final Lazy2 secondaryResourceUpperA = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(4));
   public static final Lazy2 secondaryResourceUpperB = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(5));
   public static final Lazy2 secondaryResourceUpperC = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(7));
   public static final Lazy2 secondaryResourceUpperD = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(8));
   public static final Lazy2 secondaryResourceUpperE = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(10));
   public static final Lazy2 secondaryResourceUpperF = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(11));
   public static final Lazy2 secondaryResourceUpperG = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(12));
   public static final Lazy2 secondaryResourceUpperH = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(13));
   public static final Lazy2 secondaryResourceUpperI = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(14));
   public static final Lazy2 secondaryResourceUpperJ = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(15));
   public static final Lazy2 secondaryResourceUpperK = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(16));
   public static final Lazy2 secondaryResourceUpperL = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(18));
   public static final Lazy2 secondaryResourceUpperM = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(19));
   public static final Lazy2 secondaryResourceUpperN = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(20));
   public static final Lazy2 secondaryResourceUpperO = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(22));
   public static final Lazy2 secondaryResourceUpperP = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(23));
   public static final Lazy2 secondaryResourceUpperQ = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(24));
   public static final Lazy2 secondaryResourceUpperR = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(25));
   public static final Lazy2 secondaryResourceUpperS = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(26));
   public static final Lazy2 secondaryResourceUpperT = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(27));
   public static final Lazy2 secondaryResourceUpperU = LazyFactory.createUnsafeLazy(new PushRedeemStringResources(29));
   /**
    * Index 1 of RegisterStringSupplier is the one built in the static block below. That is why the
    * fields jump from 0 here to 2 in secondaryResourceUpperW.
    */
   public static final Lazy2 secondaryResourceUpperV = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(0));

   static {
      // Created but not stored in a field.
      LazyFactory.createUnsafeLazy(new RegisterStringSupplier(1));
   }

   /**
    * The static block above runs between the initialisers of secondaryResourceUpperV and this
    * field, so its supplier is constructed at that point in the sequence. The Lazy2 it returns is
    * not kept, so nothing can read its value through this class.
    */
   public static final Lazy2 secondaryResourceUpperW = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(2));
   public static final Lazy2 secondaryResourceUpperX = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(4));
   public static final Lazy2 secondaryResourceUpperY = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(5));
   public static final Lazy2 secondaryResourceUpperZ = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(6));
   public static final Lazy2 secondaryResourceA0 = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(7));
   public static final Lazy2 secondaryResourceB0 = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(8));
   public static final Lazy2 secondaryResourceC0 = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(10));
   public static final Lazy2 secondaryResourceD0 = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(11));
   public static final Lazy2 secondaryResourceE0 = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(12));
   public static final Lazy2 secondaryResourceF0 = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(13));
   public static final Lazy2 secondaryResourceG0 = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(14));
   public static final Lazy2 secondaryResourceH0 = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(16));
   public static final Lazy2 secondaryResourceI0 = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(17));
   public static final Lazy2 secondaryResourceJ0 = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(18));
   public static final Lazy2 secondaryResourceK0 = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(19));
   public static final Lazy2 secondaryResourceL0 = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(21));
   public static final Lazy2 secondaryResourceM0 = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(22));
   public static final Lazy2 secondaryResourceN0 = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(23));
   public static final Lazy2 secondaryResourceO0 = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(24));
   public static final Lazy2 secondaryResourceP0 = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(25));
   public static final Lazy2 secondaryResourceQ0 = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(26));
   public static final Lazy2 secondaryResourceR0 = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(28));
   public static final Lazy2 secondaryResourceS0 = LazyFactory.createUnsafeLazy(new RegisterStringSupplier(29));
   /**
    * StringEntryLoaderB indices 1, 9, 12, 21 and 23 are already used above, so this run starts at
    * 0 and skips those five.
    */
   public static final Lazy2 secondaryResourceT0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(0));
   public static final Lazy2 secondaryResourceU0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(2));
   public static final Lazy2 secondaryResourceV0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(3));
   public static final Lazy2 secondaryResourceW0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(4));
   public static final Lazy2 secondaryResourceX0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(5));
   public static final Lazy2 secondaryResourceY0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(6));
   public static final Lazy2 secondaryResourceZ0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(7));
   public static final Lazy2 secondaryResourceUpperA0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(8));
   public static final Lazy2 secondaryResourceUpperB0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(10));
   public static final Lazy2 secondaryResourceUpperC0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(11));
   public static final Lazy2 secondaryResourceUpperD0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(13));
   public static final Lazy2 secondaryResourceUpperE0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(14));
   public static final Lazy2 secondaryResourceUpperF0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(15));
   public static final Lazy2 secondaryResourceUpperG0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(16));
   public static final Lazy2 secondaryResourceUpperH0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(17));
   public static final Lazy2 secondaryResourceUpperI0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(18));
   public static final Lazy2 secondaryResourceUpperJ0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(19));
   public static final Lazy2 secondaryResourceUpperK0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(20));
   public static final Lazy2 secondaryResourceUpperL0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(22));
   public static final Lazy2 secondaryResourceUpperM0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(24));
   public static final Lazy2 secondaryResourceUpperN0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(25));
   public static final Lazy2 secondaryResourceUpperO0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(26));
   public static final Lazy2 secondaryResourceUpperP0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(27));
   public static final Lazy2 secondaryResourceUpperQ0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(28));
   public static final Lazy2 secondaryResourceUpperR0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderB(29));
   /**
    * MiscResourceFactory indices 3 and 4 are held by secondaryResourceJ and secondaryResourceS, so
    * only 0 to 2 remain for the last three fields.
    */
   public static final Lazy2 secondaryResourceUpperS0 = LazyFactory.createUnsafeLazy(new MiscResourceFactory(0));
   public static final Lazy2 secondaryResourceUpperT0 = LazyFactory.createUnsafeLazy(new MiscResourceFactory(1));
   public static final Lazy2 secondaryResourceUpperU0 = LazyFactory.createUnsafeLazy(new MiscResourceFactory(2));

   /**
    * Each getter casts the lazily produced value to TextResource, so a supplier returning another
    * type would surface here as ClassCastException. Ten fields have a getter; the others are read
    * through the public field.
    */
   public static final TextResource getSecondaryResourceUpperG() {
      return (TextResource)secondaryResourceUpperG.getValue();
   }

   public static final TextResource getSecondaryResourceUpperH() {
      return (TextResource)secondaryResourceUpperH.getValue();
   }

   public static final TextResource getSecondaryResourceUpperJ() {
      return (TextResource)secondaryResourceUpperJ.getValue();
   }

   public static final TextResource getSecondaryResourceUpperL() {
      return (TextResource)secondaryResourceUpperL.getValue();
   }

   public static final TextResource getSecondaryResourceUpperN() {
      return (TextResource)secondaryResourceUpperN.getValue();
   }

   public static final TextResource getSecondaryResourceUpperO() {
      return (TextResource)secondaryResourceUpperO.getValue();
   }

   public static final TextResource getSecondaryResourceG0() {
      return (TextResource)secondaryResourceG0.getValue();
   }

   public static final TextResource getSecondaryResourceS0() {
      return (TextResource)secondaryResourceS0.getValue();
   }

   /**
    * Despite the A in its name, this wraps StringEntryLoaderB(8).
    */
   public static final TextResource getSecondaryResourceUpperA0() {
      return (TextResource)secondaryResourceUpperA0.getValue();
   }

   /**
    * This wraps MiscResourceFactory(0), the first of the three MiscResourceFactory fields at the
    * end of the list.
    */
   public static final TextResource getSecondaryResourceUpperS0() {
      return (TextResource)secondaryResourceUpperS0.getValue();
   }
}

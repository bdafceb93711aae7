package app.resources;

import lazy.Lazy2;
import model.TextResource;
import util.LazyFactory;

/**
 * Holder of lazily built text resources. Every member is static and the class is abstract, so it
 * is used by name and never as an instance. All fields below are initialised in textual order when
 * the class is first loaded, which happens on the first read of any field or the first call of any
 * getter here.
 */
public abstract class PrimaryStringResources {
   /**
    * The letter suffix in a field name does not encode the index passed to its supplier. For
    * example, primaryResourceZ wraps GeneralStringResources(3). To find an entry, read the
    * constructor argument, not the name.
    */
   public static final Lazy2 primaryResourceA = LazyFactory.createUnsafeLazy(new GeneralStringEntries(25));
   public static final Lazy2 primaryResourceB = LazyFactory.createUnsafeLazy(new GeneralStringEntries(27));
   public static final Lazy2 primaryResourceC = LazyFactory.createUnsafeLazy(new GeneralStringResources(9));
   public static final Lazy2 primaryResourceD = LazyFactory.createUnsafeLazy(new GeneralStringResources(21));
   /**
    * Counting the instance built in the static block, GeneralStringResources, EventStringSupplier
    * and StringEntryLoaderA each appear once with every index from 0 to 29. GeneralStringEntries
    * covers 25 to 29 and StringKeyFactory covers 0 to 4. Reusing an index gives a second Lazy2
    * over the same supplier index.
    */
   public static final Lazy2 primaryResourceE = LazyFactory.createUnsafeLazy(new EventStringSupplier(3));
   public static final Lazy2 primaryResourceF = LazyFactory.createUnsafeLazy(new EventStringSupplier(15));
   public static final Lazy2 primaryResourceG = LazyFactory.createUnsafeLazy(new EventStringSupplier(27));
   public static final Lazy2 primaryResourceH = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(9));
   public static final Lazy2 primaryResourceI = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(21));
   public static final Lazy2 primaryResourceJ = LazyFactory.createUnsafeLazy(new StringKeyFactory(3));
   public static final Lazy2 primaryResourceK = LazyFactory.createUnsafeLazy(new GeneralStringResources(6));
   public static final Lazy2 primaryResourceL = LazyFactory.createUnsafeLazy(new GeneralStringResources(17));
   public static final Lazy2 primaryResourceM = LazyFactory.createUnsafeLazy(new GeneralStringResources(28));
   public static final Lazy2 primaryResourceN = LazyFactory.createUnsafeLazy(new EventStringSupplier(9));
   public static final Lazy2 primaryResourceO = LazyFactory.createUnsafeLazy(new EventStringSupplier(20));
   public static final Lazy2 primaryResourceP = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(1));
   public static final Lazy2 primaryResourceQ = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(12));
   public static final Lazy2 primaryResourceR = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(23));
   public static final Lazy2 primaryResourceS = LazyFactory.createUnsafeLazy(new StringKeyFactory(4));
   public static final Lazy2 primaryResourceT = LazyFactory.createUnsafeLazy(new GeneralStringEntries(26));
   public static final Lazy2 primaryResourceU = LazyFactory.createUnsafeLazy(new GeneralStringEntries(28));
   public static final Lazy2 primaryResourceV = LazyFactory.createUnsafeLazy(new GeneralStringEntries(29));
   public static final Lazy2 primaryResourceW = LazyFactory.createUnsafeLazy(new GeneralStringResources(0));
   public static final Lazy2 primaryResourceX = LazyFactory.createUnsafeLazy(new GeneralStringResources(1));
   public static final Lazy2 primaryResourceY = LazyFactory.createUnsafeLazy(new GeneralStringResources(2));
   public static final Lazy2 primaryResourceZ = LazyFactory.createUnsafeLazy(new GeneralStringResources(3));
   public static final Lazy2 primaryResourceUpperA = LazyFactory.createUnsafeLazy(new GeneralStringResources(4));
   public static final Lazy2 primaryResourceUpperB = LazyFactory.createUnsafeLazy(new GeneralStringResources(5));
   public static final Lazy2 primaryResourceUpperC = LazyFactory.createUnsafeLazy(new GeneralStringResources(7));
   public static final Lazy2 primaryResourceUpperD = LazyFactory.createUnsafeLazy(new GeneralStringResources(8));
   public static final Lazy2 primaryResourceUpperE = LazyFactory.createUnsafeLazy(new GeneralStringResources(10));
   public static final Lazy2 primaryResourceUpperF = LazyFactory.createUnsafeLazy(new GeneralStringResources(11));
   public static final Lazy2 primaryResourceUpperG = LazyFactory.createUnsafeLazy(new GeneralStringResources(12));
   public static final Lazy2 primaryResourceUpperH = LazyFactory.createUnsafeLazy(new GeneralStringResources(13));
   public static final Lazy2 primaryResourceUpperI = LazyFactory.createUnsafeLazy(new GeneralStringResources(14));
   public static final Lazy2 primaryResourceUpperJ = LazyFactory.createUnsafeLazy(new GeneralStringResources(15));
   public static final Lazy2 primaryResourceUpperK = LazyFactory.createUnsafeLazy(new GeneralStringResources(16));
   public static final Lazy2 primaryResourceUpperL = LazyFactory.createUnsafeLazy(new GeneralStringResources(18));
   public static final Lazy2 primaryResourceUpperM = LazyFactory.createUnsafeLazy(new GeneralStringResources(19));
   public static final Lazy2 primaryResourceUpperN = LazyFactory.createUnsafeLazy(new GeneralStringResources(20));
   public static final Lazy2 primaryResourceUpperO = LazyFactory.createUnsafeLazy(new GeneralStringResources(22));
   public static final Lazy2 primaryResourceUpperP = LazyFactory.createUnsafeLazy(new GeneralStringResources(23));
   public static final Lazy2 primaryResourceUpperQ = LazyFactory.createUnsafeLazy(new GeneralStringResources(24));
   public static final Lazy2 primaryResourceUpperR = LazyFactory.createUnsafeLazy(new GeneralStringResources(25));
   public static final Lazy2 primaryResourceUpperS = LazyFactory.createUnsafeLazy(new GeneralStringResources(26));
   public static final Lazy2 primaryResourceUpperT = LazyFactory.createUnsafeLazy(new GeneralStringResources(27));
   public static final Lazy2 primaryResourceUpperU = LazyFactory.createUnsafeLazy(new GeneralStringResources(29));
   /**
    * From here to primaryResourceS0, EventStringSupplier indices rise by one but skip those
    * already taken above: 3, 9, 15, 20 and 27. Index 8 is not held in a field; it is the instance
    * built in the static block after primaryResourceB0.
    */
   public static final Lazy2 primaryResourceUpperV = LazyFactory.createUnsafeLazy(new EventStringSupplier(0));
   public static final Lazy2 primaryResourceUpperW = LazyFactory.createUnsafeLazy(new EventStringSupplier(1));
   public static final Lazy2 primaryResourceUpperX = LazyFactory.createUnsafeLazy(new EventStringSupplier(2));
   public static final Lazy2 primaryResourceUpperY = LazyFactory.createUnsafeLazy(new EventStringSupplier(4));
   public static final Lazy2 primaryResourceUpperZ = LazyFactory.createUnsafeLazy(new EventStringSupplier(5));
   public static final Lazy2 primaryResourceA0 = LazyFactory.createUnsafeLazy(new EventStringSupplier(6));
   public static final Lazy2 primaryResourceB0 = LazyFactory.createUnsafeLazy(new EventStringSupplier(7));

   static {
      // Created but not stored in a field.
      LazyFactory.createUnsafeLazy(new EventStringSupplier(8));
   }

   /**
    * Java runs that static block between the initialisers of primaryResourceB0 and this field, so
    * its supplier is constructed at that point in the sequence. The Lazy2 it returns is dropped at
    * once, so no code can read its value through this class.
    */
   public static final Lazy2 primaryResourceC0 = LazyFactory.createUnsafeLazy(new EventStringSupplier(10));
   public static final Lazy2 primaryResourceD0 = LazyFactory.createUnsafeLazy(new EventStringSupplier(11));
   public static final Lazy2 primaryResourceE0 = LazyFactory.createUnsafeLazy(new EventStringSupplier(12));
   public static final Lazy2 primaryResourceF0 = LazyFactory.createUnsafeLazy(new EventStringSupplier(13));
   public static final Lazy2 primaryResourceG0 = LazyFactory.createUnsafeLazy(new EventStringSupplier(14));
   public static final Lazy2 primaryResourceH0 = LazyFactory.createUnsafeLazy(new EventStringSupplier(16));
   public static final Lazy2 primaryResourceI0 = LazyFactory.createUnsafeLazy(new EventStringSupplier(17));
   public static final Lazy2 primaryResourceJ0 = LazyFactory.createUnsafeLazy(new EventStringSupplier(18));
   public static final Lazy2 primaryResourceK0 = LazyFactory.createUnsafeLazy(new EventStringSupplier(19));
   public static final Lazy2 primaryResourceL0 = LazyFactory.createUnsafeLazy(new EventStringSupplier(21));
   public static final Lazy2 primaryResourceM0 = LazyFactory.createUnsafeLazy(new EventStringSupplier(22));
   public static final Lazy2 primaryResourceN0 = LazyFactory.createUnsafeLazy(new EventStringSupplier(23));
   public static final Lazy2 primaryResourceO0 = LazyFactory.createUnsafeLazy(new EventStringSupplier(24));
   public static final Lazy2 primaryResourceP0 = LazyFactory.createUnsafeLazy(new EventStringSupplier(25));
   public static final Lazy2 primaryResourceQ0 = LazyFactory.createUnsafeLazy(new EventStringSupplier(26));
   public static final Lazy2 primaryResourceR0 = LazyFactory.createUnsafeLazy(new EventStringSupplier(28));
   public static final Lazy2 primaryResourceS0 = LazyFactory.createUnsafeLazy(new EventStringSupplier(29));
   /**
    * StringEntryLoaderA indices 1, 9, 12, 21 and 23 already appear above, so this run starts at 0
    * and skips those five.
    */
   public static final Lazy2 primaryResourceT0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(0));
   public static final Lazy2 primaryResourceU0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(2));
   public static final Lazy2 primaryResourceV0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(3));
   public static final Lazy2 primaryResourceW0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(4));
   public static final Lazy2 primaryResourceX0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(5));
   public static final Lazy2 primaryResourceY0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(6));
   public static final Lazy2 primaryResourceZ0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(7));
   public static final Lazy2 primaryResourceUpperA0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(8));
   public static final Lazy2 primaryResourceUpperB0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(10));
   public static final Lazy2 primaryResourceUpperC0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(11));
   public static final Lazy2 primaryResourceUpperD0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(13));
   public static final Lazy2 primaryResourceUpperE0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(14));
   public static final Lazy2 primaryResourceUpperF0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(15));
   public static final Lazy2 primaryResourceUpperG0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(16));
   public static final Lazy2 primaryResourceUpperH0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(17));
   public static final Lazy2 primaryResourceUpperI0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(18));
   public static final Lazy2 primaryResourceUpperJ0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(19));
   public static final Lazy2 primaryResourceUpperK0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(20));
   public static final Lazy2 primaryResourceUpperL0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(22));
   public static final Lazy2 primaryResourceUpperM0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(24));
   public static final Lazy2 primaryResourceUpperN0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(25));
   public static final Lazy2 primaryResourceUpperO0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(26));
   public static final Lazy2 primaryResourceUpperP0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(27));
   public static final Lazy2 primaryResourceUpperQ0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(28));
   public static final Lazy2 primaryResourceUpperR0 = LazyFactory.createUnsafeLazy(new StringEntryLoaderA(29));
   /**
    * StringKeyFactory indices 3 and 4 are held by primaryResourceJ and primaryResourceS, so only 0
    * to 2 remain for these last three fields.
    */
   public static final Lazy2 primaryResourceUpperS0 = LazyFactory.createUnsafeLazy(new StringKeyFactory(0));
   public static final Lazy2 primaryResourceUpperT0 = LazyFactory.createUnsafeLazy(new StringKeyFactory(1));
   public static final Lazy2 primaryResourceUpperU0 = LazyFactory.createUnsafeLazy(new StringKeyFactory(2));

   /**
    * Each getter casts whatever its Lazy2 yields to TextResource. If the supplier behind a field
    * produced another type, the call would throw ClassCastException rather than return null. Only
    * five fields have a getter; the rest are reached through the public field and its getValue.
    */
   public static final TextResource getPrimaryResourceA() {
      return (TextResource)primaryResourceA.getValue();
   }

   public static final TextResource getPrimaryResourceB() {
      return (TextResource)primaryResourceB.getValue();
   }

   public static final TextResource getPrimaryResourceH() {
      return (TextResource)primaryResourceH.getValue();
   }

   public static final TextResource getPrimaryResourceZ() {
      return (TextResource)primaryResourceZ.getValue();
   }

   public static final TextResource getPrimaryResourceUpperR() {
      return (TextResource)primaryResourceUpperR.getValue();
   }
}

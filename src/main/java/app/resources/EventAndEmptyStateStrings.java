package app.resources;

import kotlin.Lazy;
import org.jetbrains.compose.resources.StringResource;

/**
 * Holder of lazily built text resources. Every member is static and the class is abstract, so it
 * is used by name and never as an instance. All fields below are initialised in textual order when
 * the class is first loaded, which happens on the first read of any field or the first call of any
 * getter here.
 */
public abstract class EventAndEmptyStateStrings {
   /**
    * The letter suffix in a field name does not encode the index passed to its supplier. For
    * example, primaryResourceZ wraps GeneralStringResources(3). To find an entry, read the
    * constructor argument, not the name.
    */
   public static final Lazy primaryResourceA = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(25));
   public static final Lazy primaryResourceB = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(27));
   public static final Lazy primaryResourceC = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(9));
   public static final Lazy primaryResourceD = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(21));
   /**
    * Counting the instance built in the static block, GeneralStringResources, EventStringSupplier
    * and StringEntryLoaderA each appear once with every index from 0 to 29. GeneralStringEntries
    * covers 25 to 29 and StringKeyFactory covers 0 to 4. Reusing an index gives a second Lazy
    * over the same supplier index.
    */
   public static final Lazy primaryResourceE = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(3));
   public static final Lazy primaryResourceF = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(15));
   public static final Lazy primaryResourceG = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(27));
   public static final Lazy primaryResourceH = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(9));
   public static final Lazy primaryResourceI = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(21));
   public static final Lazy primaryResourceJ = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringKeyFactory(3));
   public static final Lazy primaryResourceK = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(6));
   public static final Lazy primaryResourceL = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(17));
   public static final Lazy primaryResourceM = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(28));
   public static final Lazy primaryResourceN = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(9));
   public static final Lazy primaryResourceO = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(20));
   public static final Lazy primaryResourceP = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(1));
   public static final Lazy primaryResourceQ = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(12));
   public static final Lazy primaryResourceR = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(23));
   public static final Lazy primaryResourceS = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringKeyFactory(4));
   public static final Lazy primaryResourceT = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(26));
   public static final Lazy primaryResourceU = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(28));
   public static final Lazy primaryResourceV = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringEntries(29));
   public static final Lazy primaryResourceW = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(0));
   public static final Lazy primaryResourceX = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(1));
   public static final Lazy primaryResourceY = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(2));
   public static final Lazy primaryResourceZ = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(3));
   public static final Lazy primaryResourceUpperA = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(4));
   public static final Lazy primaryResourceUpperB = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(5));
   public static final Lazy primaryResourceUpperC = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(7));
   public static final Lazy primaryResourceUpperD = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(8));
   public static final Lazy primaryResourceUpperE = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(10));
   public static final Lazy primaryResourceUpperF = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(11));
   public static final Lazy primaryResourceUpperG = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(12));
   public static final Lazy primaryResourceUpperH = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(13));
   public static final Lazy primaryResourceUpperI = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(14));
   public static final Lazy primaryResourceUpperJ = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(15));
   public static final Lazy primaryResourceUpperK = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(16));
   public static final Lazy primaryResourceUpperL = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(18));
   public static final Lazy primaryResourceUpperM = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(19));
   public static final Lazy primaryResourceUpperN = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(20));
   public static final Lazy primaryResourceUpperO = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(22));
   public static final Lazy primaryResourceUpperP = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(23));
   public static final Lazy primaryResourceUpperQ = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(24));
   public static final Lazy primaryResourceUpperR = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(25));
   public static final Lazy primaryResourceUpperS = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(26));
   public static final Lazy primaryResourceUpperT = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(27));
   public static final Lazy primaryResourceUpperU = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GeneralStringResources(29));
   /**
    * From here to primaryResourceS0, EventStringSupplier indices rise by one but skip those
    * already taken above: 3, 9, 15, 20 and 27. Index 8 is not held in a field; it is the instance
    * built in the static block after primaryResourceB0.
    */
   public static final Lazy primaryResourceUpperV = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(0));
   public static final Lazy primaryResourceUpperW = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(1));
   public static final Lazy primaryResourceUpperX = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(2));
   public static final Lazy primaryResourceUpperY = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(4));
   public static final Lazy primaryResourceUpperZ = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(5));
   public static final Lazy primaryResourceA0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(6));
   public static final Lazy primaryResourceB0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(7));

   static {
      // Created but not stored in a field.
      kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(8));
   }

   /**
    * Java runs that static block between the initialisers of primaryResourceB0 and this field, so
    * its supplier is constructed at that point in the sequence. The Lazy it returns is dropped at
    * once, so no code can read its value through this class.
    */
   public static final Lazy primaryResourceC0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(10));
   public static final Lazy primaryResourceD0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(11));
   public static final Lazy primaryResourceE0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(12));
   public static final Lazy primaryResourceF0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(13));
   public static final Lazy primaryResourceG0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(14));
   public static final Lazy primaryResourceH0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(16));
   public static final Lazy primaryResourceI0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(17));
   public static final Lazy primaryResourceJ0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(18));
   public static final Lazy primaryResourceK0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(19));
   public static final Lazy primaryResourceL0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(21));
   public static final Lazy primaryResourceM0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(22));
   public static final Lazy primaryResourceN0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(23));
   public static final Lazy primaryResourceO0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(24));
   public static final Lazy primaryResourceP0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(25));
   public static final Lazy primaryResourceQ0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(26));
   public static final Lazy primaryResourceR0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(28));
   public static final Lazy primaryResourceS0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new EventStringSupplier(29));
   /**
    * StringEntryLoaderA indices 1, 9, 12, 21 and 23 already appear above, so this run starts at 0
    * and skips those five.
    */
   public static final Lazy primaryResourceT0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(0));
   public static final Lazy primaryResourceU0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(2));
   public static final Lazy primaryResourceV0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(3));
   public static final Lazy primaryResourceW0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(4));
   public static final Lazy primaryResourceX0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(5));
   public static final Lazy primaryResourceY0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(6));
   public static final Lazy primaryResourceZ0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(7));
   public static final Lazy primaryResourceUpperA0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(8));
   public static final Lazy primaryResourceUpperB0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(10));
   public static final Lazy primaryResourceUpperC0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(11));
   public static final Lazy primaryResourceUpperD0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(13));
   public static final Lazy primaryResourceUpperE0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(14));
   public static final Lazy primaryResourceUpperF0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(15));
   public static final Lazy primaryResourceUpperG0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(16));
   public static final Lazy primaryResourceUpperH0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(17));
   public static final Lazy primaryResourceUpperI0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(18));
   public static final Lazy primaryResourceUpperJ0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(19));
   public static final Lazy primaryResourceUpperK0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(20));
   public static final Lazy primaryResourceUpperL0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(22));
   public static final Lazy primaryResourceUpperM0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(24));
   public static final Lazy primaryResourceUpperN0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(25));
   public static final Lazy primaryResourceUpperO0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(26));
   public static final Lazy primaryResourceUpperP0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(27));
   public static final Lazy primaryResourceUpperQ0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(28));
   public static final Lazy primaryResourceUpperR0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringEntryLoaderA(29));
   /**
    * StringKeyFactory indices 3 and 4 are held by primaryResourceJ and primaryResourceS, so only 0
    * to 2 remain for these last three fields.
    */
   public static final Lazy primaryResourceUpperS0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringKeyFactory(0));
   public static final Lazy primaryResourceUpperT0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringKeyFactory(1));
   public static final Lazy primaryResourceUpperU0 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StringKeyFactory(2));

   /**
    * Each getter casts whatever its Lazy yields to StringResource. If the supplier behind a field
    * produced another type, the call would throw ClassCastException rather than return null. Only
    * five fields have a getter; the rest are reached through the public field and its getValue.
    */
   public static final StringResource getPrimaryResourceA() {
      return (StringResource)primaryResourceA.getValue();
   }

   public static final StringResource getPrimaryResourceB() {
      return (StringResource)primaryResourceB.getValue();
   }

   public static final StringResource getPrimaryResourceH() {
      return (StringResource)primaryResourceH.getValue();
   }

   public static final StringResource getPrimaryResourceZ() {
      return (StringResource)primaryResourceZ.getValue();
   }

   public static final StringResource getPrimaryResourceUpperR() {
      return (StringResource)primaryResourceUpperR.getValue();
   }
}

package app.resources;

import app.call.c0_2;
import gh.q_2;
import app.ui5.se;

/**
 * Holds one q_2 for each provider and kind pair made through se.d. StringResourceFactory2 and
 * InputStringProvider are used here for every kind from 0 to 29. StringResourceSupplier is used
 * for kinds 0 to 24 and SecondaryStringSupplier for kinds 15 to 29, each kind once.
 */
public abstract class StringResourcesExtra {
   /**
    * Field initializers run in textual order before the static block, so these exist before any
    * field that the block assigns.
    */
   public static final q_2 resourcea = se.d(new SecondaryStringSupplier(15));
   public static final q_2 resourceb = se.d(new SecondaryStringSupplier(17));
   public static final q_2 resourcec = se.d(new SecondaryStringSupplier(29));
   public static final q_2 resourced = se.d(new StringResourceFactory2(11));
   public static final q_2 resourcee = se.d(new StringResourceFactory2(23));
   public static final q_2 resourcef = se.d(new InputStringProvider(5));
   public static final q_2 resourceg = se.d(new InputStringProvider(17));
   public static final q_2 resourceh = se.d(new InputStringProvider(29));
   public static final q_2 resourcei = se.d(new StringResourceSupplier(11));
   public static final q_2 resourcej = se.d(new StringResourceSupplier(23));
   public static final q_2 resourcek = se.d(new SecondaryStringSupplier(26));
   public static final q_2 resourcel = se.d(new StringResourceFactory2(7));
   public static final q_2 resourcem = se.d(new StringResourceFactory2(18));
   public static final q_2 resourcen = se.d(new StringResourceFactory2(29));
   public static final q_2 resourceo = se.d(new InputStringProvider(10));
   public static final q_2 resourcep = se.d(new InputStringProvider(21));
   public static final q_2 resourceq = se.d(new StringResourceSupplier(2));
   public static final q_2 resourcer = se.d(new StringResourceSupplier(13));
   public static final q_2 resources = se.d(new StringResourceSupplier(24));
   public static final q_2 resourcet = se.d(new SecondaryStringSupplier(16));
   public static final q_2 resourceu = se.d(new SecondaryStringSupplier(18));
   public static final q_2 resourcev = se.d(new SecondaryStringSupplier(19));
   public static final q_2 resourcew = se.d(new SecondaryStringSupplier(20));
   public static final q_2 resourcex = se.d(new SecondaryStringSupplier(21));
   public static final q_2 resourcey = se.d(new SecondaryStringSupplier(22));
   public static final q_2 resourcez = se.d(new SecondaryStringSupplier(23));
   public static final q_2 resourceA = se.d(new SecondaryStringSupplier(24));
   public static final q_2 resourceB = se.d(new SecondaryStringSupplier(25));
   public static final q_2 resourceC = se.d(new SecondaryStringSupplier(27));
   public static final q_2 resourceD = se.d(new SecondaryStringSupplier(28));
   public static final q_2 resourceE = se.d(new StringResourceFactory2(0));
   public static final q_2 resourceF = se.d(new StringResourceFactory2(1));
   public static final q_2 resourceG = se.d(new StringResourceFactory2(2));
   public static final q_2 resourceH = se.d(new StringResourceFactory2(3));
   public static final q_2 resourceI = se.d(new StringResourceFactory2(4));
   /**
    * These are blank finals. The static block must assign each one exactly once, or the class does
    * not compile.
    */
   public static final q_2 resourceJ;
   public static final q_2 resourceK;
   public static final q_2 resourceL;
   public static final q_2 resourceM;
   public static final q_2 resourceN;
   public static final q_2 resourceO;
   public static final q_2 resourceP;
   public static final q_2 resourceQ;
   public static final q_2 resourceR;
   public static final q_2 resourceS;
   public static final q_2 resourceT;
   public static final q_2 resourceU;
   public static final q_2 resourceV;
   public static final q_2 resourceW;
   public static final q_2 resourceX;
   public static final q_2 resourceY;
   public static final q_2 resourceZ;
   public static final q_2 resourcea0;
   public static final q_2 resourceb0;
   public static final q_2 resourcec0;
   public static final q_2 resourced0;
   public static final q_2 resourcee0;
   public static final q_2 resourcef0;
   public static final q_2 resourceg0;
   public static final q_2 resourceh0;
   public static final q_2 resourcei0;
   public static final q_2 resourcej0;
   public static final q_2 resourcek0;
   public static final q_2 resourcel0;
   public static final q_2 resourcem0;
   public static final q_2 resourcen0;
   public static final q_2 resourceo0;
   public static final q_2 resourcep0;
   public static final q_2 resourceq0;
   public static final q_2 resourcer0;
   public static final q_2 resources0;
   public static final q_2 resourcet0;
   public static final q_2 resourceu0;
   public static final q_2 resourcev0;
   public static final q_2 resourcew0;
   public static final q_2 resourcex0;
   public static final q_2 resourcey0;
   public static final q_2 resourcez0;
   public static final q_2 resourceA0;
   public static final q_2 resourceB0;
   public static final q_2 resourceC0;
   public static final q_2 resourceD0;
   public static final q_2 resourceE0;
   public static final q_2 resourceF0;
   public static final q_2 resourceG0;
   public static final q_2 resourceH0;
   public static final q_2 resourceI0;
   public static final q_2 resourceJ0;
   public static final q_2 resourceK0;
   public static final q_2 resourceL0;
   public static final q_2 resourceM0;
   public static final q_2 resourceN0;
   public static final q_2 resourceO0;

   static {
      // some lazy values are created here but never kept
      se.d(new StringResourceFactory2(5));
      resourceJ = se.d(new StringResourceFactory2(6));
      resourceK = se.d(new StringResourceFactory2(8));
      resourceL = se.d(new StringResourceFactory2(9));
      resourceM = se.d(new StringResourceFactory2(10));
      resourceN = se.d(new StringResourceFactory2(12));
      se.d(new StringResourceFactory2(13));
      resourceO = se.d(new StringResourceFactory2(14));
      resourceP = se.d(new StringResourceFactory2(15));
      resourceQ = se.d(new StringResourceFactory2(16));
      resourceR = se.d(new StringResourceFactory2(17));
      resourceS = se.d(new StringResourceFactory2(19));
      resourceT = se.d(new StringResourceFactory2(20));
      resourceU = se.d(new StringResourceFactory2(21));
      se.d(new StringResourceFactory2(22));
      resourceV = se.d(new StringResourceFactory2(24));
      resourceW = se.d(new StringResourceFactory2(25));
      resourceX = se.d(new StringResourceFactory2(26));
      se.d(new StringResourceFactory2(27));
      resourceY = se.d(new StringResourceFactory2(28));
      resourceZ = se.d(new InputStringProvider(0));
      resourcea0 = se.d(new InputStringProvider(1));
      resourceb0 = se.d(new InputStringProvider(2));
      resourcec0 = se.d(new InputStringProvider(3));
      resourced0 = se.d(new InputStringProvider(4));
      resourcee0 = se.d(new InputStringProvider(6));
      resourcef0 = se.d(new InputStringProvider(7));
      resourceg0 = se.d(new InputStringProvider(8));
      resourceh0 = se.d(new InputStringProvider(9));
      resourcei0 = se.d(new InputStringProvider(11));
      resourcej0 = se.d(new InputStringProvider(12));
      resourcek0 = se.d(new InputStringProvider(13));
      resourcel0 = se.d(new InputStringProvider(14));
      resourcem0 = se.d(new InputStringProvider(15));
      resourcen0 = se.d(new InputStringProvider(16));
      resourceo0 = se.d(new InputStringProvider(18));
      resourcep0 = se.d(new InputStringProvider(19));
      resourceq0 = se.d(new InputStringProvider(20));
      resourcer0 = se.d(new InputStringProvider(22));
      resources0 = se.d(new InputStringProvider(23));
      resourcet0 = se.d(new InputStringProvider(24));
      resourceu0 = se.d(new InputStringProvider(25));
      resourcev0 = se.d(new InputStringProvider(26));
      resourcew0 = se.d(new InputStringProvider(27));
      resourcex0 = se.d(new InputStringProvider(28));
      resourcey0 = se.d(new StringResourceSupplier(0));
      resourcez0 = se.d(new StringResourceSupplier(1));
      resourceA0 = se.d(new StringResourceSupplier(3));
      resourceB0 = se.d(new StringResourceSupplier(4));
      resourceC0 = se.d(new StringResourceSupplier(5));
      se.d(new StringResourceSupplier(6));
      resourceD0 = se.d(new StringResourceSupplier(7));
      resourceE0 = se.d(new StringResourceSupplier(8));
      se.d(new StringResourceSupplier(9));
      resourceF0 = se.d(new StringResourceSupplier(10));
      resourceG0 = se.d(new StringResourceSupplier(12));
      resourceH0 = se.d(new StringResourceSupplier(14));
      resourceI0 = se.d(new StringResourceSupplier(15));
      resourceJ0 = se.d(new StringResourceSupplier(16));
      resourceK0 = se.d(new StringResourceSupplier(17));
      resourceL0 = se.d(new StringResourceSupplier(18));
      se.d(new StringResourceSupplier(19));
      resourceM0 = se.d(new StringResourceSupplier(20));
      resourceN0 = se.d(new StringResourceSupplier(21));
      resourceO0 = se.d(new StringResourceSupplier(22));
   }

   /**
    * Reads SecondaryStringSupplier kind 25. The cast is unchecked until run time: if that provider
    * returns anything but a c0_2, this call throws ClassCastException.
    */
   public static final c0_2 getResourceB() {
      Object value = resourceB.getValue();
      return (c0_2)value;
   }

   /**
    * Reads StringResourceFactory2 kind 0, with the same cast as above.
    */
   public static final c0_2 getResourceE() {
      Object value = resourceE.getValue();
      return (c0_2)value;
   }

   /**
    * Reads StringResourceFactory2 kind 20.
    */
   public static final c0_2 getResourceT() {
      Object value = resourceT.getValue();
      return (c0_2)value;
   }

   /**
    * Reads StringResourceFactory2 kind 21.
    */
   public static final c0_2 getResourceU() {
      Object value = resourceU.getValue();
      return (c0_2)value;
   }

   /**
    * Reads InputStringProvider kind 4.
    */
   public static final c0_2 getResourced0() {
      Object value = resourced0.getValue();
      return (c0_2)value;
   }

   /**
    * Reads StringResourceSupplier kind 0.
    */
   public static final c0_2 getResourcey0() {
      Object value = resourcey0.getValue();
      return (c0_2)value;
   }

   /**
    * Reads StringResourceSupplier kind 3.
    */
   public static final c0_2 getResourceA0() {
      Object value = resourceA0.getValue();
      return (c0_2)value;
   }

   /**
    * Reads StringResourceSupplier kind 8.
    */
   public static final c0_2 getResourceE0() {
      Object value = resourceE0.getValue();
      return (c0_2)value;
   }
}

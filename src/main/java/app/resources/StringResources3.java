package app.resources;

import app.call.c0_2;
import gh.q_2;
import app.ui5.se;

/**
 * StringResourceFactory3, AlertStringProvider and StringResourceFactory4 are each used here for
 * every kind from 0 to 29. ResourceEntryProvider is used for kinds 20 to 29. Field letters follow
 * key order, not provider or kind. For example, resourcef, g, h, o and p hold
 * StringResourceFactory4 kinds 4, 16, 28, 7 and 29. Those are account_setting_birthday,
 * change_pwd, delete_account, not_verified and title.
 */
public abstract class StringResources3 {
   /**
    * These three are set before the static block runs.
    */
   public static final q_2 resourcea = se.d(new ResourceEntryProvider(20));
   public static final q_2 resourceb = se.d(new ResourceEntryProvider(22));
   public static final q_2 resourcec = se.d(new StringResourceFactory3(4));
   /**
    * These are assigned once each in the static block below; a missing or second assignment will
    * not compile.
    */
   public static final q_2 resourced;
   public static final q_2 resourcee;
   public static final q_2 resourcef;
   public static final q_2 resourceg;
   public static final q_2 resourceh;
   public static final q_2 resourcei;
   public static final q_2 resourcej;
   public static final q_2 resourcek;
   public static final q_2 resourcel;
   public static final q_2 resourcem;
   public static final q_2 resourcen;
   public static final q_2 resourceo;
   public static final q_2 resourcep;
   public static final q_2 resourceq;
   public static final q_2 resourcer;
   public static final q_2 resources;
   public static final q_2 resourcet;
   public static final q_2 resourceu;
   public static final q_2 resourcev;
   public static final q_2 resourcew;
   public static final q_2 resourcex;
   public static final q_2 resourcey;
   public static final q_2 resourcez;
   public static final q_2 resourceA;
   public static final q_2 resourceB;
   public static final q_2 resourceC;
   public static final q_2 resourceD;
   public static final q_2 resourceE;
   public static final q_2 resourceF;
   public static final q_2 resourceG;
   public static final q_2 resourceH;
   public static final q_2 resourceI;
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
   public static final q_2 resourceP0;

   static {
      // some lazy values are created here but never kept
      se.d(new StringResourceFactory3(16));
      resourced = se.d(new StringResourceFactory3(28));
      se.d(new AlertStringProvider(10));
      resourcee = se.d(new AlertStringProvider(22));
      resourcef = se.d(new StringResourceFactory4(4));
      resourceg = se.d(new StringResourceFactory4(16));
      resourceh = se.d(new StringResourceFactory4(28));
      resourcei = se.d(new StringResourceFactory3(1));
      resourcej = se.d(new StringResourceFactory3(12));
      resourcek = se.d(new StringResourceFactory3(23));
      resourcel = se.d(new AlertStringProvider(4));
      resourcem = se.d(new AlertStringProvider(15));
      resourcen = se.d(new AlertStringProvider(26));
      resourceo = se.d(new StringResourceFactory4(7));
      // Kind 18 is account_setting_referral. No field in this class returns that key.
      se.d(new StringResourceFactory4(18));
      // StringResourceFactory4 has no case for kind 29, so this field gets that class's default,
      // account_setting_title. Editing that default changes what this field returns.
      resourcep = se.d(new StringResourceFactory4(29));
      resourceq = se.d(new ResourceEntryProvider(21));
      resourcer = se.d(new ResourceEntryProvider(23));
      resources = se.d(new ResourceEntryProvider(24));
      resourcet = se.d(new ResourceEntryProvider(25));
      resourceu = se.d(new ResourceEntryProvider(26));
      resourcev = se.d(new ResourceEntryProvider(27));
      resourcew = se.d(new ResourceEntryProvider(28));
      resourcex = se.d(new ResourceEntryProvider(29));
      resourcey = se.d(new StringResourceFactory3(0));
      resourcez = se.d(new StringResourceFactory3(2));
      resourceA = se.d(new StringResourceFactory3(3));
      se.d(new StringResourceFactory3(5));
      resourceB = se.d(new StringResourceFactory3(6));
      resourceC = se.d(new StringResourceFactory3(7));
      resourceD = se.d(new StringResourceFactory3(8));
      resourceE = se.d(new StringResourceFactory3(9));
      resourceF = se.d(new StringResourceFactory3(10));
      resourceG = se.d(new StringResourceFactory3(11));
      resourceH = se.d(new StringResourceFactory3(13));
      resourceI = se.d(new StringResourceFactory3(14));
      resourceJ = se.d(new StringResourceFactory3(15));
      resourceK = se.d(new StringResourceFactory3(17));
      resourceL = se.d(new StringResourceFactory3(18));
      resourceM = se.d(new StringResourceFactory3(19));
      resourceN = se.d(new StringResourceFactory3(20));
      resourceO = se.d(new StringResourceFactory3(21));
      resourceP = se.d(new StringResourceFactory3(22));
      resourceQ = se.d(new StringResourceFactory3(24));
      resourceR = se.d(new StringResourceFactory3(25));
      resourceS = se.d(new StringResourceFactory3(26));
      resourceT = se.d(new StringResourceFactory3(27));
      resourceU = se.d(new StringResourceFactory3(29));
      resourceV = se.d(new AlertStringProvider(0));
      resourceW = se.d(new AlertStringProvider(1));
      resourceX = se.d(new AlertStringProvider(2));
      resourceY = se.d(new AlertStringProvider(3));
      resourceZ = se.d(new AlertStringProvider(5));
      resourcea0 = se.d(new AlertStringProvider(6));
      resourceb0 = se.d(new AlertStringProvider(7));
      resourcec0 = se.d(new AlertStringProvider(8));
      resourced0 = se.d(new AlertStringProvider(9));
      resourcee0 = se.d(new AlertStringProvider(11));
      resourcef0 = se.d(new AlertStringProvider(12));
      resourceg0 = se.d(new AlertStringProvider(13));
      resourceh0 = se.d(new AlertStringProvider(14));
      resourcei0 = se.d(new AlertStringProvider(16));
      resourcej0 = se.d(new AlertStringProvider(17));
      resourcek0 = se.d(new AlertStringProvider(18));
      resourcel0 = se.d(new AlertStringProvider(19));
      resourcem0 = se.d(new AlertStringProvider(20));
      se.d(new AlertStringProvider(21));
      resourcen0 = se.d(new AlertStringProvider(23));
      resourceo0 = se.d(new AlertStringProvider(24));
      se.d(new AlertStringProvider(25));
      resourcep0 = se.d(new AlertStringProvider(27));
      resourceq0 = se.d(new AlertStringProvider(28));
      resourcer0 = se.d(new AlertStringProvider(29));
      // From here to resourceP0 the StringResourceFactory4 kinds run in rising file position, from
      // 5882 for kind 0 up to kind 27. Kinds 4, 7, 16, 18, 28 and 29 are skipped because they
      // belong to the account_setting fields above.
      resources0 = se.d(new StringResourceFactory4(0));
      resourcet0 = se.d(new StringResourceFactory4(1));
      resourceu0 = se.d(new StringResourceFactory4(2));
      resourcev0 = se.d(new StringResourceFactory4(3));
      resourcew0 = se.d(new StringResourceFactory4(5));
      resourcex0 = se.d(new StringResourceFactory4(6));
      resourcey0 = se.d(new StringResourceFactory4(8));
      resourcez0 = se.d(new StringResourceFactory4(9));
      resourceA0 = se.d(new StringResourceFactory4(10));
      resourceB0 = se.d(new StringResourceFactory4(11));
      resourceC0 = se.d(new StringResourceFactory4(12));
      resourceD0 = se.d(new StringResourceFactory4(13));
      resourceE0 = se.d(new StringResourceFactory4(14));
      resourceF0 = se.d(new StringResourceFactory4(15));
      resourceG0 = se.d(new StringResourceFactory4(17));
      resourceH0 = se.d(new StringResourceFactory4(19));
      resourceI0 = se.d(new StringResourceFactory4(20));
      resourceJ0 = se.d(new StringResourceFactory4(21));
      resourceK0 = se.d(new StringResourceFactory4(22));
      resourceL0 = se.d(new StringResourceFactory4(23));
      resourceM0 = se.d(new StringResourceFactory4(24));
      resourceN0 = se.d(new StringResourceFactory4(25));
      resourceO0 = se.d(new StringResourceFactory4(26));
      resourceP0 = se.d(new StringResourceFactory4(27));
   }

   /**
    * Reads StringResourceFactory3 kind 0. The cast throws ClassCastException if that provider
    * returns anything but a c0_2.
    */
   public static final c0_2 getResourcey() {
      Object value = resourcey.getValue();
      return (c0_2)value;
   }

   /**
    * Reads AlertStringProvider kind 0.
    */
   public static final c0_2 getResourceV() {
      Object value = resourceV.getValue();
      return (c0_2)value;
   }

   /**
    * Reads AlertStringProvider kind 13.
    */
   public static final c0_2 getResourceg0() {
      Object value = resourceg0.getValue();
      return (c0_2)value;
   }

   /**
    * Reads AlertStringProvider kind 14.
    */
   public static final c0_2 getResourceh0() {
      Object value = resourceh0.getValue();
      return (c0_2)value;
   }
}

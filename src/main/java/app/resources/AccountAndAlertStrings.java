package app.resources;

import org.jetbrains.compose.resources.StringResource;
import kotlin.Lazy;

/**
 * AdvancedMemberStrings, AlertStringProvider and BiometricAndBookAlertStrings are each used here for
 * every kind from 0 to 29. ResourceEntryProvider is used for kinds 20 to 29. Field letters follow
 * key order, not provider or kind. For example, resourcef, g, h, o and p hold
 * BiometricAndBookAlertStrings kinds 4, 16, 28, 7 and 29. Those are account_setting_birthday,
 * change_pwd, delete_account, not_verified and title.
 */
public abstract class AccountAndAlertStrings {
   /**
    * These three are set before the static block runs.
    */
   public static final Lazy resourcea = kotlin.LazyKt.lazy(new ResourceEntryProvider(20));
   public static final Lazy resourceb = kotlin.LazyKt.lazy(new ResourceEntryProvider(22));
   public static final Lazy resourcec = kotlin.LazyKt.lazy(new AdvancedMemberStrings(4));
   /**
    * These are assigned once each in the static block below; a missing or second assignment will
    * not compile.
    */
   public static final Lazy resourced;
   public static final Lazy resourcee;
   public static final Lazy resourcef;
   public static final Lazy resourceg;
   public static final Lazy resourceh;
   public static final Lazy resourcei;
   public static final Lazy resourcej;
   public static final Lazy resourcek;
   public static final Lazy resourcel;
   public static final Lazy resourcem;
   public static final Lazy resourcen;
   public static final Lazy resourceo;
   public static final Lazy resourcep;
   public static final Lazy resourceq;
   public static final Lazy resourcer;
   public static final Lazy resources;
   public static final Lazy resourcet;
   public static final Lazy resourceu;
   public static final Lazy resourcev;
   public static final Lazy resourcew;
   public static final Lazy resourcex;
   public static final Lazy resourcey;
   public static final Lazy resourcez;
   public static final Lazy resourceA;
   public static final Lazy resourceB;
   public static final Lazy resourceC;
   public static final Lazy resourceD;
   public static final Lazy resourceE;
   public static final Lazy resourceF;
   public static final Lazy resourceG;
   public static final Lazy resourceH;
   public static final Lazy resourceI;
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
   public static final Lazy resourceP0;

   static {
      // some lazy values are created here but never kept
      kotlin.LazyKt.lazy(new AdvancedMemberStrings(16));
      resourced = kotlin.LazyKt.lazy(new AdvancedMemberStrings(28));
      kotlin.LazyKt.lazy(new AlertStringProvider(10));
      resourcee = kotlin.LazyKt.lazy(new AlertStringProvider(22));
      resourcef = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(4));
      resourceg = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(16));
      resourceh = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(28));
      resourcei = kotlin.LazyKt.lazy(new AdvancedMemberStrings(1));
      resourcej = kotlin.LazyKt.lazy(new AdvancedMemberStrings(12));
      resourcek = kotlin.LazyKt.lazy(new AdvancedMemberStrings(23));
      resourcel = kotlin.LazyKt.lazy(new AlertStringProvider(4));
      resourcem = kotlin.LazyKt.lazy(new AlertStringProvider(15));
      resourcen = kotlin.LazyKt.lazy(new AlertStringProvider(26));
      resourceo = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(7));
      // Kind 18 is account_setting_referral. No field in this class returns that key.
      kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(18));
      // BiometricAndBookAlertStrings has no case for kind 29, so this field gets that class's default,
      // account_setting_title. Editing that default changes what this field returns.
      resourcep = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(29));
      resourceq = kotlin.LazyKt.lazy(new ResourceEntryProvider(21));
      resourcer = kotlin.LazyKt.lazy(new ResourceEntryProvider(23));
      resources = kotlin.LazyKt.lazy(new ResourceEntryProvider(24));
      resourcet = kotlin.LazyKt.lazy(new ResourceEntryProvider(25));
      resourceu = kotlin.LazyKt.lazy(new ResourceEntryProvider(26));
      resourcev = kotlin.LazyKt.lazy(new ResourceEntryProvider(27));
      resourcew = kotlin.LazyKt.lazy(new ResourceEntryProvider(28));
      resourcex = kotlin.LazyKt.lazy(new ResourceEntryProvider(29));
      resourcey = kotlin.LazyKt.lazy(new AdvancedMemberStrings(0));
      resourcez = kotlin.LazyKt.lazy(new AdvancedMemberStrings(2));
      resourceA = kotlin.LazyKt.lazy(new AdvancedMemberStrings(3));
      kotlin.LazyKt.lazy(new AdvancedMemberStrings(5));
      resourceB = kotlin.LazyKt.lazy(new AdvancedMemberStrings(6));
      resourceC = kotlin.LazyKt.lazy(new AdvancedMemberStrings(7));
      resourceD = kotlin.LazyKt.lazy(new AdvancedMemberStrings(8));
      resourceE = kotlin.LazyKt.lazy(new AdvancedMemberStrings(9));
      resourceF = kotlin.LazyKt.lazy(new AdvancedMemberStrings(10));
      resourceG = kotlin.LazyKt.lazy(new AdvancedMemberStrings(11));
      resourceH = kotlin.LazyKt.lazy(new AdvancedMemberStrings(13));
      resourceI = kotlin.LazyKt.lazy(new AdvancedMemberStrings(14));
      resourceJ = kotlin.LazyKt.lazy(new AdvancedMemberStrings(15));
      resourceK = kotlin.LazyKt.lazy(new AdvancedMemberStrings(17));
      resourceL = kotlin.LazyKt.lazy(new AdvancedMemberStrings(18));
      resourceM = kotlin.LazyKt.lazy(new AdvancedMemberStrings(19));
      resourceN = kotlin.LazyKt.lazy(new AdvancedMemberStrings(20));
      resourceO = kotlin.LazyKt.lazy(new AdvancedMemberStrings(21));
      resourceP = kotlin.LazyKt.lazy(new AdvancedMemberStrings(22));
      resourceQ = kotlin.LazyKt.lazy(new AdvancedMemberStrings(24));
      resourceR = kotlin.LazyKt.lazy(new AdvancedMemberStrings(25));
      resourceS = kotlin.LazyKt.lazy(new AdvancedMemberStrings(26));
      resourceT = kotlin.LazyKt.lazy(new AdvancedMemberStrings(27));
      resourceU = kotlin.LazyKt.lazy(new AdvancedMemberStrings(29));
      resourceV = kotlin.LazyKt.lazy(new AlertStringProvider(0));
      resourceW = kotlin.LazyKt.lazy(new AlertStringProvider(1));
      resourceX = kotlin.LazyKt.lazy(new AlertStringProvider(2));
      resourceY = kotlin.LazyKt.lazy(new AlertStringProvider(3));
      resourceZ = kotlin.LazyKt.lazy(new AlertStringProvider(5));
      resourcea0 = kotlin.LazyKt.lazy(new AlertStringProvider(6));
      resourceb0 = kotlin.LazyKt.lazy(new AlertStringProvider(7));
      resourcec0 = kotlin.LazyKt.lazy(new AlertStringProvider(8));
      resourced0 = kotlin.LazyKt.lazy(new AlertStringProvider(9));
      resourcee0 = kotlin.LazyKt.lazy(new AlertStringProvider(11));
      resourcef0 = kotlin.LazyKt.lazy(new AlertStringProvider(12));
      resourceg0 = kotlin.LazyKt.lazy(new AlertStringProvider(13));
      resourceh0 = kotlin.LazyKt.lazy(new AlertStringProvider(14));
      resourcei0 = kotlin.LazyKt.lazy(new AlertStringProvider(16));
      resourcej0 = kotlin.LazyKt.lazy(new AlertStringProvider(17));
      resourcek0 = kotlin.LazyKt.lazy(new AlertStringProvider(18));
      resourcel0 = kotlin.LazyKt.lazy(new AlertStringProvider(19));
      resourcem0 = kotlin.LazyKt.lazy(new AlertStringProvider(20));
      kotlin.LazyKt.lazy(new AlertStringProvider(21));
      resourcen0 = kotlin.LazyKt.lazy(new AlertStringProvider(23));
      resourceo0 = kotlin.LazyKt.lazy(new AlertStringProvider(24));
      kotlin.LazyKt.lazy(new AlertStringProvider(25));
      resourcep0 = kotlin.LazyKt.lazy(new AlertStringProvider(27));
      resourceq0 = kotlin.LazyKt.lazy(new AlertStringProvider(28));
      resourcer0 = kotlin.LazyKt.lazy(new AlertStringProvider(29));
      // From here to resourceP0 the BiometricAndBookAlertStrings kinds run in rising file position, from
      // 5882 for kind 0 up to kind 27. Kinds 4, 7, 16, 18, 28 and 29 are skipped because they
      // belong to the account_setting fields above.
      resources0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(0));
      resourcet0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(1));
      resourceu0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(2));
      resourcev0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(3));
      resourcew0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(5));
      resourcex0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(6));
      resourcey0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(8));
      resourcez0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(9));
      resourceA0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(10));
      resourceB0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(11));
      resourceC0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(12));
      resourceD0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(13));
      resourceE0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(14));
      resourceF0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(15));
      resourceG0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(17));
      resourceH0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(19));
      resourceI0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(20));
      resourceJ0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(21));
      resourceK0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(22));
      resourceL0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(23));
      resourceM0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(24));
      resourceN0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(25));
      resourceO0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(26));
      resourceP0 = kotlin.LazyKt.lazy(new BiometricAndBookAlertStrings(27));
   }

   /**
    * Reads AdvancedMemberStrings kind 0. The cast throws ClassCastException if that provider
    * returns anything but a StringResource.
    */
   public static final StringResource getResourcey() {
      return (StringResource) resourcey.getValue();
   }

   /**
    * Reads AlertStringProvider kind 0.
    */
   public static final StringResource getResourceV() {
      return (StringResource) resourceV.getValue();
   }

   /**
    * Reads AlertStringProvider kind 13.
    */
   public static final StringResource getResourceg0() {
      return (StringResource) resourceg0.getValue();
   }

   /**
    * Reads AlertStringProvider kind 14.
    */
   public static final StringResource getResourceh0() {
      return (StringResource) resourceh0.getValue();
   }
}

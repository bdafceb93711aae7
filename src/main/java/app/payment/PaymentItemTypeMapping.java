/*
 * Builds, once at class load, a table indexed by PaymentItemType ordinal that maps Redeem to 1,
 * Donate to 2 and Fee to 3, and leaves 0 for any other constant.
 */
package app.payment;

import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentItemType;

public abstract class PaymentItemTypeMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[PaymentItemType.values().length];
      // Each lookup has its own try, so a constant that raises NoSuchFieldError leaves its slot 0
      // while the others are still filled.
      try {
         mapping[PaymentItemType.Redeem.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[PaymentItemType.Donate.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[PaymentItemType.Fee.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$0 = mapping;
   }
}

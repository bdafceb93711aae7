/*
 * Builds a table indexed by VoucherType ordinal: COUPON maps to 1, TICKET maps to 2, and every
 * other constant keeps 0.
 */
package app.ui.content;

import tw.gov.dordador.imc.newtaipay.model.VoucherType;

/** Maps voucher type ordinals to switch case indexes. */
public abstract class VoucherTypeMapping {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[VoucherType.values().length];
    try {
      mapping[VoucherType.COUPON.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[VoucherType.TICKET.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}

/*
 * Maps each PaymentStatus ordinal to a switch case number: unpaid 1, paid 2, failure 3. Any other
 * ordinal stays 0.
 */
package app.payment2;

import tw.gov.dordador.imc.newtaipay.model.PaymentStatus;

public abstract class PaymentStatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PaymentStatus.values().length];
        // Catching NoSuchFieldError means a missing constant leaves its slot at 0 instead of
        // failing class initialization.
        try {
            mapping[PaymentStatus.unpaid.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[PaymentStatus.paid.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[PaymentStatus.failure.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

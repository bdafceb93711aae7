/*
 * Builds a table once, indexed by TicketCodeType ordinal, that maps url to 1, qrcode to 2 and
 * serial to 3. The slots for any other constant stay 0.
 */
package app.bill.ui;

import tw.gov.dordador.imc.newtaipay.model.TicketCodeType;

public abstract class TicketCodeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TicketCodeType.values().length];
        // Each constant gets its own try block. If a constant is missing at run time, its
        // NoSuchFieldError is swallowed, its slot stays 0, and the later entries are still filled.
        try {
            mapping[TicketCodeType.url.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TicketCodeType.qrcode.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TicketCodeType.serial.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

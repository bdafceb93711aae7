/*
 * Builds a static int table indexed by MailStatus ordinal that gives accepting through
 * closed_from_pending the case numbers 1 to 6, in the order listed; any status not listed keeps 0.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.MailStatus;

public abstract class MailStatusMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values() so every ordinal is a valid index. A constant absent at runtime
        // throws NoSuchFieldError, which is caught so only that slot stays 0.
        int[] mapping = new int[MailStatus.values().length];
        try {
            mapping[MailStatus.accepting.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MailStatus.pending_assignment.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MailStatus.processing.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MailStatus.completed.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MailStatus.closed_from_processing.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MailStatus.closed_from_pending.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

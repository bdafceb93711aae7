/*
 * Builds a static table indexed by MailStatus ordinal that numbers only accepting,
 * pending_assignment and processing as 1 to 3. Completed, both closed states and any other status
 * read 0, and a constant missing at runtime leaves its slot 0.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.MailStatus;

public abstract class MailStatusOpenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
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
        $EnumSwitchMapping$0 = mapping;
    }
}

/*
 * Builds, once at class load, a table indexed by LibraryBorrowStatus ordinal.
 */
package app.library.action;

import tw.gov.dordador.imc.newtaipay.model.LibraryBorrowStatus;

// Maps LibraryBorrowStatus ordinals to the case numbers of a when-switch.
public abstract class BorrowStatusMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Statuses that are not mapped keep the value 0. A status missing at runtime is skipped by
        // its own catch.
        int[] mapping = new int[LibraryBorrowStatus.values().length];
        try {
            mapping[LibraryBorrowStatus.reserved.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LibraryBorrowStatus.available.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

/*
 * Static table from FeatureKey ordinal to a case number from 1 to 20, used for switching over
 * feature keys. The array is sized from FeatureKey.values(), so every ordinal is a valid index,
 * and keys not assigned below read 0. Each store sits in its own try block. A constant that is
 * missing from the loaded FeatureKey then raises NoSuchFieldError only for that entry, which is
 * skipped, and class initialization still completes.
 */
package app.feature;

import tw.gov.dordador.imc.newtaipay.model.FeatureKey;

public abstract class FeatureKeyMapping {
    /**
     * Indexed by ordinal. For example, mapping[FeatureKey.Bus.ordinal()] holds 6 and Travel holds
     * 20.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[FeatureKey.values().length];
        try {
            // Case numbers follow this listing order and start at 1, so the default 0 never
            // matches an assigned key.
            mapping[FeatureKey.Call.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureKey.Pregnancy.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureKey.Carbon.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureKey.Library.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureKey.Hospital.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureKey.Bus.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureKey.Parking.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureKey.Garbage.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureKey.Serial.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureKey.Transfer.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureKey.Apply.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureKey.Venue.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureKey.Pet.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureKey.Invoice.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureKey.Bind.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureKey.WalletRecord.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureKey.Helper.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureKey.CustomerService.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureKey.Web.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureKey.Travel.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        // The table is published only after all twenty entries have been attempted, so this field
        // never exposes a partly filled table.
        $EnumSwitchMapping$0 = mapping;
    }
}

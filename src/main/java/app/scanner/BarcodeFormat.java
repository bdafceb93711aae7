/*
 * Twelve barcode symbologies. entries is built once from values(), so its order and each ordinal
 * follow the declaration order.
 */
package app.scanner;

import kotlin.enums.EnumEntries;

public enum BarcodeFormat {
    Codabar,
    Code39,
    Code93,
    Code128,
    EAN8,
    EAN13,
    ITF,
    UPCE,
    Aztec,
    DataMatrix,
    PDF417,
    QR;

    public static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    BarcodeFormat() {
    }
}

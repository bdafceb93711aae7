package app.scanner;

import kotlin.enums.EnumEntries;
import app.enums.b_2;

import app.util.z8;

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

    /**
     * Follows declaration order. Adding or reordering formats shifts the ordinal of every later
     * constant.
     */
    public static final b_2 entries = z8.a(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    BarcodeFormat() {
    }
}

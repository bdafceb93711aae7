package app.serializers;

import app.serial.Serializer;

public final class WalletRecordDataCompanion {

    /**
     * Returns the serializer held in the static walletRecordDataSerializer field.
     */
    public final Serializer serializer() {
        WalletRecordDataSerializer walletRecordDataSerializer = WalletRecordDataSerializer.walletRecordDataSerializer;
        return walletRecordDataSerializer;
    }
}

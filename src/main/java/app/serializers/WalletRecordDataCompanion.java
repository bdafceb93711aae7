/*
 * Returns the KSerializer for WalletRecordData by delegating to the WalletRecordData companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.WalletRecordData;


public final class WalletRecordDataCompanion {

    public final KSerializer serializer() {
        return WalletRecordData.Companion.serializer();
    }
}

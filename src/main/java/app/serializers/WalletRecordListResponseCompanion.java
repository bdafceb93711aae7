/*
 * Returns the KSerializer for WalletRecordListResponse, delegating each call to the
 * WalletRecordListResponse companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.WalletRecordListResponse;


public final class WalletRecordListResponseCompanion {

    public final KSerializer serializer() {
        return WalletRecordListResponse.Companion.serializer();
    }
}

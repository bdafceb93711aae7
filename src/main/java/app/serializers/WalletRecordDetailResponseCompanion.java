/*
 * Returns the KSerializer for WalletRecordDetailResponse, delegating each call to the
 * WalletRecordDetailResponse companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.WalletRecordDetailResponse;


public final class WalletRecordDetailResponseCompanion {

    public final KSerializer serializer() {
        return WalletRecordDetailResponse.Companion.serializer();
    }
}

/*
 * Gives callers TransactionDetailResponse's KSerializer by forwarding each serializer() call to
 * TransactionDetailResponse.Companion.serializer(); the holder keeps no state of its own.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.TransactionDetailResponse;

import kotlinx.serialization.KSerializer;

public final class TransactionDetailResponseSerializerHolder {
    public final KSerializer serializer() {
        return TransactionDetailResponse.Companion.serializer();
    }
}

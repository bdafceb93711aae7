/*
 * Returns the KSerializer from TransactionDetailData's companion object by delegating each
 * serializer() call to TransactionDetailData.Companion.serializer() without caching it here.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.TransactionDetailData;

import kotlinx.serialization.KSerializer;

public final class TransactionDetailDataSerializerHolder {
    public final KSerializer serializer() {
        return TransactionDetailData.Companion.serializer();
    }
}

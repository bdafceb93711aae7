/*
 * Fetches TransactionOrderEntry's KSerializer from its companion object on each call, with no
 * fields or caching in the holder itself.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.TransactionOrderEntry;

import kotlinx.serialization.KSerializer;

public final class TransactionOrderEntrySerializerHolder {
    public final KSerializer serializer() {
        return TransactionOrderEntry.Companion.serializer();
    }
}

/*
 * Exposes TransactionOrder's whole-type KSerializer via its companion; SerializerFactory index 28
 * fetches its order-entries serializer instead.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.TransactionOrder;

import kotlinx.serialization.KSerializer;

public final class TransactionOrderSerializerHolder {
    public final KSerializer serializer() {
        return TransactionOrder.Companion.serializer();
    }
}

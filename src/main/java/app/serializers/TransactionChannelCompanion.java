/*
 * Returns the KSerializer for TransactionChannel by delegating to the TransactionChannel companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.TransactionChannel;


public final class TransactionChannelCompanion {

    public final KSerializer serializer() {
        return TransactionChannel.Companion.serializer();
    }
}

/*
 * Returns the KSerializer from CommonVerifyResponse's companion object, calling
 * CommonVerifyResponse.Companion.serializer() afresh each time serializer() runs on this holder.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.CommonVerifyResponse;

import kotlinx.serialization.KSerializer;

public final class CommonVerifyResponseSerializerHolder {
    public final KSerializer serializer() {
        return CommonVerifyResponse.Companion.serializer();
    }
}

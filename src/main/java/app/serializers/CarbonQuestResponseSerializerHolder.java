/*
 * Returns the KSerializer from CarbonQuestResponse's companion object, calling
 * CarbonQuestResponse.Companion.serializer() afresh each time serializer() runs on this holder.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.CarbonQuestResponse;

import kotlinx.serialization.KSerializer;

public final class CarbonQuestResponseSerializerHolder {
    public final KSerializer serializer() {
        return CarbonQuestResponse.Companion.serializer();
    }
}

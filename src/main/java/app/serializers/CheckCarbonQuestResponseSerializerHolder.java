/*
 * Exposes CheckCarbonQuestResponse's companion-provided KSerializer through an instance method and
 * forwards every call to CheckCarbonQuestResponse.Companion.serializer() without storing it.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.CheckCarbonQuestResponse;

import kotlinx.serialization.KSerializer;

public final class CheckCarbonQuestResponseSerializerHolder {
    public final KSerializer serializer() {
        return CheckCarbonQuestResponse.Companion.serializer();
    }
}

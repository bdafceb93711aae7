/*
 * Exposes CarbonQuestionnaire's companion-provided KSerializer through an instance method and
 * forwards every call to CarbonQuestionnaire.Companion.serializer() without storing the result.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.CarbonQuestionnaire;

import kotlinx.serialization.KSerializer;

public final class CarbonQuestionnaireSerializerHolder {
    public final KSerializer serializer() {
        return CarbonQuestionnaire.Companion.serializer();
    }
}

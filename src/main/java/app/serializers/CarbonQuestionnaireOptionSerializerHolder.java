/*
 * Fetches CarbonQuestionnaireOption's KSerializer from its companion object on each call, with no
 * fields or caching in the holder itself.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.CarbonQuestionnaireOption;

import kotlinx.serialization.KSerializer;

public final class CarbonQuestionnaireOptionSerializerHolder {
    public final KSerializer serializer() {
        return CarbonQuestionnaireOption.Companion.serializer();
    }
}

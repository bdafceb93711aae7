/*
 * Returns the KSerializer for AnswerCarbonQuestRequest, delegating each call to the
 * AnswerCarbonQuestRequest companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.AnswerCarbonQuestRequest;


public final class AnswerCarbonQuestRequestCompanion {

    public final KSerializer serializer() {
        return AnswerCarbonQuestRequest.Companion.serializer();
    }
}

/*
 * Returns, on each call, the kotlinx.serialization serializer for CarbonQuestionnaireQuestion,
 * obtained from its companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CarbonQuestionnaireQuestion;


public final class CarbonQuestionnaireQuestionCompanion {
   public final KSerializer serializer() {
       return CarbonQuestionnaireQuestion.Companion.serializer();
   }
}

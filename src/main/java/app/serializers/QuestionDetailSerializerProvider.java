/*
 * Hands out the QuestionDetail serializer taken from its companion object on each call.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.QuestionDetail;

import kotlinx.serialization.KSerializer;

public final class QuestionDetailSerializerProvider {
   public final KSerializer serializer() {
       return QuestionDetail.Companion.serializer();
   }
}

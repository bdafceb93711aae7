/*
 * Hands out the EventAnswer serializer taken from its companion object on each call.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.EventAnswer;

import kotlinx.serialization.KSerializer;

public final class EventAnswerSerializerProvider {
   public final KSerializer serializer() {
       return EventAnswer.Companion.serializer();
   }
}

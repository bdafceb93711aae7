/*
 * Returns the EventUploadAnswerRequest serializer obtained from that model's companion object on
 * every call.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.EventUploadAnswerRequest;

import kotlinx.serialization.KSerializer;

public final class EventUploadAnswerRequestSerializerProvider {
   public final KSerializer serializer() {
       return EventUploadAnswerRequest.Companion.serializer();
   }
}

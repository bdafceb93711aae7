/*
 * Returns, on each call, the kotlinx.serialization serializer for EventSerialRequest from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.EventSerialRequest;


public final class EventSerialRequestCompanion {
   public final KSerializer serializer() {
       return EventSerialRequest.Companion.serializer();
   }
}

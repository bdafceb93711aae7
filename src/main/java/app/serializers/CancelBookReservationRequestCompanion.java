/*
 * Returns, on each call, the kotlinx.serialization serializer for CancelBookReservationRequest,
 * obtained from its companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CancelBookReservationRequest;


public final class CancelBookReservationRequestCompanion {
   public final KSerializer serializer() {
       return CancelBookReservationRequest.Companion.serializer();
   }
}

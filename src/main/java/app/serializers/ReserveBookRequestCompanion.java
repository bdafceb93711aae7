/*
 * Returns, on each call, the kotlinx.serialization serializer for ReserveBookRequest from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.ReserveBookRequest;


public final class ReserveBookRequestCompanion {
   public final KSerializer serializer() {
       return ReserveBookRequest.Companion.serializer();
   }
}

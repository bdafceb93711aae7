/*
 * Returns, on each call, the kotlinx.serialization serializer for VehicleListResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.VehicleListResponse;


public final class VehicleListResponseCompanion {
   public final KSerializer serializer() {
       return VehicleListResponse.Companion.serializer();
   }
}

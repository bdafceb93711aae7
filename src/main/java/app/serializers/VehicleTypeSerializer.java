/*
 * Hands out the VehicleType serializer taken from its companion on each call.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.VehicleType;

public final class VehicleTypeSerializer {
   public final KSerializer serializer() {
       return VehicleType.Companion.serializer();
   }
}

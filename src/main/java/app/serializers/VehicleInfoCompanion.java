/*
 * Returns, on each call, the kotlinx.serialization serializer for VehicleInfo from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.VehicleInfo;


public final class VehicleInfoCompanion {
   public final KSerializer serializer() {
       return VehicleInfo.Companion.serializer();
   }
}

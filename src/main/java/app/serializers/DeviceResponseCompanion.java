/*
 * Returns, on each call, the kotlinx.serialization serializer for DeviceResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.DeviceResponse;


public final class DeviceResponseCompanion {
   public final KSerializer serializer() {
       return DeviceResponse.Companion.serializer();
   }
}

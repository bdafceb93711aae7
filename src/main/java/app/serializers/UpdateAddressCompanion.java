/*
 * Returns, on each call, the kotlinx.serialization serializer for UpdateAddress from its
 * companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.UpdateAddress;


public final class UpdateAddressCompanion {
   public final KSerializer serializer() {
       return UpdateAddress.Companion.serializer();
   }
}

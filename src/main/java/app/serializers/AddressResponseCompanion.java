/*
 * Returns, on each call, the kotlinx.serialization serializer for AddressResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.AddressResponse;


public final class AddressResponseCompanion {
   public final KSerializer serializer() {
       return AddressResponse.Companion.serializer();
   }
}

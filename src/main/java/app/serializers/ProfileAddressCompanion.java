/*
 * Returns, on each call, the kotlinx.serialization serializer for ProfileAddress from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.ProfileAddress;


public final class ProfileAddressCompanion {
   public final KSerializer serializer() {
       return ProfileAddress.Companion.serializer();
   }
}

/*
 * Returns, on each call, the kotlinx.serialization serializer for BindCarrierRequest from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.BindCarrierRequest;


public final class BindCarrierRequestCompanion {
   public final KSerializer serializer() {
       return BindCarrierRequest.Companion.serializer();
   }
}

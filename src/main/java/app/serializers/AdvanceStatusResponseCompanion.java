/*
 * Returns, on each call, the kotlinx.serialization serializer for AdvanceStatusResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.AdvanceStatusResponse;


public final class AdvanceStatusResponseCompanion {
   public final KSerializer serializer() {
       return AdvanceStatusResponse.Companion.serializer();
   }
}

/*
 * Returns, on each call, the kotlinx.serialization serializer for FineBillResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.FineBillResponse;


public final class FineBillResponseCompanion {
   public final KSerializer serializer() {
       return FineBillResponse.Companion.serializer();
   }
}

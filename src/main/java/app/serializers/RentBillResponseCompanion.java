/*
 * Returns, on each call, the kotlinx.serialization serializer for RentBillResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.RentBillResponse;


public final class RentBillResponseCompanion {
   public final KSerializer serializer() {
       return RentBillResponse.Companion.serializer();
   }
}

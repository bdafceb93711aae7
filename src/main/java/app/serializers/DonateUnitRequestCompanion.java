/*
 * Returns, on each call, the kotlinx.serialization serializer for DonateUnitRequest from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.DonateUnitRequest;


public final class DonateUnitRequestCompanion {
   public final KSerializer serializer() {
       return DonateUnitRequest.Companion.serializer();
   }
}

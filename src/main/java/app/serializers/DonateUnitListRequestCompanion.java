/*
 * Returns, on each call, the kotlinx.serialization serializer for DonateUnitListRequest from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.DonateUnitListRequest;


public final class DonateUnitListRequestCompanion {
   public final KSerializer serializer() {
       return DonateUnitListRequest.Companion.serializer();
   }
}

/*
 * Returns, on each call, the kotlinx.serialization serializer for DonateUnitListResponse, obtained
 * from its companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.DonateUnitListResponse;


public final class DonateUnitListResponseCompanion {
   public final KSerializer serializer() {
       return DonateUnitListResponse.Companion.serializer();
   }
}

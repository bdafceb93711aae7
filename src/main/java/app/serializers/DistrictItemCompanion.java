/*
 * Returns, on each call, the kotlinx.serialization serializer for DistrictItem from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.DistrictItem;


public final class DistrictItemCompanion {
   public final KSerializer serializer() {
       return DistrictItem.Companion.serializer();
   }
}

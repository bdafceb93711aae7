/*
 * Returns, on each call, the kotlinx.serialization serializer for AdvanceStatusData from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.AdvanceStatusData;


public final class AdvanceStatusDataCompanion {
   public final KSerializer serializer() {
       return AdvanceStatusData.Companion.serializer();
   }
}

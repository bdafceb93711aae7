/*
 * Returns, on each call, the kotlinx.serialization serializer for PregnancyData from its
 * companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.PregnancyData;


public final class PregnancyDataCompanion {
   public final KSerializer serializer() {
       return PregnancyData.Companion.serializer();
   }
}

/*
 * Returns, on each call, the kotlinx.serialization serializer for HgPointRecordRate from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.HgPointRecordRate;


public final class HgPointRecordRateCompanion {
   public final KSerializer serializer() {
       return HgPointRecordRate.Companion.serializer();
   }
}

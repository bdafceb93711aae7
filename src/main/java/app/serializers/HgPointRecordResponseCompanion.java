/*
 * Returns, on each call, the kotlinx.serialization serializer for HgPointRecordResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.HgPointRecordResponse;


public final class HgPointRecordResponseCompanion {
   public final KSerializer serializer() {
       return HgPointRecordResponse.Companion.serializer();
   }
}

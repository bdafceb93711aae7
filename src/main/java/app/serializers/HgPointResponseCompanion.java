/*
 * Returns, on each call, the kotlinx.serialization serializer for HgPointResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.HgPointResponse;


public final class HgPointResponseCompanion {
   public final KSerializer serializer() {
       return HgPointResponse.Companion.serializer();
   }
}

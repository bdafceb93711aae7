/*
 * Returns, on each call, the kotlinx.serialization serializer for OPDListResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.OPDListResponse;


public final class OPDListResponseCompanion {
   public final KSerializer serializer() {
       return OPDListResponse.Companion.serializer();
   }
}

/*
 * Returns, on each call, the kotlinx.serialization serializer for InitUploadResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.InitUploadResponse;


public final class InitUploadResponseCompanion {
   public final KSerializer serializer() {
       return InitUploadResponse.Companion.serializer();
   }
}

/*
 * Returns, on each call, the kotlinx.serialization serializer for UrlResponse from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.UrlResponse;


public final class UrlResponseCompanion {
   public final KSerializer serializer() {
       return UrlResponse.Companion.serializer();
   }
}

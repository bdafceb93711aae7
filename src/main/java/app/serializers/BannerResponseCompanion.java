/*
 * Returns, on each call, the kotlinx.serialization serializer for BannerResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.BannerResponse;


public final class BannerResponseCompanion {
   public final KSerializer serializer() {
       return BannerResponse.Companion.serializer();
   }
}

/*
 * Returns, on each call, the kotlinx.serialization serializer for PresignedUrlItem from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.PresignedUrlItem;


public final class PresignedUrlItemCompanion {
   public final KSerializer serializer() {
       return PresignedUrlItem.Companion.serializer();
   }
}

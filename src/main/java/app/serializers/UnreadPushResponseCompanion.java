/*
 * Returns, on each call, the kotlinx.serialization serializer for UnreadPushResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.UnreadPushResponse;


public final class UnreadPushResponseCompanion {
   public final KSerializer serializer() {
       return UnreadPushResponse.Companion.serializer();
   }
}

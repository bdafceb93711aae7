/*
 * Returns, on each call, the kotlinx.serialization serializer for UnreadPush from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.UnreadPush;


public final class UnreadPushCompanion {
   public final KSerializer serializer() {
       return UnreadPush.Companion.serializer();
   }
}

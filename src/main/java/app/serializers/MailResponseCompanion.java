/*
 * Returns, on each call, the kotlinx.serialization serializer for MailResponse from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.MailResponse;


public final class MailResponseCompanion {
   public final KSerializer serializer() {
       return MailResponse.Companion.serializer();
   }
}

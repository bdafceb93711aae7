/*
 * Returns, on each call, the kotlinx.serialization serializer for MailTypeResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.MailTypeResponse;


public final class MailTypeResponseCompanion {
   public final KSerializer serializer() {
       return MailTypeResponse.Companion.serializer();
   }
}

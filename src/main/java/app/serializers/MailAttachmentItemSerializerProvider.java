/*
 * Hands out the MailAttachmentItem serializer taken from its companion object on each call.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.MailAttachmentItem;

import kotlinx.serialization.KSerializer;

public final class MailAttachmentItemSerializerProvider {
   public final KSerializer serializer() {
       return MailAttachmentItem.Companion.serializer();
   }
}

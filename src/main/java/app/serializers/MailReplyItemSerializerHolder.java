/*
 * Returns the KSerializer from MailReplyItem's companion object by delegating each serializer()
 * call to MailReplyItem.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.MailReplyItem;

import kotlinx.serialization.KSerializer;

public final class MailReplyItemSerializerHolder {
    public final KSerializer serializer() {
        return MailReplyItem.Companion.serializer();
    }
}

/*
 * Fetches MailListResponse's KSerializer from its companion object on each call; the holder has no
 * fields of its own.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.MailListResponse;

import kotlinx.serialization.KSerializer;

public final class MailListResponseSerializerHolder {
    public final KSerializer serializer() {
        return MailListResponse.Companion.serializer();
    }
}

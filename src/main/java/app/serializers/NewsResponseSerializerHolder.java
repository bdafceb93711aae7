/*
 * Gives callers NewsResponse's KSerializer by forwarding each serializer() call to
 * NewsResponse.Companion.serializer(); no state is held.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.NewsResponse;

import kotlinx.serialization.KSerializer;

public final class NewsResponseSerializerHolder {
    public final KSerializer serializer() {
        return NewsResponse.Companion.serializer();
    }
}

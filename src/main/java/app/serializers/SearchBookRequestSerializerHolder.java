/*
 * Gives callers SearchBookRequest's KSerializer by forwarding each serializer() call to
 * SearchBookRequest.Companion.serializer(); no state is held.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.SearchBookRequest;

import kotlinx.serialization.KSerializer;

public final class SearchBookRequestSerializerHolder {
    public final KSerializer serializer() {
        return SearchBookRequest.Companion.serializer();
    }
}

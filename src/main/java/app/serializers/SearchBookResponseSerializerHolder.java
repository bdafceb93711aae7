/*
 * Fetches SearchBookResponse's whole-type KSerializer from its companion object on each call;
 * SerializerFactory index 10 instead fetches its data serializer.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.SearchBookResponse;

import kotlinx.serialization.KSerializer;

public final class SearchBookResponseSerializerHolder {
    public final KSerializer serializer() {
        return SearchBookResponse.Companion.serializer();
    }
}

/*
 * Returns the KSerializer from SearchBookQuery's companion object by delegating each serializer()
 * call to SearchBookQuery.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.SearchBookQuery;

import kotlinx.serialization.KSerializer;

public final class SearchBookQuerySerializerHolder {
    public final KSerializer serializer() {
        return SearchBookQuery.Companion.serializer();
    }
}

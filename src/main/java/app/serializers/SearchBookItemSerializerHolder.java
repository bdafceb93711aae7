/*
 * Exposes SearchBookItem's whole-type KSerializer via its companion; the per-field publishers and
 * authors serializers come through SerializerFactory indexes 7 and 8.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.SearchBookItem;

import kotlinx.serialization.KSerializer;

public final class SearchBookItemSerializerHolder {
    public final KSerializer serializer() {
        return SearchBookItem.Companion.serializer();
    }
}

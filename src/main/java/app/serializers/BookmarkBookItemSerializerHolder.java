/*
 * Exposes BookmarkBookItem's companion-provided KSerializer through an instance method and
 * forwards every call to BookmarkBookItem.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.BookmarkBookItem;

import kotlinx.serialization.KSerializer;

public final class BookmarkBookItemSerializerHolder {
    public final KSerializer serializer() {
        return BookmarkBookItem.Companion.serializer();
    }
}

/*
 * Exposes BookBorrowItem's companion-provided KSerializer through an instance method and forwards
 * every call to BookBorrowItem.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.BookBorrowItem;

import kotlinx.serialization.KSerializer;

public final class BookBorrowItemSerializerHolder {
    public final KSerializer serializer() {
        return BookBorrowItem.Companion.serializer();
    }
}

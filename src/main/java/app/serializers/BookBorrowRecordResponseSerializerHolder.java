/*
 * Returns the KSerializer from BookBorrowRecordResponse's companion object by delegating each
 * serializer() call to BookBorrowRecordResponse.Companion.serializer() without caching it.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.BookBorrowRecordResponse;

import kotlinx.serialization.KSerializer;

public final class BookBorrowRecordResponseSerializerHolder {
    public final KSerializer serializer() {
        return BookBorrowRecordResponse.Companion.serializer();
    }
}

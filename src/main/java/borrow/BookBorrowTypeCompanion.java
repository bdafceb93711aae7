package borrow;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.ui.library.borrow.BookBorrowType;

public final class BookBorrowTypeCompanion {
    /**
     * Returns the serializer held in BookBorrowType's companion (cached there).
     */
    public final KSerializer serializer() {
        return BookBorrowType.Companion.serializer();
    }
}

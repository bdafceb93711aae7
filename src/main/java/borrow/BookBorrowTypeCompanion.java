package borrow;

import tw.gov.dordador.imc.newtaipay.ui.library.borrow.BookBorrowType;

public final class BookBorrowTypeCompanion {
    /**
     * Returns the serializer held in BookBorrowType's cached delegate; the cast assumes its type.
     */
    public final ej.a_2 serializer() {
        return (ej.a_2) BookBorrowType.$cachedSerializer$delegate.getValue();
    }
}

package app.serializers;

import app.serial.Serializer;
import tw.gov.dordador.imc.newtaipay.model.LibraryBorrowStatus;

public final class LibraryBorrowStatusSerializerHolder {

    /**
     * Returns the enum's cached serializer, read through its delegate's getValue().
     */
    public final Serializer serializer() {
        return (Serializer) LibraryBorrowStatus.$cachedSerializer$delegate.getValue();
    }
}

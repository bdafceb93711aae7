/*
 * Returns the KSerializer for LibraryBorrowStatus, delegating each call to the LibraryBorrowStatus
 * companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.model.LibraryBorrowStatus;

public final class LibraryBorrowStatusSerializerHolder {

    public final KSerializer serializer() {
        return LibraryBorrowStatus.Companion.serializer();
    }
}

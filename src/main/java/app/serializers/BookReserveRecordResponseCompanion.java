/*
 * Returns the KSerializer for BookReserveRecordResponse, delegating each call to the
 * BookReserveRecordResponse companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.BookReserveRecordResponse;


public final class BookReserveRecordResponseCompanion {

    public final KSerializer serializer() {
        return BookReserveRecordResponse.Companion.serializer();
    }
}

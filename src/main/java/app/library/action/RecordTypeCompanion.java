/*
 * Returns the serializer held in BookReserveRecordType's generated companion.
 */
package app.library.action;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.ui.library.reserve.record.BookReserveRecordType;

public final class RecordTypeCompanion {

    public final KSerializer serializer() {
        return BookReserveRecordType.Companion.serializer();
    }
}

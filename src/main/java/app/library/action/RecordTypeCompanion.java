/*
 * Returns the serializer held in BookReserveRecordType's cached delegate, cast to Serializer.
 */
package app.library.action;

import app.serial.Serializer;
import tw.gov.dordador.imc.newtaipay.ui.library.reserve.record.BookReserveRecordType;

public final class RecordTypeCompanion {

    public final Serializer serializer() {
        return (Serializer)BookReserveRecordType.$cachedSerializer$delegate.getValue();
    }
}

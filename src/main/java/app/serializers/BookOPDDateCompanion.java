/*
 * Returns, on each call, the kotlinx.serialization serializer for BookOPDDate from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.BookOPDDate;


public final class BookOPDDateCompanion {
   public final KSerializer serializer() {
       return BookOPDDate.Companion.serializer();
   }
}

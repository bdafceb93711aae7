/*
 * Returns, on each call, the kotlinx.serialization serializer for BookOPDRequest from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.BookOPDRequest;


public final class BookOPDRequestCompanion {
   public final KSerializer serializer() {
       return BookOPDRequest.Companion.serializer();
   }
}

/*
 * Returns, on each call, the kotlinx.serialization serializer for BookOPDResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.BookOPDResponse;


public final class BookOPDResponseCompanion {
   public final KSerializer serializer() {
       return BookOPDResponse.Companion.serializer();
   }
}

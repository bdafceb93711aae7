/*
 * Returns, on each call, the kotlinx.serialization serializer for BookData from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.BookData;


public final class BookDataCompanion {
   public final KSerializer serializer() {
       return BookData.Companion.serializer();
   }
}

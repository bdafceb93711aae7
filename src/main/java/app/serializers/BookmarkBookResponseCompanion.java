/*
 * Returns, on each call, the kotlinx.serialization serializer for BookmarkBookResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.BookmarkBookResponse;


public final class BookmarkBookResponseCompanion {
   public final KSerializer serializer() {
       return BookmarkBookResponse.Companion.serializer();
   }
}

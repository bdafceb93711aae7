/*
 * Returns, on each call, the kotlinx.serialization serializer for BookmarkListResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.BookmarkListResponse;


public final class BookmarkListResponseCompanion {
   public final KSerializer serializer() {
       return BookmarkListResponse.Companion.serializer();
   }
}

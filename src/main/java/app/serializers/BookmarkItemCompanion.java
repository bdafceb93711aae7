/*
 * Returns, on each call, the kotlinx.serialization serializer for BookmarkItem from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.BookmarkItem;


public final class BookmarkItemCompanion {
   public final KSerializer serializer() {
       return BookmarkItem.Companion.serializer();
   }
}

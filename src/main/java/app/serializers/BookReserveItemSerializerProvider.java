/*
 * Hands out the BookReserveItem serializer taken from its companion object on each call.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.BookReserveItem;

import kotlinx.serialization.KSerializer;

public final class BookReserveItemSerializerProvider {
   public final KSerializer serializer() {
       return BookReserveItem.Companion.serializer();
   }
}

/*
 * Returns, on each call, the kotlinx.serialization serializer for BookIdsRequest from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.BookIdsRequest;


public final class BookIdsRequestCompanion {
   public final KSerializer serializer() {
       return BookIdsRequest.Companion.serializer();
   }
}

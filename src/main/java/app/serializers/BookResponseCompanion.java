/*
 * Returns the serializer for BookResponse by delegating to the BookResponse companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.BookResponse;


public final class BookResponseCompanion {

    public final KSerializer serializer() {
        return BookResponse.Companion.serializer();
    }
}

/*
 * Returns the KSerializer for BookStatusResponse by delegating to the BookStatusResponse companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.BookStatusResponse;


public final class BookStatusResponseCompanion {

    public final KSerializer serializer() {
        return BookStatusResponse.Companion.serializer();
    }
}

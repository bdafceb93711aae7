/*
 * Returns the KSerializer for LibraryHomeResponse by delegating to the LibraryHomeResponse
 * companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.LibraryHomeResponse;


public final class LibraryHomeResponseCompanion {

    public final KSerializer serializer() {
        return LibraryHomeResponse.Companion.serializer();
    }
}

/*
 * Returns the KSerializer for LibraryHomeData by delegating to the LibraryHomeData companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.LibraryHomeData;


public final class LibraryHomeDataCompanion {

    public final KSerializer serializer() {
        return LibraryHomeData.Companion.serializer();
    }
}

/*
 * Returns the serializer for LibraryItem by delegating to the LibraryItem companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.LibraryItem;


public final class LibraryItemCompanion {

    public final KSerializer serializer() {
        return LibraryItem.Companion.serializer();
    }
}

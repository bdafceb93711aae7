/*
 * Returns the KSerializer for BookStatusData by delegating to the BookStatusData companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.BookStatusData;


public final class BookStatusDataCompanion {

    public final KSerializer serializer() {
        return BookStatusData.Companion.serializer();
    }
}

/*
 * Returns the KSerializer for AddBookmarkRequest by delegating to the AddBookmarkRequest companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.AddBookmarkRequest;


public final class AddBookmarkRequestCompanion {

    public final KSerializer serializer() {
        return AddBookmarkRequest.Companion.serializer();
    }
}

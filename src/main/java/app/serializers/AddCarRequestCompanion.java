/*
 * Returns the KSerializer for AddCarRequest by delegating to the AddCarRequest companion object's
 * serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.AddCarRequest;


public final class AddCarRequestCompanion {

    public final KSerializer serializer() {
        return AddCarRequest.Companion.serializer();
    }
}

/*
 * Returns the KSerializer for RegisterStatusData by delegating to the RegisterStatusData companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.RegisterStatusData;


public final class RegisterStatusDataCompanion {

    public final KSerializer serializer() {
        return RegisterStatusData.Companion.serializer();
    }
}

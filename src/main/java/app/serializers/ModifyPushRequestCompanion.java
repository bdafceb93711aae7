/*
 * Returns the KSerializer for ModifyPushRequest by delegating to the ModifyPushRequest companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.ModifyPushRequest;


public final class ModifyPushRequestCompanion {

    public final KSerializer serializer() {
        return ModifyPushRequest.Companion.serializer();
    }
}

/*
 * Returns the KSerializer for ApplyAdvanceUUIDRequest, delegating each call to the
 * ApplyAdvanceUUIDRequest companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.ApplyAdvanceUUIDRequest;


public final class ApplyAdvanceUUIDRequestCompanion {

    public final KSerializer serializer() {
        return ApplyAdvanceUUIDRequest.Companion.serializer();
    }
}

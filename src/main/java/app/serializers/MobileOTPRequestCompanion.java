/*
 * Returns the KSerializer for MobileOTPRequest by delegating to the MobileOTPRequest companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.MobileOTPRequest;


public final class MobileOTPRequestCompanion {

    public final KSerializer serializer() {
        return MobileOTPRequest.Companion.serializer();
    }
}

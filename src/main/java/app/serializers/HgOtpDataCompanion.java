/*
 * Returns the serializer for HgOTPData by delegating to the HgOTPData companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.HgOTPData;


public final class HgOtpDataCompanion {

    public final KSerializer serializer() {
        return HgOTPData.Companion.serializer();
    }
}

package otp;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType;

public final class OTPAccountTypeCompanion {
    /**
     * Returns the serializer held in OTPAccountType's companion (cached there).
     */
    public final KSerializer serializer() {
        return OTPAccountType.Companion.serializer();
    }
}

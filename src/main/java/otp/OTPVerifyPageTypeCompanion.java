package otp;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyPageType;

public final class OTPVerifyPageTypeCompanion {
    /**
     * Returns the serializer held in OTPVerifyPageType's companion (cached there).
     */
    public final KSerializer serializer() {
        return OTPVerifyPageType.Companion.serializer();
    }
}

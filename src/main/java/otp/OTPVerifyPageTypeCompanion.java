package otp;

import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyPageType;

public final class OTPVerifyPageTypeCompanion {
    /**
     * Returns the serializer held in OTPVerifyPageType's cached delegate; the cast assumes its
     * type.
     */
    public final ej.a_2 serializer() {
        return (ej.a_2) OTPVerifyPageType.$cachedSerializer$delegate.getValue();
    }
}

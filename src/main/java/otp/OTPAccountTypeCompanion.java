package otp;

import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType;

public final class OTPAccountTypeCompanion {
    /**
     * Returns the serializer held in OTPAccountType's cached delegate; the cast assumes its type.
     */
    public final ej.a_2 serializer() {
        return (ej.a_2) OTPAccountType.$cachedSerializer$delegate.getValue();
    }
}

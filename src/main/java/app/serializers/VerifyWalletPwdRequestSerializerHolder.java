/*
 * Returns the KSerializer from VerifyWalletPwdRequest's companion object; RouteModelFactory index
 * 7 instead fetches its verifyType serializer.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.VerifyWalletPwdRequest;

import kotlinx.serialization.KSerializer;

public final class VerifyWalletPwdRequestSerializerHolder {
    public final KSerializer serializer() {
        return VerifyWalletPwdRequest.Companion.serializer();
    }
}

/*
 * Gives callers VerifyWalletPwdType's KSerializer via its companion, unlike RouteModelFactory
 * index 8, which calls VerifyWalletPwdType.serializer().
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.VerifyWalletPwdType;

public final class VerifyWalletPwdTypeSerializer {
    public final KSerializer serializer() {
        return VerifyWalletPwdType.Companion.serializer();
    }
}

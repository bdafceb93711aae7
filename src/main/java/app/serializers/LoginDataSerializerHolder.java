/*
 * Gives callers LoginData's KSerializer by forwarding each serializer() call to
 * LoginData.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.LoginData;

import kotlinx.serialization.KSerializer;

public final class LoginDataSerializerHolder {
    public final KSerializer serializer() {
        return LoginData.Companion.serializer();
    }
}

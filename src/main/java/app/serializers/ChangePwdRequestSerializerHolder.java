/*
 * Gives callers ChangePwdRequest's KSerializer by forwarding each serializer() call to
 * ChangePwdRequest.Companion.serializer(); no state is held.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.ChangePwdRequest;

import kotlinx.serialization.KSerializer;

public final class ChangePwdRequestSerializerHolder {
    public final KSerializer serializer() {
        return ChangePwdRequest.Companion.serializer();
    }
}

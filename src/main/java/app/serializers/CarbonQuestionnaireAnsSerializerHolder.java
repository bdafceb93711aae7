/*
 * Gives callers CarbonQuestionnaireAns's KSerializer by forwarding each serializer() call to
 * CarbonQuestionnaireAns.Companion.serializer(); the holder keeps no state of its own.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.CarbonQuestionnaireAns;

import kotlinx.serialization.KSerializer;

public final class CarbonQuestionnaireAnsSerializerHolder {
    public final KSerializer serializer() {
        return CarbonQuestionnaireAns.Companion.serializer();
    }
}

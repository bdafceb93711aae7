/*
 * Returns, on each call, the kotlinx.serialization serializer for BaseResponse from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.BaseResponse;


public final class BaseResponseCompanion {
   public final KSerializer serializer() {
       return BaseResponse.Companion.serializer();
   }
}

/*
 * Returns, on each call, the kotlinx.serialization serializer for Step from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.Step;


public final class StepCompanion {
   public final KSerializer serializer() {
       return Step.Companion.serializer();
   }
}

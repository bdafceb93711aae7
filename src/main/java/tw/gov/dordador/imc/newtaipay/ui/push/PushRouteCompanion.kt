/*
 * Builds the polymorphic serializer for PushRoute by hand, so each object route is written under
 * its full serial name and read back as the same singleton instance. The suppression lets this
 * file reference library members that are not normally visible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tw.gov.dordador.imc.newtaipay.ui.push

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

fun PushRoute.Companion.serializer(): KSerializer<PushRoute> {
    // The subclasses and subclassSerializers arrays are matched by position, so Edit and List must
    // appear in the same order in both, and a new route needs an entry in each.
    return SealedClassSerializer<PushRoute>(
        serialName = "tw.gov.dordador.imc.newtaipay.ui.push.PushRoute",
        baseClass = PushRoute::class,
        subclasses = arrayOf(
            PushRoute.Edit::class,
            PushRoute.List::class,
        ),
        subclassSerializers = arrayOf(
            ObjectSerializer(
                "tw.gov.dordador.imc.newtaipay.ui.push.PushRoute.Edit",
                PushRoute.Edit,
            ),
            ObjectSerializer(
                "tw.gov.dordador.imc.newtaipay.ui.push.PushRoute.List",
                PushRoute.List,
            ),
        ),
    )
}

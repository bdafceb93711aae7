/*
 * Closed set of four serializable singleton steps, so a when over ForgetStep needs no else branch.
 */
package tw.gov.dordador.imc.newtaipay.ui.pwd.forget

import kotlinx.serialization.Serializable

sealed class ForgetStep {

    @Serializable
    data object Send : ForgetStep()

    @Serializable
    data object Code : ForgetStep()

    @Serializable
    data object Reset : ForgetStep()

    @Serializable
    data object Id : ForgetStep()
}

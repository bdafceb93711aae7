/*
 * Builds the Health Connect implementation, bound to the application-wide context in
 * MainApplication.instance.
 */
package tw.gov.dordador.imc.newtaipay.utils.health

import tw.gov.dordador.imc.newtaipay.MainApplication

class HealthManagerFactory {
    fun createManager(): HealthManager {
        return HealthConnectManager(context = MainApplication.instance)
    }
}

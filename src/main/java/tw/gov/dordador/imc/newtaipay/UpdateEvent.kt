/*
 * Events that AppUpdateManager publishes; ShowForceUpdate is the only case declared.
 */
package tw.gov.dordador.imc.newtaipay

sealed interface UpdateEvent {

    data object ShowForceUpdate : UpdateEvent
}

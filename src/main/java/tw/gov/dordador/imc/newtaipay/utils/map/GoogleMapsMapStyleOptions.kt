/*
 * Wraps a nullable JSON string in a data class, so instances compare by value.
 */
package tw.gov.dordador.imc.newtaipay.utils.map

data class GoogleMapsMapStyleOptions(val json: String?)

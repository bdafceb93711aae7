/*
 * Two-value enum naming the API kinds, Base and Member, with no other data.
 */
package tw.gov.dordador.imc.newtaipay.network

enum class ApiType {
    Base,
    Member
}

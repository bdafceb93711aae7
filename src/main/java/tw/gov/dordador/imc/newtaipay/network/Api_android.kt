/*
 * Creates a new Ktor HttpClient backed by the OkHttp engine on every call.
 */
package tw.gov.dordador.imc.newtaipay.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

fun getAppHttpClient(): HttpClient {
    return HttpClient(OkHttp)
}

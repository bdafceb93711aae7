/*
 * Wraps a Ktor HttpResponse as response; the request is only a constructor argument.
 */
package app.error2

import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.client.statement.HttpResponse

class CallHolder(request: RequestBuilder, val response: HttpResponse)

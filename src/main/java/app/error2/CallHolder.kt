package app.error2

import app.bridge.RequestBuilder
import app.http.HttpResponse

/**
 * Only the response is kept as a property; the request is not stored.
 */
class CallHolder(request: RequestBuilder, val response: HttpResponse)

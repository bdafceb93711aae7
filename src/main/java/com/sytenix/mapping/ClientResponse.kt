package com.sytenix.mapping

import com.sytenix.httpcore.Response

/**
 * What the core hands back for a request sent through [ClientRequestSender]: the response, if one
 * came.
 */
internal class ClientResponse(val response: Response?)

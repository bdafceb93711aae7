/*
 * Adapts a core API key resource to ApiKeyResource and holds no key of its own.
 */
package com.sytenix

import com.sytenix.internal.jni.CoreAPIKeyResource

/**
 * The implementation of [ApiKeyResource].
 */
public class ApiKeyResourceImpl(internal val coreApiKeyResource: CoreAPIKeyResource) :
    ApiKeyResource {

    /**
     * An empty core string reads back as null through ApiKey.create.
     */
    override var apiKey: ApiKey?
        get() = coreApiKeyResource.apiKey.let(ApiKey::create)
        set(apiKey) {
            coreApiKeyResource.apiKey = apiKey?.coreApiKey
        }
}

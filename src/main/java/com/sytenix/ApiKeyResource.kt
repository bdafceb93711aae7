package com.sytenix

/**
 * A resource, such as a locator or a route task, that is reached with an [ApiKey] of its own
 * instead of the one set on [ArcGISEnvironment].
 */
public interface ApiKeyResource {
    /**
     * The API key used to reach this resource, or null when none is set.
     */
    public var apiKey: ApiKey?
}

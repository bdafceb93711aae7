package app.location

/**
 * Whether a position came from a real location provider or a mock one.
 */
enum class LocationSourceType {
    Trusted,
    Mocked,
}

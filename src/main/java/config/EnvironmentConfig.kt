package config

import app.location.ApiConfigs
import app.location.EnvironmentConfig

/**
 * The environment in force (see [ApiConfigs.environmentConfig] for its settings).
 */
fun environmentConfig(): EnvironmentConfig = ApiConfigs.environmentConfig()

package values

import config.Config

/**
 * Gives a value, read from the config it is handed.
 */
interface ValueProvider {
    fun get(config: Config): Any?
}

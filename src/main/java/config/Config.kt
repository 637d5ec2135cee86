package config

/**
 * A source of configuration values; a values.ValueProvider reads its value from one.
 */
interface Config

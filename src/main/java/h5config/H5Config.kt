package h5config

/** The H5 configuration model under the name this code imports (C's adconfig.H5Config). */
typealias H5Config = adconfig.H5Config

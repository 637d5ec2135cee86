package model

/** The H5 configuration model under the name this code imports (C's adconfig.H5Configs). */
typealias H5ExpiryInfo = adconfig.H5Configs

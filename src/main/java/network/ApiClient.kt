package network

/** The network module that builds the OkHttp client and the Retrofit instance. */
typealias ApiClient = app.analytics.NetworkModule

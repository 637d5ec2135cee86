package app.adapter

/** The user-action store's remote side; the same client as remote.RemoteClient. */
typealias RemoteClient = remote.RemoteClient

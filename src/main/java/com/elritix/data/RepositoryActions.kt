package com.elritix.data

/** The profile screen's name for UserDataHandler (mode 1 stores an uploaded avatar). */
typealias RepositoryActions = UserDataHandler

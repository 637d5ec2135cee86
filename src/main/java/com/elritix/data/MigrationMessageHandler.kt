package com.elritix.data

/** The migration steps (kind 3 and 4 clear the stored migration flags); the same class as AuthActionFunction. */
typealias MigrationMessageHandler = AuthActionFunction

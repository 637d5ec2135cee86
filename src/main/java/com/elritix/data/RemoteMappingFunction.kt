package com.elritix.data

/** The remote-result mappings MultiCallbackAdapter hands on (kinds 0 to 5). */
typealias RemoteMappingFunction = Function1<Any?, Any?>

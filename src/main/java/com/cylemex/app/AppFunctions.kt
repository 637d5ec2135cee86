package com.cylemex.app

import com.elritix.data.network.model.AuthModel

/**
 * Small app mappings picked by [kind]: 7 whether a text is not blank; 17, 18 and 20 a signed-in
 * account to (is it a new registration, the sign-in platform) for Facebook, Google and LINE.
 */
class AppFunctions(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        7 -> value.toString().isNotBlank()
        17 -> Pair((value as AuthModel).user.firstLogin, "facebook")
        18 -> Pair((value as AuthModel).user.firstLogin, "google")
        else -> Pair((value as AuthModel).user.firstLogin, "line")
    }
}

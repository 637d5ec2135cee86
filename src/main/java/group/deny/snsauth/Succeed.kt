/*
 * This AuthResult variant carries the token map, which is cast to String entries on delivery.
 */
package group.deny.snsauth

data class Succeed(
    val token: Map<*, *>,
    val authType: AuthType
) : AuthResult()

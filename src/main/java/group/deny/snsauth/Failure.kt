/*
 * This AuthResult variant is routed to onErrorCallback, and the Google credential path uses code
 * 1001.
 */
package group.deny.snsauth

data class Failure(
    val errorCode: Int,
    val authType: AuthType
) : AuthResult()

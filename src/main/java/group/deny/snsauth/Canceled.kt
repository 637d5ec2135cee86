/*
 * This AuthResult variant is routed to onCancelCallback with its code and provider type.
 */
package group.deny.snsauth

data class Canceled(
    val errorCode: Int,
    val authType: AuthType
) : AuthResult()

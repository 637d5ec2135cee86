package group.deny.snsauth

/**
 * The outcome of one sign-in, as AuthViewModel holds it for AuthManager.
 */
abstract class AuthResult

/**
 * thirdParams holds the provider's token: "idToken" for Google, "token" for Facebook and LINE.
 */
data class AuthSucceed(
    val thirdParams: Map<String, String>,
    val authType: AuthType
) : AuthResult()

data class AuthFailure(
    val errorCode: Int,
    val authType: AuthType
) : AuthResult()

data class AuthCanceled(
    val errorCode: Int,
    val authType: AuthType
) : AuthResult()

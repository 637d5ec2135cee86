package model

/** The signed-in user as the screens show it. */
data class User(
    val id: Int,
    val userName: String,
    val avatar: String,
    val email: String,
    val isEmailBound: Boolean,
    val vipStatus: Int,
    val coin: Int,
    val premium: Int,
    val dedicatedPremium: Int,
    val vipLevel: Int,
    val vipExpiredTime: Long,
    val registerTime: Long,
    val loginMethod: Int = 0
) {
    val userId: Int
        get() = id

    val nickName: String
        get() = userName

    val avatarUrl: String
        get() = avatar

    /** All the user's coins: paid, gifted and dedicated. */
    val balance: Int
        get() = coin + premium + dedicatedPremium
}

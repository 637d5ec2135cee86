package model

/** The user's VIP state: whether VIP and until when. */
data class VipInfo(val vip: Boolean, val expireDate: String)

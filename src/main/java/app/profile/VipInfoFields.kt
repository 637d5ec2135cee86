package app.profile

import app.model.VipInfo

/** The VIP record as the profile screen reads it: a member holds the flag with an expiry date. */
val VipInfo.isVip: Boolean get() = vip && expireDate.isNotBlank()

/** The plan level (1 monthly, 2 yearly); the VIP record carries none, so the icon keeps its image. */
val VipInfo.level: Int get() = 0

package app.model

/** The user's VIP state; the same class as model.VipInfo. */
typealias VipInfo = model.VipInfo

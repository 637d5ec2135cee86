/*
 * Holds one user's profile, VIP status, coin balances and login data, with every property marked
 * for Gson mapping.
 */
package app.book.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

/**
 * Only nick, avatar, coin, premium, dedicatedPremium, lastLoginType, token and lastLoginTime are
 * mutable, and only token and lastLoginTime may be null.
 */
@Keep
data class UserEntity(
    @Expose
    val uid: Int,
    @Expose
    var nick: String,
    @Expose
    var avatar: String,
    @Expose
    val mobile: String,
    @Expose
    val email: String,
    @Expose
    val emailVerify: Int,
    @Expose
    val regTime: Long,
    @Expose
    val vipLevel: Int,
    @Expose
    val vipTime: Long,
    @Expose
    val vipExpiredTime: Long,
    @Expose
    var coin: Int,
    @Expose
    var premium: Int,
    @Expose
    var dedicatedPremium: Int,
    @Expose
    val checkedIn: Boolean,
    @Expose
    val vipState: Boolean,
    @Expose
    var lastLoginType:Int,
    @Expose
    var token: String?,
    @Expose
    var lastLoginTime: Long?,
    @Expose
    val followAuthorNumber:Int,
    @Expose
    val userIdentity:Int, //所属身份
    @Expose
    val isShortStoryUser: Boolean
)

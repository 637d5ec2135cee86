/*
 * Provides extension functions over the mappers. toAuthEntity builds the stored user row from a
 * sign-in answer and its login type. The others forward to ModelMapper or EntityMapper, or copy a
 * badge field by field.
 */
package mapper

import app.book.model.UserEntity
import app.model.BadgeItem
import app.model.Book
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.BadgeModel
import com.elritix.data.network.model.BookModel
import model.User

/** The signed-in user's row: the profile, the token and how and when the user signed in. */
fun AuthModel.toAuthEntity(loginType: Int): UserEntity {
    val model = user
    // Email is stored as bound (1) when it is not empty. Only vipState 2 is stored as VIP. The
    // sign-in time is kept in seconds: 12345 ms gives 12.
    return UserEntity(
        model.id,
        model.nickname,
        model.avatar,
        model.mobile,
        model.email,
        if (model.email.isNotEmpty()) 1 else 0,
        model.registerTime,
        model.vipLevel,
        0L,
        model.vipExpireTime,
        model.coin,
        model.premium,
        model.dedicatedPremium,
        false,
        model.vipState == 2,
        loginType,
        token,
        System.currentTimeMillis() / 1000L,
        0,
        0,
        false
    )
}

fun BadgeModel.toBadgeItem(): BadgeItem = BadgeItem(show, message, multiparty, unreadNum, maxRewardValue)

fun BookModel.toBook(): Book = ModelMapper.toBook(this)

fun UserEntity.toDomain(): User = EntityMapper.toUser(this)

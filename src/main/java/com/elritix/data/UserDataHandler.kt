/*
 * Writes a user-related network result to local storage, chosen by mode. Mode 0 builds a
 * UserEntity from a UserModel and updates the stored user with it. Mode 1 sets a new avatar URL on
 * the stored user. Any other mode saves a BindAccountModel as JSON in a per-user MMKV file.
 */
package com.elritix.data

import com.tencent.mmkv.MMKV
import com.elritix.data.database.AppDatabase
import com.elritix.data.network.model.BindAccountModel
import com.elritix.data.network.model.BindAccountModelJsonAdapter
import com.elritix.data.network.model.UploadAvatarModel
import com.elritix.data.network.model.UserModel
import app.book.model.UserEntity
import json.JsonProvider
import source.ValueHolder

class UserDataHandler(
    val holder: MemoryLruCache,
    val mode: Int
) : (Any) -> Unit {

    override fun invoke(result: Any) {
        when (mode) {
            0 -> {

                val data = (result as UserModel?)
                val store = holder.`delegate` as UserStore
                val database = store.database
                // A null result throws NullPointerException before anything is read or written.
                val model = data!!

                // emailVerify is 1 for any non-empty email and 0 otherwise, and the last field is
                // true only when vipState is 2.
                val newUser = UserEntity(
                    model.id,
                    model.nickname,
                    model.avatar,
                    mobile = model.mobile,
                    email = model.email,
                    emailVerify = if (model.email.isNotEmpty()) 1 else 0,
                    model.registerTime,
                    model.coin,
                    model.vipExpireTime,
                    model.lastActiveTime,
                    model.premium,
                    model.dedicatedPremium,
                    model.level,
                    model.vip,
                    model.firstLogin,
                    0,
                    null,
                    null,
                    model.checkInDays,
                    model.vipLevel,
                    model.vipState == 2
                )
                val userDao = ((database.localSource as ValueHolder).value as AppDatabase).userDao()
                val oldUser = userDao.getUser()

                // With no stored user nothing is written, so this path only refreshes an existing
                // row and keeps its token and last-login fields.
                if (oldUser != null) {
                    newUser.let {
                        it.token = oldUser.token
                        it.lastLoginTime = oldUser.lastLoginTime
                        it.lastLoginType = oldUser.lastLoginType
                        userDao.updateUser(it)
                    }
                }


            }
            1 -> {

                val data = (result as UploadAvatarModel)
                (holder.`delegate` as UserStore).database.run {
                    // A missing avatarData or url, or no stored user, leaves the database
                    // unchanged.
                    data.avatarData?.url?.let { url ->
                        val userDao = ((localSource as ValueHolder).value as AppDatabase).userDao()
                        userDao.getUser()?.apply {
                            avatar = url
                            userDao.updateUser(this)
                        }
                    }
                }
            }
            else -> {

                val data = (result as BindAccountModel?)
                (holder.`delegate` as UserStore).run {
                    val userId = getUserId()
                    // A null result throws here, before MMKV is opened.
                    val model = data!!
                    val jsonProvider = cache.delegate as JsonProvider
                    // Each user has a separate MMKV file named from the user id, and the JSON goes
                    // under the id as key, replacing any earlier value.
                    val mmkv: MMKV = MMKV.mmkvWithID("user:$userId:account")
                    mmkv.encode(userId.toString(),
                        BindAccountModelJsonAdapter(jsonProvider.getMoshi())
                            .toJson(model)
                    )
                }
            }
        }
    }

}

/*
 * Holds the session steps that UserStore wires into its streams, picked by the kind code. The
 * steps are: applying a signed-in user, clearing the session when a StatusMessage arrives, setting
 * the VIP flag, building the balance request, and saving the fetched balance. Kind 3 creates a
 * kind-4 instance to save the balance once the request succeeds. Every step writes into the owner
 * UserStore's fields or its database, so all of them share that store's state.
 */
package com.elritix.data

import action.EventMapper
import adapter.FunctionAdapter
import me.ApiService
import com.elritix.data.database.AppDatabase
import com.elritix.data.network.model.BalanceModel
import app.book.model.UserEntity
import fallback.ErrorFallback
import io.reactivex.Single
import mapper.EntityMapper
import model.StatusMessage
import model.VipInfo
import source.DatabaseProvider

class UserSessionFunction(
    val owner: UserStore,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> run {
            val user = p0 as UserEntity
            val token = user.token
            val userStore = owner
            userStore.token = token
            // The API client is given an empty token when the user has none.
            userStore.userApi.setToken(token ?: "")
            userStore.currentUser = EntityMapper.toUser(user)
            userStore.userId = user.uid
            if (user.vipLevel == 9) {
                val now = System.currentTimeMillis() / 1000
                val expireTime = user.vipExpiredTime
                val expireState = if (expireTime < now) -1 else if (expireTime == now) 0 else 1
            }
            // Users registered more than a week ago are no longer new
            val weekAgo = (System.currentTimeMillis() - 604800000) / 1000
            if (user.regTime < weekAgo) {
                userStore.cache.remove("is_new_user")
            }
            Unit
        }

        1 -> run {
            p0 as StatusMessage
            val userStore = owner
            userStore.clear()
            Unit
        }

        2 -> run {
            val it = p0 as VipInfo
            val userStore = owner
            // VIP needs both the vip flag and a non-blank expireDate, so vip true with an empty
            // date gives false.
            userStore.isVip = it.vip && !it.expireDate.isBlank()
            Unit
        }

        3 -> run {
            val event = p0!!
            val userStore = owner
            // Builds and returns a Single without running it; the request starts only when the
            // caller subscribes.
            val request: Single<BalanceModel> = (userStore.userApi.service as ApiService).getUserBalance()
            val saveBalance = FunctionAdapter(UserSessionFunction(userStore, 4), 9)
            val saved = request.doOnSuccess(saveBalance)
            val eventMapper = FunctionAdapter(EventMapper(event, 21), 10)
            val mapped = saved.map(eventMapper)
            // A failed request turns into ErrorFallback's value for the event, so a request error
            // does not end an enclosing flatMapSingle stream.
            mapped.onErrorReturn(ErrorFallback(event))
        }

        else -> run {
            val model = p0 as BalanceModel
            val localStore = owner.database
            val freeBalance = model.freeBalance
            val userDao = ((localStore.target as DatabaseProvider).database as AppDatabase).userDao()
            // If there is no current user row, the balance is dropped without an error. Otherwise
            // coin takes freeBalance, premium takes giftedBalance and dedicatedPremium takes
            // paidBalance.
            val user = userDao.getCurrentUser()
            if (user != null) {
                user.coin = freeBalance
                user.premium = model.giftedBalance
                user.dedicatedPremium = model.paidBalance
                userDao.update(user)
            }
            Unit
        }
    }
}

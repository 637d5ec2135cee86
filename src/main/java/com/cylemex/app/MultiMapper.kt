/*
 * Picks one of many small conversions by the index fixed at construction, so one class can serve
 * as many different stream callbacks. Each call casts its argument to the type that branch expects
 * and returns a mapped value, a boolean test or Unit for branches kept only for their side
 * effects. A branch given the wrong argument type throws ClassCastException. Any index outside 0
 * to 28 falls to the reading report mapping.
 */
package com.cylemex.app

import android.view.inputmethod.EditorInfo
import com.bumptech.glide.c_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.elritix.common.network.model.MessageModel
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.ReaderWelfareCenterModel
import com.elritix.data.network.model.ReadingReportModel
import app.model.AppVersionNew
import app.model.BindAccount
import app.model.Book
import app.model.EmailRequestResult
import app.model.FinishIdList
import app.model.ReaderWelfare
import app.model.ReaderWelfareCenter
import app.data.AppDataProvider
import app.state.CollectLoadResult
import app.state.EmptyResult
import app.state.EndState
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent as a_2
import mapper.ModelMapper

class MultiMapper(val index: Int) : (Any?) -> Any? {
    override fun invoke(o1: Any?): Any? = when (index) {
        0 -> {
            val e = o1 as Throwable?
            FirebaseCrashlytics.getInstance().setUserId(AppDataProvider.currentUserId().toString())
            val crashlytics = FirebaseCrashlytics.getInstance()
            if (e != null) {
                crashlytics.recordException(e)
            }
            Unit
        }
        1 -> {
            o1 as EmailRequestResult
            app.work.WorkRequests.k()
            Unit
        }
        2 -> {
            (o1 as List<*>).let {
                // An empty page marks the end of loading with no data, while any non-empty list is
                // passed on under EmptyResult.
                if (it.isEmpty()) CollectLoadResult(EndState, null)
                else CollectLoadResult(EmptyResult, it)
            }
        }
        // Text longer than 500 characters gets cut back to 500
        3 -> ((o1 as a_2).editable?.length ?: 0) > 500
        4 -> {
            (o1 as a_2).editable?.let { it.delete(500, it.length) }
            Unit
        }
        5 -> {
            (o1 as List<*>).let {
                if (it.isEmpty()) CollectLoadResult(EndState, null)
                else CollectLoadResult(EmptyResult, it)
            }
        }
        6 -> {
            (o1 as AppVersionNew).let { CollectLoadResult(EmptyResult, it) }
        }
        7 -> (o1 as String).isNotBlank()
        // True only when the editor action id is the IME search action.
        8 -> (o1 as Int) == EditorInfo.IME_ACTION_SEARCH
        9 -> {
            (o1 as AppVersionNew).let { CollectLoadResult(EmptyResult, it) }
        }
        10 -> {
            (o1 as Long).let { unit ->
                val gb = (unit / 1024 / 1024 / 1024).toInt()
                val mb = (unit / 1024 / 1024 % 1024).toInt()
                val kb = (unit / 1024 % 1024).toInt()
                // Only the largest non-zero unit is shown, truncated, so 1,572,864 bytes gives gb
                // 0 and mb 1, hence "1MB", and anything under 1024 bytes gives "0KB".
                if (gb != 0) "$gb" + "GB"
                else if (mb != 0) "$mb" + "MB"
                else if (kb != 0) "$kb" + "KB"
                else "0KB"
            }
        }
        11 -> {
            (o1 as BindAccount).let { bind ->
                val result = bind.accounts
                CollectLoadResult(EmptyResult, result)
            }
        }
        12 -> {
            (o1 as EmailRequestResult).let { CollectLoadResult(EmptyResult, it) }
        }
        // Same length test as branch 3, paired with the cut in branch 14.
        13 -> ((o1 as a_2).editable?.length ?: 0) > 500
        14 -> {
            (o1 as a_2).editable?.let { it.delete(500, it.length) }
            Unit
        }
        15 -> (o1 as List<*>).isNotEmpty()
        // Reduces the books to their ids in list order.
        16 -> (o1 as List<Book>).map { it.bookId }
        17 -> (o1 as AuthModel).user.token
        18 -> (o1 as AuthModel).user.token
        19 -> c_2.L(o1 as MessageModel)
        20 -> (o1 as AuthModel).user.token
        21 -> c_2.L(o1 as MessageModel)
        22 -> {
            o1 as AuthModel
            // The model's content is ignored; true is returned once the cast succeeds.
            true
        }
        23 -> c_2.L(o1 as MessageModel)
        24 -> (o1 as AuthModel).user.token
        25 -> ModelMapper.toUser((o1 as AuthModel).user)
        26 -> c_2.L(o1 as MessageModel)
        27 -> (o1 as ReaderWelfareCenterModel).let {
            // The three day and token pairs go in a fixed order: welfare center, similar book
            // popup, ads tips popup.
            ReaderWelfareCenter(
                ReaderWelfare(it.welfareCenter.days, it.welfareCenter.tokens),
                ReaderWelfare(it.similarBookPupop.days, it.similarBookPupop.tokens),
                ReaderWelfare(it.adsTipsPopup.days, it.adsTipsPopup.tokens)
            )
        }
        28 -> ModelMapper.toActOperationList(o1 as ActOperationListModel)
        else -> {
            (o1 as ReadingReportModel).let {
                // Keeps only the read day and the finished book ids from the report.
                FinishIdList(it.readDay, it.finishBookIds)
            }
        }
    }
}

/*
 * Plays several unrelated roles, chosen by what the single target field holds. It maintains
 * user_action_show_time records through Room, acts as a Retrofit Callback that resumes a coroutine
 * continuation, and acts as a Play services RemoteCall that passes credential creation options on.
 * Each method casts target to the type its role needs, so an instance works only for the role its
 * constructor set up, and any other call fails at the cast. The database methods block the
 * caller's thread.
 */
package app.ads2

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import com.google.android.gms.common.api.internal.RemoteCall as t_2
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.elritix.data.useraction.database.AppDatabase
import com.elritix.data.useraction.database.AppDatabase_Impl
import com.google.android.gms.tasks.TaskCompletionSource as ResultCallback
import app.fido.CredentialCallback
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil as DbQueries
import app.entity.ShowTimeEntity
import java.util.ArrayDeque
import java.util.LinkedHashSet
import app.common.UserDataCleanupStatement
import app.common.MultiRoleHolder
import kotlin.KotlinNullPointerException
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import app.h5config.MultiRoleHandler
import retrofit2.HttpException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Invocation

class UserActionHelper : Callback<Any>, t_2<Any?, Any?> {

    /**
     * The only state; every method casts it, and sources exposes it read-only.
     */
    var target: Any? = null

    /** The data sources a repository instance holds (its target), under the name its users read. */
    val sources: Any?
        get() = target

    constructor(target: Any?) { this.target = target }
    constructor(store: MultiRoleHolder) { target = store }
    /**
     * Kind 9 gives an empty ArrayDeque and any other kind an empty LinkedHashSet, so kind 3 gives
     * the set.
     */
    constructor(kind: Int) { target = if (kind != 9) LinkedHashSet<Any>() else ArrayDeque<Any>() }
    constructor() { target = null }

    // Deletes all records, or only those older than 30 days.
    fun clearUserActions(isClearAll: Boolean) {
        // Needs a MultiRoleHolder whose second is a UserActionHelper, whose target is a
        // MultiRoleHandler that holds the AppDatabase; a break anywhere in that chain throws at a
        // cast.
        val holder = target as MultiRoleHolder
        val handler = (holder.second as UserActionHelper).target as MultiRoleHandler
        val database = handler.target as AppDatabase
        if (isClearAll) {
            val dao = database.showTimeDao()
            val db = dao.database as AppDatabase_Impl
            // Room's guard against running this blocking write from inside a suspending
            // transaction.
            db.assertNotSuspendingTransaction()
            val statement = dao.clearAllStatement as UserDataCleanupStatement
            val sqlStatement = statement.acquire()
            // The outer finally always hands the statement back through statement.release, even if
            // the update throws.
            try {
                db.beginTransaction()
                // setTransactionSuccessful runs only when the delete succeeds, while endTransaction
                // runs in the inner finally either way.
                try {
                    sqlStatement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                statement.release(sqlStatement)
            }
        } else {
            val dao = database.showTimeDao()
            // The cutoff is in epoch seconds, 2,592,000 seconds before now; at now = 1,700,000,000
            // s it is 1,697,408,000.
            val cutoff = ((System.currentTimeMillis() / 1000) - 30 * 24 * 60 * 60).toInt()
            val db = dao.database as AppDatabase_Impl
            db.assertNotSuspendingTransaction()
            val statement = dao.clearExpiredStatement as UserDataCleanupStatement
            val sqlStatement = statement.acquire()
            // The cutoff fills the statement's single placeholder before the transaction starts.
            sqlStatement.bindLong(1, cutoff.toLong())
            try {
                db.beginTransaction()
                try {
                    sqlStatement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                statement.release(sqlStatement)
            }
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Resumes the suspended caller with t, so its await throws t.
        val continuation = target as CancellableContinuation<Any>
        continuation.resumeWith(Result.failure(t))
    }

    // A zero show time is only stored when no record exists for the id yet.
    fun saveShowTime(id: Int, showTime: Int) {
        // Unlike clearUserActions, target here is the MultiRoleHandler itself rather than a
        // holder.
        val onlineReadSchedule = (target as MultiRoleHandler).target as AppDatabase
        if (showTime == 0) {
            val dao = onlineReadSchedule.showTimeDao()
            val query = RoomSQLiteQuery.acquire("select * from user_action_show_time where id=?", 1)
            query.bindLong(1, id.toLong())
            val db = dao.database as AppDatabase_Impl
            db.assertNotSuspendingTransaction()
            // The cursor and the acquired query are both released in the finally below, even if a
            // column lookup throws.
            val cursor: Cursor = DbQueries.query(db, query, false)
            val existing: ShowTimeEntity?
            try {
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val showTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showTime")
                val closeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "floatDialogClose")
                existing = if (cursor.moveToFirst()) {
                    // Only the first row is read; floatDialogClose is stored as an integer, so any
                    // non-zero value reads as true.
                    ShowTimeEntity(cursor.getInt(idIndex), cursor.getInt(showTimeIndex), cursor.getInt(closeIndex) != 0)
                } else {
                    null
                }
            } finally {
                cursor.close()
                query.release()
            }
            // An existing row is left alone: with id 7 stored at showTime 120, saveShowTime(7, 0)
            // keeps 120, and only a missing id gets a new row with 0 and floatDialogClose false.
            if (existing == null) {
                onlineReadSchedule.showTimeDao().insert(ShowTimeEntity(id, 0, false))
            }
        } else {
            // A non-zero time is inserted without the lookup, and the new entity always carries
            // floatDialogClose false.
            onlineReadSchedule.showTimeDao().insert(ShowTimeEntity(id, showTime, false))
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val continuation = target as CancellableContinuation<Any>
        // isSuccessful is true for HTTP codes 200 to 299.
        if (response.raw().isSuccessful) {
            val body = response.body()
            if (body == null) {
                // A 2xx reply with no body fails the coroutine with an exception naming the
                // Retrofit service and method, read from the Invocation tag; the !! assumes the
                // call came from a Retrofit service proxy.
                val invocation = call.request().tag(Invocation::class.java)!!
                val method = invocation.method()
                val e =
                    KotlinNullPointerException("Response from " + invocation.service().name + '.' + method.name + " was null but response body type was declared as non-null")
                continuation.resumeWith(Result.failure(e))
            } else {
                continuation.resumeWith(Result.success(body))
            }
        } else {
            // Non-2xx replies fail with an HttpException that wraps the whole response.
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }

    override fun accept(apiClient: Any, completion: Any) {
        val xClientApiCall = apiClient as zzp
        val completer = completion as ResultCallback<*>
        // target must be PublicKeyCredentialCreationOptions; the task completion source is wrapped
        // in a CredentialCallback and passed with those options to the client's service.
        val resultCallbackHolder = CredentialCallback(completer)
        val cb = xClientApiCall.service as zzs
        cb.zzc(resultCallbackHolder, target as PublicKeyCredentialCreationOptions)
    }
}

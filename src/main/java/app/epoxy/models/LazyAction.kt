/*
 * Runs one piece of deferred work chosen by an integer selector, with two untyped inputs cast to
 * whatever that selector expects. Most selectors inflate a layout into the custom view passed as
 * secondary and return its view binding. Other selectors configure a highlight, mark all site
 * messages read and log an analytics event, open a web link, or read ads_config rows for a user
 * from the Room database. A wrong type in primary or secondary fails with ClassCastException when
 * invoked, not when the object is built.
 */
package app.epoxy.models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.o_2
import com.facebook.appevents.g_2
import app.core.ErrorResolver
import com.novelyouth.app.R
import com.cylemex.app.ui.home.epoxy_models.LoadMoreEndedItem
import com.cylemex.app.ui.home.epoxy_models.LoadMoreFailedItem
import com.cylemex.app.ui.home.epoxy_models.LoadMoreViewItem
import com.cylemex.app.ui.home.epoxy_models.NativeAdItem
import com.cylemex.app.ui.home.epoxy_models.ShortPlayGridItem
import com.cylemex.app.ui.message.LambdaAdapter
import com.cylemex.app.ui.message.NotificationActiveItem
import com.cylemex.app.ui.message.NotificationBookItem
import com.cylemex.app.ui.message.NotificationController
import com.cylemex.app.ui.message.NotificationFragment
import com.cylemex.app.ui.message.NotificationItem
import com.cylemex.app.ui.message.NotificationTopItem
import com.cylemex.app.ui.message.NotificationViewModelCallback
import com.cylemex.app.ui.search.result.SearchResultItem
import com.cylemex.app.ui.web.ExternalWebFragment
import com.cylemex.app.view.actiondialog.DialogSixItem
import com.elritix.data.MappingFunction
import com.elritix.data.RxFunctionAdapter
import com.elritix.data.UserStore
import me.ApiService
import app.login.DelegatingHandler
import app.analytics.WebNavigator
import app.binding.BookItemBinding
import app.binding.EmptyViewBinding
import app.binding.FrameLayoutBinding
import app.binding.LoadFailedBinding
import app.binding.MessageBookItemBinding
import app.binding.MessageHeaderBinding
import app.binding.MessageItemBinding
import app.binding.MessageItemBinding2
import app.binding.NativeAdBinding2
import app.binding.StoreItemBinding
import app.binding.StoreItemBinding2
import app.h5config.AdsConfigRow
import app.h5config.MultiRoleHandler
import app.adapter.WrapperAdapter
import app.shape.HighlightState
import app.shape.MarginOffset
import app.shape.ShapeConstraint
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil as DbUtil
import group.deny.app.analytics.Analytics
import group.deny.ad.core.database.AppDatabase
import group.deny.ad.core.database.AppDatabase_Impl
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import org.json.JSONObject

// Deferred action; [selector] picks the work, [primary] and [secondary] are its inputs.
class LazyAction(
    val selector: Int,
    val primary: Any?,
    val secondary: Any?
) : () -> Any? {
    /**
     * Selectors 0 to 13 are listed explicitly; every other value, including negative ones, falls
     * to the last branch, which inflates the dialog book item.
     */
    override fun invoke(): Any? = when (selector) {
        // Inflating with the parent but attachToRoot false gives the new view the parent's layout
        // params without attaching it. also then adds it to that same parent, and bind returns a
        // binding over the new view. The other binding branches follow this pattern with other
        // layouts and parents.
        0 -> EmptyViewBinding.bind(LayoutInflater.from(primary as Context).inflate(R.layout.base_no_more, secondary as LoadMoreEndedItem, false).also { secondary.addView(it) })
        1 -> LoadFailedBinding.bind(LayoutInflater.from(primary as Context).inflate(R.layout.base_load_failed, secondary as LoadMoreFailedItem, false).also { secondary.addView(it) })
        2 -> FrameLayoutBinding.bind(LayoutInflater.from(primary as Context).inflate(R.layout.base_footer, secondary as LoadMoreViewItem, false).also { secondary.addView(it) })
        3 -> NativeAdBinding2.bind(LayoutInflater.from(primary as Context).inflate(R.layout.item_home_feed_native_ad, secondary as NativeAdItem, false).also { secondary.addView(it) })
        4 -> StoreItemBinding.bind(LayoutInflater.from(primary as Context).inflate(R.layout.store_item_grid, secondary as ShortPlayGridItem, false).also { secondary.addView(it) })
        5 -> MessageItemBinding.bind(LayoutInflater.from(primary as Context).inflate(R.layout.notification_active_list_item, secondary as NotificationActiveItem, false).also { secondary.addView(it) })
        6 -> MessageBookItemBinding.bind(LayoutInflater.from(primary as Context).inflate(R.layout.notification_book_list_item, secondary as NotificationBookItem, false).also { secondary.addView(it) })
        // Returns a new HighlightState tied to primary as the highlighted view and secondary as
        // the anchor. Its shape types are replaced, not appended to, with the two constraints
        // listed.
        7 -> HighlightState().also {
            it.highlightView = primary as View; it.anchorView = secondary as View
            it.shapeTypes.clear(); it.shapeTypes.addAll(listOf(ShapeConstraint.ANCHOR_CONSTRAINT, ShapeConstraint.LOCATION_GRAVITY))
            // The top and end offsets come from g_2.d applied to negative values, truncated toward
            // zero by toInt.
            it.padding = MarginOffset(top = g_2.d(-5).toInt(), end = g_2.d(-32).toInt())
        }
        8 -> run {
            val fragment = primary as NotificationFragment
            val viewModel = fragment.viewModel
            val controller = secondary as NotificationController
            val type = controller.type
            // Builds the mark-all-read request for the controller's current type by casting
            // through the view model's repository, store, remote and API objects.
            val request = ((viewModel.repository.store as UserStore).remote.api as ApiService).markAllSiteMessagesRead(type)
            val handler = ErrorResolver.singleTransformer<Any>()
            val checked = request.compose(handler)
            val mapped = checked.map(RxFunctionAdapter(MappingFunction(2), 4))
            // The request is piped through ErrorResolver's transformer, mapped, and given the view
            // model callback for success. The resulting disposable is kept in the view model's
            // disposables.
            val disposable = mapped.doOnSuccess(LambdaAdapter(0, NotificationViewModelCallback(viewModel, 3))).subscribe()
            viewModel.disposables.add(disposable)

            // The event is tracked right after subscribing, without waiting for the request, so
            // unread_count is the value held before the request finishes.
            val messageType = controller.type.toString()
            val unreadCount = fragment.viewModel.unReadCount2
            val properties = JSONObject()
            properties.put("type", messageType)
            properties.put("unread_count", unreadCount)
            // If sensorsApi is null, the event is skipped.
            Analytics.sensorsApi?.track("message_all_mark", properties)
            Unit
        }

        9 -> MessageItemBinding2.bind(LayoutInflater.from(primary as Context).inflate(R.layout.notification_list_item, secondary as NotificationItem, false).also { secondary.addView(it) })
        10 -> MessageHeaderBinding.bind(LayoutInflater.from(primary as Context).inflate(R.layout.notification_top_item, secondary as NotificationTopItem, false).also { secondary.addView(it) })
        11 -> run {
            // requireContext throws IllegalStateException if the fragment is not attached to a
            // context.
            WebNavigator.openLink((primary as ExternalWebFragment).requireContext(), secondary as String)
            Unit
        }
        12 -> StoreItemBinding2.bind(LayoutInflater.from(primary as Context).inflate(R.layout.item_search_list, secondary as SearchResultItem, false).also { secondary.addView(it) })
        13 -> run {
            val dao = (((primary as MultiRoleHandler).target as WrapperAdapter)
                .delegate as AppDatabase).adsConfigDao()
            // secondary is invoked to produce the user id; its Number result is narrowed to Int
            // and then widened back to Long for binding.
            val userId = ((secondary as o_2).invoke() as Number).toInt()
            // The statement comes from Room's pool and is sized for one argument; the finally
            // block returns it to the pool.
            val statement = RoomSQLiteQuery.acquire("select * from ads_config where userId=?", 1)
            statement.bindLong(1, userId.toLong())
            val db = dao.database as AppDatabase_Impl
            // Runs synchronously on the calling thread and returns the rows directly.
            db.assertNotSuspendingTransaction()
            val cursor = DbUtil.query(db, statement, false)
            try {
                val idIndex = CursorUtil.getColumnIndex(cursor, "id")
                val userIdIndex = CursorUtil.getColumnIndex(cursor, "userId")
                val platformIndex = CursorUtil.getColumnIndex(cursor, "platform")
                val pageIndex = CursorUtil.getColumnIndex(cursor, "page")
                val pageTitleIndex = CursorUtil.getColumnIndex(cursor, "pageTitle")
                val descIndex = CursorUtil.getColumnIndex(cursor, "desc")
                val rewardIndex = CursorUtil.getColumnIndex(cursor, "reward")
                val showNumIndex = CursorUtil.getColumnIndex(cursor, "showNum")
                val intervalIndex = CursorUtil.getColumnIndex(cursor, "interval")
                val lastShowTimeIndex = CursorUtil.getColumnIndex(cursor, "lastShowTime")
                val totalNumIndex = CursorUtil.getColumnIndex(cursor, "totalNum")
                val versionIdIndex = CursorUtil.getColumnIndex(cursor, "versionId")
                val pageIdIndex = CursorUtil.getColumnIndex(cursor, "pageId")
                val advertisTypeIndex = CursorUtil.getColumnIndex(cursor, "advertisType")
                val nextAdIntervalTimeIndex = CursorUtil.getColumnIndex(cursor, "nextAdIntervalTime")
                val loopUnitIndex = CursorUtil.getColumnIndex(cursor, "loopUnit")
                val loopNumIndex = CursorUtil.getColumnIndex(cursor, "loopNum")
                // The list is presized to the cursor's row count. It is returned empty when no row
                // matches, and each row is read with column indexes resolved once before the loop.
                val rows = ArrayList<AdsConfigRow>(cursor.count)
                while (cursor.moveToNext()) {
                    rows.add(
                        AdsConfigRow(
                            cursor.getString(idIndex),
                            cursor.getInt(userIdIndex),
                            cursor.getString(platformIndex),
                            cursor.getString(pageIndex),
                            cursor.getString(pageTitleIndex),
                            cursor.getString(descIndex),
                            cursor.getInt(rewardIndex),
                            cursor.getInt(showNumIndex),
                            cursor.getInt(intervalIndex),
                            cursor.getLong(lastShowTimeIndex),
                            cursor.getInt(totalNumIndex),
                            cursor.getInt(versionIdIndex),
                            cursor.getInt(pageIdIndex),
                            cursor.getInt(advertisTypeIndex),
                            cursor.getInt(nextAdIntervalTimeIndex),
                            cursor.getString(loopUnitIndex),
                            cursor.getInt(loopNumIndex)
                        )
                    )
                }
                rows
            } finally {
                cursor.close()
                statement.release()
            }
        }

        else -> BookItemBinding.bind(LayoutInflater.from(primary as Context).inflate(R.layout.item_user_action_dialog_book, secondary as DialogSixItem, false).also { secondary.addView(it) })
    }
}

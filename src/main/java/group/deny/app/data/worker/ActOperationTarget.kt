/*
 * Serializes the first act operation of a held list to JSON and stores it in the core store's
 * cache under a per-user splash key, with a save timestamp.
 */
package group.deny.app.data.worker

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.elritix.data.CoreStoreWrapper
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.ActOperationModelJsonAdapter
import app.model.ActOperationList
import com.elritix.domain.model.ActOperation
import repository.ActOperationCallback

class ActOperationTarget(val repository: ActOperationCallback, val operationHolder: ActOperationList) {
    fun saveActOperation(resource: Drawable, model: Any, dataSource: DataSource) {

        // The repository must be a CoreStoreWrapper, otherwise this cast throws.
        val coreStore = (repository as CoreStoreWrapper).coreStore
        val cache = coreStore.cache

        // Only the first operation is copied field by field into the network model, so an empty
        // list throws here.
        val actOperationModel = with(operationHolder.list[0] as ActOperation) {
            ActOperationModel(
                this.id,
                this.title,
                this.desc,
                this.url,
                this.groupId,
                this.startTime,
                this.endTime,
                this.updateTime,
                this.popPosition,
                this.popType,
                this.popRelationId,
                this.image,
                this.cancelRect,
                this.confirmRect,
                this.type
            )
        }

        val userId = coreStore.getUserId()
        val prefix = cache.keyPrefix()
        // The key joins the cache prefix, the splash tag and the current user id, so each user
        // gets a separate entry.
        val key = prefix + ":act_splash:" + userId
        cache.putString(key, ActOperationModelJsonAdapter(cache.jsonProvider.moshi()).toJson(actOperationModel))
        // The time key places the whole key after the prefix again: prefix p and user 7 give
        // p:act_splash:7 and p:p:act_splash:7:time.
        cache.putLong(System.currentTimeMillis(), "$prefix:$key:time")
    }
}

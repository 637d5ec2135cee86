/*
 * Converts data between storage, network and domain shapes, and starts the ads config refresh,
 * with classId choosing one conversion per instance. Instances are wrapped in FunctionAdapter and
 * passed to stream operators such as map and doOnSuccess. Case 8 chains the other steps: it
 * fetches the list, converts it with case 2, then passes it to AdsConfigSyncTask steps 1 and 2.
 * Each case casts its input without checking, so the wrong input type throws a ClassCastException.
 */
package app.ads

import com.elritix.data.useraction.network.model.UserActionDialogDataModel
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel
import com.elritix.data.useraction.network.model.UserActionPopModel

import group.deny.ad.core.network.AdConfigModel
import group.deny.ad.core.network.AdsConfigsModel
import group.deny.attribution.core.network.model.NdlDataRespModel

import app.common.ApiErrorParser

import kotlinx.coroutines.Job as v_2
import kotlinx.coroutines.DisposableHandle as x0_2

import local.AdConfigEntity
import app.h5config.H5ConfigEntity

import adconfig.AdConfig
import adconfig.AdsConfigs
import adconfig.H5Config

import actiondata.UserActionRecord
import actionmapper.UserActionMappers
import adapter.FunctionAdapter
import vf.NdlData
import ads.RemoteConfig as AdsManager
import app.ads2.AdsApi
import remote.AdsRemoteSource
import resource.ApiError
import resource.Resource
import useraction.UserAction
import popup.PageData as UserActionDialogData
import popup.PageItem as UserActionPop

// classId selects which mapping this function performs.
class AdsConfigMapper(val classId: Int) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        return when (classId) {
            // Stored H5 rows become H5Config values in list order; the row's userId and
            // lastShowTime are not carried over.
            0 -> (input as List<*>).map { item ->
                val entity = item as H5ConfigEntity
                H5Config(
                    entity.id, entity.link, entity.showNum, entity.displayNum, entity.showTime,
                    entity.showTimeMax, entity.clickPro, entity.resumePro, entity.rules
                )
            }
            1 -> (input as List<*>).map { item ->
                val entity = item as AdConfigEntity
                AdConfig(
                    entity.id, entity.platform, entity.page, entity.pageTitle, entity.desc, entity.reward,
                    entity.showNum, entity.interval, entity.lastShowTime, entity.totalNum, entity.versionId,
                    entity.pageId, entity.advertisType, entity.nextAdIntervalTime, entity.loopUnit, entity.loopNum
                )
            }
            2 -> {
                val model = input as AdsConfigsModel
                // The server model has no last show time, so 0 is passed; AdsConfigSyncTask step 1
                // later copies it from the saved row with the same id. The LinkedHashMap copy
                // keeps mapValues' key order.
                val configs = model.configs.mapValues { entry ->
                    val value = entry.value as AdConfigModel
                    AdConfig(
                        value.id, value.platform, value.page, value.pageTitle, value.desc, value.reward,
                        value.showNum, value.interval, 0L, value.totalNum, value.versionId, value.pageId,
                        value.advertisType, value.nextAdIntervalTime, value.loopUnit, value.loopNum
                    )
                }
                AdsConfigs(LinkedHashMap(configs))
            }
            // Cases 3 to 7 are small adapters: a sequence's iterator, the input itself, a null
            // check, and safe casts that give null when the input is not a coroutine Job or
            // DisposableHandle.
            3 -> (input as Sequence<*>).iterator()
            4 -> input
            5 -> input == null
            6 -> input as? v_2
            7 -> input as? x0_2
            8 -> {
                val repository = AdsManager.adsRepository
                val store = repository.store
                val remote = store.remote as AdsRemoteSource
                // A user id above 0 counts as logged in and picks the per-user endpoint; 0 or a
                // negative id uses the logged-out list.
                val loggedIn = store.userId() > 0
                val api = remote.api as AdsApi
                val single = if (loggedIn) {
                    api.getAdsList(0)
                } else {
                    api.getUnloginAdsList()
                }
                // Step 1 saves the configs before step 2 reads the first saved row's versionId, so
                // a new list whose first row has a version of 0 or below is written and then
                // removed at once.
                val mapped = single.map(FunctionAdapter(AdsConfigMapper(2), 10))
                val saved = mapped.doOnSuccess(FunctionAdapter(AdsConfigSyncTask(repository, 1), 11))
                val handled = saved.doOnSuccess(FunctionAdapter(AdsConfigSyncTask(repository, 2), 12))
                // A failed sync ends quietly, so the next update signal can try again.
                handled.ignoreElement().onErrorComplete()
            }
            9 -> {
                AdsManager.notifyDailyUpdate()
                Unit
            }
            10 -> {
                // Keeps capture groups 1 and 3 and drops group 2, so the pattern must define at
                // least three groups; for groups "ab", "cd" and "yz" the result is "ab***yz".
                val result = input as MatchResult
                val first = result.groupValues[1]
                val second = result.groupValues[3]
                first + "***" + second
            }
            11 -> {
                val error = input as Throwable
                // The error is parsed twice, once for its code and once for its description, and
                // the Resource carries the error with no data.
                val code = ApiErrorParser.parse(error).code
                val desc = ApiErrorParser.parse(error).desc
                Resource(ApiError(code, desc), null)
            }
            12 -> {
                val model = input as NdlDataRespModel
                val data = model.data
                NdlData(data.content, data.status, data.message)
            }
            13 -> {
                // Rebuilds the nested map: each pop keeps its enabled flag, each of its actions
                // goes through UserActionMappers.toActionDetail, and LinkedHashMap copies keep key
                // order.
                val model = input as UserActionDialogDataModel
                val time = model.time
                val pops = model.pops.mapValues { entry ->
                    val value = entry.value as UserActionPopModel
                    val enabled = value.enabled
                    val actions = value.actions.mapValues { action ->
                        UserActionMappers.toActionDetail(action.value as UserActionPopActionDetailModel)
                    }
                    UserActionPop(enabled, LinkedHashMap(actions))
                }
                UserActionDialogData(time, LinkedHashMap(pops))
            }
            14 -> {
                val record = input as UserActionRecord
                val action = UserAction()
                action.id = record.id
                action.key = record.key
                action.value = record.value
                action
            }
            else -> {
                // Any classId outside 0 to 14 ends up here and converts a bare map of action
                // detail models, the same inner step case 13 uses.
                val map = input as Map<*, *>
                val actions = map.mapValues { entry ->
                    UserActionMappers.toActionDetail(entry.value as UserActionPopActionDetailModel)
                }
                LinkedHashMap(actions)
            }
        }
    }
}

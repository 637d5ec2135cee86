/*
 * Wraps many small callbacks in one function object: the constructor fixes a `kind` and a captured
 * `target`, and each call to `invoke` runs only the branch for that kind on the argument `p1`.
 * Most branches cast `p1` and `target` to concrete types, push a value into a view model subject
 * or drive a fragment, and return Unit. A few return a real value: Booleans for the two equality
 * checks, a Single for the error fallback, a String for collection printing and the lambda's own
 * result for kind 18. A kind with no branch returns `target` unchanged, and a `p1` or `target` of
 * the wrong type fails with a ClassCastException at the cast.
 */
package app.callbacks

import app.account.AccountHelper as AccountEvents
import adconfig.AdPlacement
import addata.AdRepositories
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import cached.CachedData
import app.home.HomeCategory as CategoryItem
import com.novelyouth.app.R
import com.cylemex.app.ui.feedback.detail.FeedbackDetailFragment
import com.cylemex.app.ui.feedback.detail.FeedbackDetailViewModel
import com.cylemex.app.ui.feedback.submit.FeedbackSubmitViewModel
import com.cylemex.app.ui.feedback.user.UserFeedbackFragment
import com.cylemex.app.ui.feedback.user.UserFeedbackViewModel
import com.cylemex.app.ui.search.hint.SearchHintViewModel
import com.cylemex.app.ui.web.Action
import com.cylemex.app.ui.web.ExternalWebFragment
import com.cylemex.app.ui.web.ExternalWebViewModel
import com.cylemex.app.ui.web.ReportErrorDialog as WebShareDialog
import com.cylemex.app.view.actiondialog.DialogSixController
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.elritix.common.network.model.MessageModel
import com.elritix.data.ActOperationRepository
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.ActOperationListModelJsonAdapter
import app.binding.WebPageBinding as FragmentExternalWebBinding
import model.StatusMessage as Message
import event.DataChangeBus
import group.deny.ad.topon.TopOnAdManager
import group.deny.app.analytics.AppAnalytics
import app.data.AppDataProvider as DataInjection
import json.MoshiProvider
import app.login.LoginFragment
import app.deeplink.UrlRouter as Navigator
import org.json.JSONObject
import app.ui.dialog.DialogSixFragment as ActionPopupFragment
import io.reactivex.Single as Singles
import reactive.ValueEmitter
import state.Failure
import state.Loading
import state.Resource
import state.Success
import kv.KeyValueStore
import app.common.AppUtils as ErrorMessages
import app.common.ShareHelper as Toasts
import java.io.FileOutputStream

class CallbackDispatcher2(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val result: CategoryItem = p1 as CategoryItem
                val other: CategoryItem = target as CategoryItem
                // Compares by category id only, using `?.`, so two items whose category or id is
                // null count as equal, and a null id never equals a non-null one.
                result.category?.id == other.category?.id
            }

            1 -> {
                val result: FeedbackDetailFragment = target as FeedbackDetailFragment
                val value: FeedbackDetailViewModel = result.viewModel
                // Kinds 1 and 4 ignore `p1` and reach the view model through the fragment, so the
                // fragment's `viewModel` must be usable whenever this runs.
                value.loadDetails()
                Unit
            }

            2 -> {
                val result = p1 as List<model.FeedDetail>
                val viewModel: FeedbackDetailViewModel = target as FeedbackDetailViewModel
                viewModel.subject.onNext(result)
                Unit
            }

            3 -> {
                val result = p1 as app.model.EmailRequestResult
                val viewModel: FeedbackSubmitViewModel = target as FeedbackSubmitViewModel
                viewModel.subject.onNext(result)
                Unit
            }

            4 -> {
                val result: UserFeedbackFragment = target as UserFeedbackFragment
                val value: UserFeedbackViewModel = result.viewModel
                value.loadFeeds(0)
                Unit
            }

            5 -> {
                val result: Resource = p1 as Resource
                val viewModel: UserFeedbackViewModel = target as UserFeedbackViewModel
                // The argument arrives typed as Resource and is cast again to the subject's
                // element type before it is emitted.
                viewModel.subject.onNext(result as state.CollectLoadResult<List<app.model.FeedUser>>)
                Unit
            }

            6 -> {
                val result: List<*> = p1 as List<*>
                val viewModel: SearchHintViewModel = target as SearchHintViewModel
                // The element type is unchecked at runtime, so a list holding anything other than
                // strings gets through here and fails only where an item is read as a String.
                viewModel.historySubject.onNext(result as List<String>)
                Unit
            }

            7 -> {
                val result: ExternalWebFragment = target as ExternalWebFragment
                // Kind 7 maps each toolbar Action of the web page to a WebView call; every branch
                // reads `binding` again instead of holding it.
                when (p1 as Action) {
                    // Progress is reset to 0 and shown before `reload()`, so the bar starts empty
                    // for the new load.
                    Action.REFRESH -> {
                        (result.binding as FragmentExternalWebBinding).webProgress.setProgress(0)
                        (result.binding as FragmentExternalWebBinding).webProgress.setVisibility(View.VISIBLE)
                        (result.binding as FragmentExternalWebBinding).webView.reload()
                    }
                    Action.BACK -> {
                        (result.binding as FragmentExternalWebBinding).webView.goBack()
                    }
                    Action.FORWARD -> {
                        (result.binding as FragmentExternalWebBinding).webView.goForward()
                    }
                    // Snapshots the visible page from the WebView drawing cache into a JPEG in the
                    // activity cache directory, then opens a share dialog carrying the page URL
                    // and that file path.
                    Action.REPORT -> {
                        (result.binding as FragmentExternalWebBinding).webView.setDrawingCacheEnabled(true)
                        val drawingCache = (result.binding as FragmentExternalWebBinding).webView.getDrawingCache()
                        try {
                            val path =
                                result.requireActivity().cacheDir.toString() + "/webview_snapshot.jpg"
                            val out = FileOutputStream(path)
                            out.use {
                                // Writes at quality 70 into the file stream, which `use` closes
                                // even when compression throws.
                                drawingCache.compress(Bitmap.CompressFormat.JPEG, 70, out)
                                drawingCache.recycle()
                            }
                            // This is set only after the snapshot is written, so the dialog
                            // gets a path to an existing file.
                            result.lastUrl = path
                        } catch (e: Exception) {
                            // A write failure is logged, and the share dialog opens without a photo.
                            e.printStackTrace()
                        } finally {
                            // The finally block releases the cache bitmap and turns the drawing
                            // cache off whether or not the write succeeded.
                            drawingCache?.recycle()
                            (result.binding as FragmentExternalWebBinding).webView.setDrawingCacheEnabled(false)
                            (result.binding as FragmentExternalWebBinding).webView.destroyDrawingCache()
                        }
                        // The URL is read after the snapshot step, so it is the page that was
                        // captured.
                        val webUrl: String? = (result.binding as FragmentExternalWebBinding).webView.getUrl()
                        val photoFile: String? = result.lastUrl
                        val sp: WebShareDialog = WebShareDialog()
                        val args: Bundle = Bundle()
                        args.putString("web_url", webUrl)
                        args.putString("photo_file", photoFile)
                        sp.setArguments(args)
                        sp.show(result.childFragmentManager, null)
                        // Clearing the path after the dialog is shown means a later report whose
                        // write fails passes a null photo file, never this file.
                        result.lastUrl = null
                    }
                }
                Unit
            }

            8 -> {
                val result: Resource = p1 as Resource
                val viewModel: ExternalWebViewModel = target as ExternalWebViewModel
                // Kind 8 forwards each page load Resource unchanged into `pageState`.
                viewModel.pageState.onNext(result)
                Unit
            }

            9 -> {
                val result: ActOperationListModel = p1 as ActOperationListModel
                val repository: ActOperationRepository = target as ActOperationRepository
                val cache = repository.local.cache
                val currentTimeMillis = System.currentTimeMillis()
                val userId = repository.local.userId()
                val prefix = cache.keyPrefix()
                // Serialises the whole model to JSON with the Moshi instance held by the cache.
                val json = ActOperationListModelJsonAdapter((cache.moshiHolder as MoshiProvider).moshi()).toJson(result)
                // Keys combine the cache prefix, the user id and the fixed 19, so with prefix "p"
                // and user 7 the time goes to "p:7-19:act_operation_time" and the JSON to
                // "p:7-19:act_operation"; each user keeps a separate copy.
                cache.putLong(currentTimeMillis, "$prefix:$userId-19:act_operation_time")
                cache.putString("$prefix:$userId-19:act_operation", json)
                // The change event is posted only after both values are stored, so anything
                // reacting to "act_operation:19" reads the new data.
                DataChangeBus.post("act_operation:19")
                Unit
            }

            10 -> {
                val result: Throwable = p1 as Throwable
                val cached: CachedData? = target as CachedData?
                // Falls back to the cached value when one is present, otherwise passes the error on
                if (cached != null) {
                    // Returns a Single either way, so the caller gets a stream that succeeds with
                    // the cached value or fails with the original Throwable.
                    Singles.just(cached)
                } else {
                    Singles.error(result)
                }
            }

            11 -> {
                val result: Resource = p1 as Resource
                val fragment: LoginFragment = target as LoginFragment
                // Kind 11 follows the sign-in Resource: Loading shows the dialog, Success and
                // Failure dismiss it, and any other status does nothing.
                if (result.status == Loading) {
                    fragment.mLoadingDialog.setMessage(fragment.getString(R.string.sign_in_signing))
                    fragment.mLoadingDialog.show()
                } else {
                    if (result.status == Success) {
                        fragment.mLoadingDialog.dismiss()
                        Toasts.showToast(fragment.requireContext(), fragment.getString(R.string.sign_in_successful))
                        AppAnalytics.trackSignIn()
                        // Makes sure the view model has been created
                        fragment.loginViewModel.value
                        val user = DataInjection.store.currentUser
                        if (user != null) {
                            AppAnalytics.login(user.id, fragment.requireContext())
                        }
                        // `data` is read as a pair whose first item marks a new registration and
                        // whose second is the login type string; a null pair skips analytics.
                        val registerInfo = result.data as Pair<*, *>?
                        if (registerInfo != null) {
                            // A registration sends a "register" event with the login type and
                            // success true; an ordinary sign-in goes through `trackLogin` with no
                            // error code.
                            if (registerInfo.first as Boolean) {
                                val thirdParty = registerInfo.second as String
                                val properties = JSONObject()
                                properties.put("login_type", thirdParty)
                                properties.put("success", true)
                                val instance: SensorsDataAPI? = AppAnalytics.sensorsApi
                                instance?.track("register", properties)
                            } else {
                                AppAnalytics.trackLogin(
                                    registerInfo.second as String,
                                    fragment.lazyAuthState.value,
                                    null,
                                    true
                                )
                            }
                        }
                        AccountEvents.onLoginSuccess(fragment.requireContext())
                        // -1 is Activity.RESULT_OK, so the activity that started sign-in sees
                        // success.
                        fragment.requireActivity().setResult(-1)
                        // A non-blank configured URL is opened before leaving the screen, along
                        // with the auth state value.
                        if (fragment.lazyAuthConfig.value.isNotBlank()) {
                            Navigator()
                                .openUrl(
                                    fragment.requireContext(),
                                    fragment.lazyAuthConfig.value,
                                    fragment.lazyAuthState.value
                                )
                        }
                        // Leaves the sign-in screen by popping the fragment back stack when
                        // `showToolbarMenu` is true, and otherwise by pressing back on the
                        // activity.
                        if (fragment.showToolbarMenu.value) {
                            fragment.requireActivity()
                                .getSupportFragmentManager().popBackStack()
                        } else {
                            fragment.requireActivity().onBackPressed()
                        }
                    } else if (result.status is Failure) {
                        fragment.mLoadingDialog.dismiss()
                        val exception = result.status as Failure
                        Toasts.showToast(
                            fragment.requireContext(),
                            ErrorMessages
                                .getErrorHint(
                                    fragment.requireContext(),
                                    exception.code,
                                    exception.desc
                                )
                        )
                        // Codes -1 and -2 get the prefix "n~" and every other code "s~", so -2
                        // gives "n~-2" and 401 gives "s~401".
                        val errorCode: String = if (exception.code == -2) {
                            "n~" + exception.code
                        } else if (exception.code == -1) {
                            "n~" + exception.code
                        } else {
                            "s~" + exception.code
                        }
                        // The failed attempt is logged with the same pair layout as success;
                        // without a pair no login event is sent.
                        val error = result.data as Pair<*, *>?
                        if (error != null) {
                            AppAnalytics
                                .trackLogin(error.second as String, fragment.lazyAuthState.value, errorCode, false)
                        }
                    }
                }
                Unit
            }

            12 -> {
                val result: MessageModel = p1 as MessageModel
                // The result of this call is handed to the function stored in `target`, and the
                // function's own return value is dropped.
                val message: Message = com.bumptech.glide.c_2.L(result)
                (target as (Message) -> Any?).invoke(message)
                Unit
            }

            13 -> {
                val result: ValueEmitter = target as ValueEmitter
                // Kind 13 ignores `p1` and emits the bus's `signal` value into the captured
                // emitter.
                result.onNext(DataChangeBus.signal)
                Unit
            }

            // Kind 14 returns true only when the two strings are equal by content.
            14 -> {
                (p1 as String == target as String)
            }

            15 -> {
                val result: List<AdPlacement> = p1 as List<AdPlacement>
                // Only the first placement named "openscreen" is used; its id is saved under
                // "splash_ad_placement_id:" plus the current user id, and without one the stored
                // value is left as it was.
                val openScreen: AdPlacement? = result.firstOrNull { it.placement == "openscreen" }
                if (openScreen != null) {
                    val settings = AdRepositories.get().settings
                    val key = "splash_ad_placement_id:" + settings.userId()
                    KeyValueStore.getInstance().putString(key, openScreen.id)
                }
                val manager: TopOnAdManager = target as TopOnAdManager
                // The manager's list and both maps are replaced rather than merged, so placements
                // missing from this result are dropped.
                manager.placements = result
                manager.placementIds.clear()
                manager.placementConfigs.value.clear()
                // `loaded` is set to true before the maps are refilled and also for an empty list,
                // which leaves both maps empty.
                manager.loaded.update(true)
                if (result.isNotEmpty()) {
                    // Both maps are keyed by placement name, so with duplicate names the later
                    // entry overwrites the earlier one, while `load` below still runs once per
                    // list entry.
                    manager.placementIds.putAll(result.map { item -> Pair(item.placement, item.id) })
                    manager.placementConfigs.value.putAll(result.map { item -> Pair(item.placement, item) })
                    for (placement: AdPlacement in result) {
                        manager.load(placement)
                    }
                }
                Unit
            }

            // Prints one element of a collection, showing "(this Collection)" when the element is
            // the collection itself so its printing does not recurse forever.
            16 -> {
                (if (p1 === target) "(this Collection)" else p1.toString())
            }

            17 -> {
                // Kind 17 appends `p1` to the captured list and so lets this object serve as a
                // per-item collector.
                val result: String = p1 as String
                (target as ArrayList<String>).add(result)
                Unit
            }

            18 -> {
                // Kind 18 ignores `p1` and returns whatever the captured lambda returns.
                val result: () -> Any? = target as () -> Any?
                result.invoke()
            }

            20 -> {
                val result: List<*> = p1 as List<*>
                // Reading `.value` on the fragment's lazy controller creates it if needed before
                // the book ids are set.
                val sixController: DialogSixController = (target as ActionPopupFragment).dialogSixController.value
                sixController.setBookIds(result as List<Int>)
                Unit
            }

            else -> target
        }
    }
}

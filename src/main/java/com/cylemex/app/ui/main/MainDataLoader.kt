/*
 * Routes one value into MainViewModel's subjects, and mode decides how the untyped argument is
 * cast. Modes 0 and 2 fill listSubject, mode 1 fills dataSubject and mode 3 fills eventSubject.
 * Any other mode starts a badge fetch, and a mode-1 loader hands its success to dataSubject.
 */
package com.cylemex.app.ui.main

import me.ApiService as UserApi
import com.elritix.data.MappingFunction
import com.elritix.data.UserStore
import model.BadgeData
import app.model.ChannelItem
import app.model.DiscoverChannelList
import app.state.CollectLoadResult

class MainDataLoader(
    val viewModel: MainViewModel,
    val mode: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        return when (mode) {
            0 -> {
                val channels = p1 as DiscoverChannelList
                // Home always comes first, so channels [a, b] become [home, a, b].
                val list = mutableListOf<ChannelItem>().apply {
                    add(ChannelItem("home", "Home"))
                    addAll(channels.channels)
                }
                viewModel.listSubject.onNext(list)
            }
            1 -> {
                val data = p1 as BadgeData
                viewModel.dataSubject.onNext(data)
            }
            2 -> {
                val error = p1 as Throwable
                // On failure the tab list falls back to Home alone.
                viewModel.listSubject.onNext(listOf(ChannelItem("home", "Home")))
            }
            3 -> {
                val result = p1 as CollectLoadResult<*>
                viewModel.eventSubject.onNext(result)
            }
            else -> {
                p1 as Unit
                // Fetch the user badge and pass it on to dataSubject
                val userApi = (viewModel.userRepository.coreStore as UserStore).remote.service as UserApi
                // A null mapping result throws inside map and becomes an error. onErrorComplete
                // drops that error, so the returned Completable completes either way.
                val mapped = userApi.getUserCenterNotificationV3().map { MappingFunction(3).invoke(it)!! }
                val published = mapped.doOnSuccess(FunctionAdapter(4, MainDataLoader(viewModel, 1)))
                published.ignoreElement().onErrorComplete()
            }
        }
    }
}

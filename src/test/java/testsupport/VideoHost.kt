package testsupport

import videoserver.VideoServer

/** The short-play SDK's video service stand-in on loopback for the whole run, the SDK pointed at it. */
object VideoHost {
    val server: VideoServer by lazy { VideoServer().start().useForSdk() }

    /** The service emptied, and the SDK pointed at it. */
    fun fresh(): VideoServer = server.also { it.reset() }

    /** Stores dramas [ids] of one [category] (id, name), numbered titles "<name> <id>". */
    fun dramas(category: VideoServer.Category, ids: LongRange, episodes: Int = 10) =
        ids.map { server.addDrama(VideoServer.Drama(it, "${category.name} $it", listOf(category), episodes, it % 2 == 0L)) }
}

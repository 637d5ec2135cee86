// Parked from com/cylemex/app/ui/feedback/user/UserFeedBackViewModel.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import app.domain.ComponentResource
import app.domain.EmptyResult
import app.domain.EndState
import app.domain.ErrorDetail
            ((repository.store as UserStore).remote.api as ApiService).getUserFeeds(offset, 15)
            .map { models -> models.map { it.convert() } }
                    Single.error<List<FeedUser>>(ErrorResolver.resolve(error))
            .onErrorReturn { error -> ComponentResource<List<FeedUser>>(ErrorDetail(error), null) }

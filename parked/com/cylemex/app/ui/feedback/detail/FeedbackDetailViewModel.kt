// Parked from com/cylemex/app/ui/feedback/detail/FeedbackDetailViewModel.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import com.elritix.data.RemoteDataSource
import com.elritix.data.toDomain
        val api = (repository.remote as RemoteDataSource).client.api as ApiService
        disposables.add(api.getFeedDetail(feedId)
                .map { models -> models.map { it.toDomain() } }

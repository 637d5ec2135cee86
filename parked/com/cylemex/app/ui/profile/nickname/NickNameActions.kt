// Parked from com/cylemex/app/ui/profile/nickname/NickNameActions.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import adapters.FunctionAdapter
import com.elritix.data.DataFunctionAdapter
import com.elritix.data.DataFunctions
import com.elritix.data.DataStore
import model.UserDetail
import model.VipInfo
class NickNameActions(private val viewModel: NickNameViewModel, private val type: Int) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
              val apiError: ResolvedErrorException = ApiErrorParser.resolve(input as Throwable)
              val apiError: ResolvedErrorException = ApiErrorParser.resolve(input as Throwable)
              val remoteSource = (repository.store as DataStore).remote
              val saved = io.reactivex.internal.operators.completable.c_2(request, 2)
                  .b(SearchHintRunnable(2, repository, nick))
              val composed = io.reactivex.internal.operators.completable.d(
                  saved,
                  FunctionAdapter(DataFunctions(9), 2),
                  1
              )
              val reported = io.reactivex.internal.operators.completable.f_2(
                  composed.b(NickNameCompleteActions(viewModel, 0)),
                  RxFunctionWrapper(NickNameActions(viewModel, 1), 2),
                  io.reactivex.internal.functions.b_2.c
              )
              io.reactivex.internal.operators.completable.c_2(reported, 3)
              viewModel.detailSubject.onNext(input as UserDetail)
              val remoteSource = (repository.store as DataStore).remote
              val mediaType = okhttp3.t_2.i("multipart/form-data")
              val body = okhttp3.g0_2(mediaType, file, 0)
              val part = okhttp3.t_2.d("avatar", file.name, body)
              val saved = io.reactivex.internal.operators.single.c_2(
                  request,
                  DataFunctionAdapter(RepositoryActions(repository, 1), 6),
                  1
              )
              val composed = io.reactivex.internal.operators.single.d(
                  saved,
                  FunctionAdapter(DataFunctions(10), 4),
                  1
              )
              val completed = io.reactivex.internal.operators.completable.c_2(composed, 2)
                  .b(NickNameCompleteActions(viewModel, 1))
              val reported = io.reactivex.internal.operators.completable.f_2(
                  completed,
                  RxFunctionWrapper(NickNameActions(viewModel, 2), 3),
                  io.reactivex.internal.functions.b_2.c
              )
              io.reactivex.internal.operators.completable.c_2(reported, 3)

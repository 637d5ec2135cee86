package com.cylemex.app.ui.profile.nickname

import adapters.FunctionAdapter
import me.ApiService
import com.cylemex.app.ui.search.hint.SearchHintRunnable
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.data.DataFunctionAdapter
import com.elritix.data.DataFunctions
import com.elritix.data.DataStore
import com.elritix.data.RepositoryActions
import app.profile.ApiErrorResult
import model.UserDetail
import model.VipInfo
import app.common.ApiErrorParser
import java.io.File

/**
 * One callback dispatched on type: 0 VIP info, 1 and 2 error reporting, 3 nickname update, 4 list,
 * 5 user detail. Any other value, including the 6 passed by the view model, runs the avatar
 * upload. Every branch casts input, so a value of the wrong kind throws ClassCastException.
 */
class NickNameActions(private val viewModel: NickNameViewModel, private val type: Int) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
      return  when(type){
          0->{
              viewModel.userInfoSubject.onNext(input as VipInfo)
          }
          1->{
              // Types 1 and 2 behave the same. 1 is wired to nickname failures and 2 to avatar
              // failures, and both reduce the throwable to one code and desc pair on errorSubject.
              val apiError: ResolvedErrorException = ApiErrorParser.resolve(input as Throwable)
              viewModel.errorSubject.onNext(
                  ApiErrorResult(
                      apiError.code,
                      apiError.desc
                  )
              )
          }
          2->{
              val apiError: ResolvedErrorException = ApiErrorParser.resolve(input as Throwable)
              viewModel.errorSubject.onNext(
                  ApiErrorResult(
                      apiError.code,
                      apiError.desc
                  )
              )
          }
          3->{
              // Sends the new nickname to the server
              val nick = input as String
              val repository = viewModel.repository
              val remoteSource = (repository.store as DataStore).remote
              val request = (remoteSource.api as ApiService).updateNickname(nick)
              val saved = io.reactivex.internal.operators.completable.c_2(request, 2)
                  .b(SearchHintRunnable(2, repository, nick))
              val composed = io.reactivex.internal.operators.completable.d(
                  saved,
                  FunctionAdapter(DataFunctions(9), 2),
                  1
              )
              // Update failures are handed to type 1, which posts them to errorSubject, where the
              // fragment shows them as a toast.
              val reported = io.reactivex.internal.operators.completable.f_2(
                  composed.b(NickNameCompleteActions(viewModel, 0)),
                  RxFunctionWrapper(NickNameActions(viewModel, 1), 2),
                  io.reactivex.internal.functions.b_2.c
              )
              io.reactivex.internal.operators.completable.c_2(reported, 3)
          }
          4->{
              viewModel.listSubject.onNext(input as List<*>)
          }
          5->{
              viewModel.detailSubject.onNext(input as UserDetail)
          }
          else->{
              // Uploads the avatar file as a multipart form part
              val file = input as File
              val repository = viewModel.repository
              val remoteSource = (repository.store as DataStore).remote
              val mediaType = okhttp3.t_2.i("multipart/form-data")
              val body = okhttp3.g0_2(mediaType, file, 0)
              // The part carries the local file's own name, not a fixed one.
              val part = okhttp3.t_2.d("avatar", file.name, body)
              val request = (remoteSource.api as ApiService).uploadAvatar(part)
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
              // Upload failures go through type 2, which also ends in errorSubject.
              val reported = io.reactivex.internal.operators.completable.f_2(
                  completed,
                  RxFunctionWrapper(NickNameActions(viewModel, 2), 3),
                  io.reactivex.internal.functions.b_2.c
              )
              io.reactivex.internal.operators.completable.c_2(reported, 3)
          }
      }
    }
}

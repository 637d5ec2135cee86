/*
 * Routes one step of the nickname and avatar screen's data flow by a numeric type code. Codes 0, 4
 * and 5 push the input into the matching NickNameViewModel subject, and codes 1 and 2 turn a
 * Throwable into an ApiErrorResult on errorSubject. Code 3 and every other code build Completables
 * that call ApiService to save a nickname or upload an avatar. They then report failure by calling
 * this class again with code 1 or 2.
 */
package com.cylemex.app.ui.profile.nickname

import app.core.ErrorResolver
import io.reactivex.Completable
import io.reactivex.Single
import me.ApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.cylemex.app.ui.search.hint.SearchHintRunnable
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.data.RepositoryActions
import com.elritix.data.UserStore
import app.profile.ApiErrorResult
import app.model.EmailInfo
import app.model.VipInfo
import app.common.ApiErrorParser
import java.io.File

/**
 * Returns Unit for the subject-pushing codes and a Completable for code 3 and the else branch,
 * which callers cast; the input cast throws ClassCastException when the type code and input kind
 * disagree.
 */
class NickNameActions(private val viewModel: NickNameViewModel, private val type: Int) : Function1<Any?, Any> {
    override fun invoke(input: Any?): Any {
      return  when(type){
          0->{
              viewModel.userInfoSubject.onNext(input as VipInfo)
          }
          1->{
              val apiError: ResolvedErrorException = ApiErrorParser.parse(input as Throwable)
              viewModel.errorSubject.onNext(
                  ApiErrorResult(
                      apiError.code,
                      apiError.desc
                  )
              )
          }
          2->{
              // Identical to code 1; the avatar upload reports its errors through this code and
              // the nickname save through code 1.
              val apiError: ResolvedErrorException = ApiErrorParser.parse(input as Throwable)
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
              val remoteSource = (repository.store as UserStore).userApi
              val request = (remoteSource.api as ApiService).updateNickname(nick)
              // ignoreElement drops the response value; the search-hint step runs before error
              // mapping, so a failure thrown there is resolved and reported like a request error.
              val saved = request.ignoreElement()
                  .doOnComplete { SearchHintRunnable(2, repository, nick).run() }
              val composed = saved.onErrorResumeNext(io.reactivex.functions.Function<Throwable, Completable> { e -> Completable.error(ErrorResolver.resolveError(e)) })
              val reported = composed.doOnComplete(NickNameCompleteActions(viewModel, 0))
                  .doOnError { NickNameActions(viewModel, 1).invoke(it) }
              // Swallowing the already reported error lets this Completable complete, so the view
              // model's flatMapCompletable over nickname inputs keeps running after a failed save.
              reported.onErrorComplete()
          }
          4->{
              viewModel.listSubject.onNext(input as List<*>)
          }
          5->{
              viewModel.detailSubject.onNext(input as EmailInfo)
          }
          else->{
              // Uploads the avatar file as a multipart form part
              val file = input as File
              val repository = viewModel.repository
              val remoteSource = (repository.store as UserStore).userApi
              val mediaType = "multipart/form-data".toMediaType()
              val body = file.asRequestBody(mediaType)
              val part = MultipartBody.Part.createFormData("avatar", file.name, body)
              val request = (remoteSource.api as ApiService).uploadAvatar(part)
              val saved = request.doOnSuccess { RepositoryActions(repository, 1).invoke(it) }
              // Placed after doOnSuccess, so an error thrown by RepositoryActions is also resolved
              // and reported with code 2.
              val composed = saved.onErrorResumeNext { e: Throwable -> Single.error(ErrorResolver.resolveError(e)) }
              val completed = composed.ignoreElement()
                  .doOnComplete(NickNameCompleteActions(viewModel, 1))
              val reported = completed.doOnError { NickNameActions(viewModel, 2).invoke(it) }
              reported.onErrorComplete()
          }
      }
    }
}

/*
 * Sends a user's text, optional contact info and optional image as a multipart request, then
 * publishes the outcome through a behavior subject that the screen observes. The call is an RxJava
 * Single: the raw response is mapped, and errors are swapped for resolved errors and mapped again.
 * Any failure still left becomes a result that holds both an error detail and an
 * EmailRequestResult built from the same code and description. Each subscription is added to a
 * composite container that is disposed when the view model is cleared.
 */
package com.cylemex.app.ui.web

import app.core.ErrorResolver
import app.model.EmailRequestResult
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import me.ApiService
import state.CollectLoadResult
import state.ErrorDetail
import androidx.lifecycle.ViewModel
import com.cylemex.app.MultiMapper
import com.elritix.data.CoreStoreWrapper
import io.reactivex.disposables.CompositeDisposable as a_2
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.data.AppDataProvider

class ContentUploadViewModel : ViewModel() {
    private val disposables = a_2()
    private val repository = CoreStoreWrapper(AppDataProvider.store, 1)
    /**
     * A BehaviorSubject replays its latest result to a new subscriber, so an observer that
     * attaches after the upload finishes still receives it.
     */
    val resultSubject = BehaviorSubject.create<CollectLoadResult<EmailRequestResult>>()

    override fun onCleared() {
        // Disposing cancels any upload still in flight, so its result is never pushed after the
        // view model is gone.
        disposables.dispose()
    }

    // Uploads the text with an optional photo attachment
    fun sendMessage(content: String,contactInfo : String?, image : File?) {
        val remote = AppDataProvider.store.userApi
        // With no image, the photo part is null and the request carries only the text and contact
        // fields.
        val photo = if (image != null) {
            MultipartBody.Part.createFormData("photo", image.name, image.asRequestBody("multipart/form-data".toMediaType()))
        } else {
            null
        }
        val request = (remote.api as ApiService).reportError(content.toRequestBody("text/plain".toMediaType()), contactInfo, photo)
        val mapped = request.map { MultiMapper(21).invoke(it) }
        // Errors from the request or the first mapping are replaced here by ErrorResolver's
        // resolved error before the second mapping step.
        val resolved = mapped.onErrorResumeNext { e: Throwable -> Single.error(ErrorResolver.resolveError(e)) }
        val converted = resolved.map { MultiMapper(12).invoke(it) }
        // A failure carries the server's message too: the dialog toasts the message of every result.
        val handled = converted.onErrorReturn { e -> ErrorResolver.resolveError(e).let { CollectLoadResult<Any?>(ErrorDetail(it.code, it.desc), EmailRequestResult(it.code, it.desc)) } }
        // The result is only delivered through doOnSuccess; because onErrorReturn runs upstream,
        // failures reach the subject as ordinary results.
        val disposable = handled.doOnSuccess { resultSubject.onNext(it as CollectLoadResult<EmailRequestResult>) }.subscribe()
        disposables.add(disposable)
    }
}

package com.cylemex.app.ui.feedback.submit

import androidx.lifecycle.ViewModel
import com.elritix.data.MemoryLruCache
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.core.ErrorResolver
import app.model.EmailRequestResult
import com.cylemex.app.MultiMapper
import com.elritix.data.UserStore
import me.ApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class SubmitFeedBackViewModel(val repository: MemoryLruCache): ViewModel() {
    private val disposables = CompositeDisposable()
    /**
     * Emits to whoever subscribes at that moment. Nothing is replayed to later subscribers.
     */
    internal val subject = PublishSubject.create<EmailRequestResult>()

    /**
     * Sends a feedback (feedId 0) or a reply to feedback feedId: the text, the Android release,
     * the JPEG images and the type. The server's answer, or the error's code and message, goes to
     * subject.
     */
    fun submit(content: String, system: String, images: List<ByteArray>, type: Int, feedId: Int) {
        val api = (repository.store as UserStore).userApi.api as ApiService
        val parts = images.mapIndexed { index, bytes ->
            MultipartBody.Part.createFormData("images[]", "feedback_$index.jpg", bytes.toRequestBody("image/jpeg".toMediaType()))
        }
        disposables.add(
            api.submitFeedback(content.toRequestBody("text/plain".toMediaType()), feedId, type, system, parts)
                .map { MultiMapper(21).invoke(it) as EmailRequestResult }
                .onErrorReturn { e -> ErrorResolver.resolveError(e).let { EmailRequestResult(it.code, it.desc) } }
                .subscribe { result -> subject.onNext(result) }
        )
    }
    override fun onCleared() {
        // Ends any subscriptions this view model holds when it is cleared.
        disposables.dispose()
    }
}

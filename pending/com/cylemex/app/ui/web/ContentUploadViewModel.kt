package com.cylemex.app.ui.web

import app.login.DelegatingHandler
import androidx.lifecycle.ViewModel
import app.callbacks.CallbackDispatcher2
import com.cylemex.app.MultiMapper
import com.cylemex.app.ui.settings.account.DelegatingCallback
import com.elritix.data.CoreStoreWrapper
import com.elritix.data.LambdaAdapter
import com.elritix.data.MappingFunction
import com.elritix.data.MappingFunction2
import io.reactivex.disposables.a_2
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.data.AppDataProvider

class ContentUploadViewModel : ViewModel() {
    private val disposables = a_2()
    private val repository = CoreStoreWrapper(AppDataProvider.store, 1)
    val resultSubject = com.mbridge.msdk.advanced.manager.e.h("create(...)")

    override fun onCleared() {
        disposables.e()
    }

    // Uploads the text with an optional photo attachment
    fun sendMessage(content: String,contactInfo : String?, image : File?) {
        val remote = repository.store.remoteSource
        // The form field is named "photo" and uses the file's own name; without an image, null is
        // passed.
        val photo = if (image != null) {
            MultipartBody.Part.createFormData("photo", image.name, image.asRequestBody("multipart/form-data".toMediaType()))
        } else {
            null
        }
        // Content is sent as a text/plain body; contactInfo is passed as given and may be null.
        val request = remote.api.postMessage(content.toRequestBody("text/plain".toMediaType()), contactInfo, photo)
        val mapped = io.reactivex.internal.operators.single.d(request, LambdaAdapter(9, MappingFunction(12)), 2)
        val resolved = io.reactivex.internal.operators.single.d(mapped, DelegatingHandler(MappingFunction2(10), 4), 1)
        val converted = io.reactivex.internal.operators.single.d(resolved, DelegatingCallback(MultiMapper(12), 2), 2)
        val handled = io.reactivex.internal.operators.single.d(converted, com.google.firebase.concurrent.j_2(25), 3)
        val disposable = io.reactivex.internal.operators.single.c_2(handled, DelegatingCallback(CallbackDispatcher2(this, 8), 3), 1).b()
        // The upload's subscription is collected here along with the others for this ViewModel.
        disposables.b(disposable)
    }
}

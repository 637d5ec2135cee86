/*
 * Runs one of several blocking jobs, chosen by type, against an untyped target, on whatever thread
 * runs the Action. Type 0 turns the fragment's picked images into JPEG bytes and sends them with
 * the feedback text. The other types clear search hints, push a settings state event, report an ad
 * conversion, cancel an account deletion or dispose an observer. The target must match the type,
 * or the cast throws.
 */
package com.cylemex.app.ui.feedback.submit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import com.cylemex.app.ui.search.hint.SearchHintViewModel
import com.cylemex.app.ui.settings.SettingsViewModel
import com.elritix.data.AccountMigrationRepository
import com.elritix.data.CoreStoreWrapper
import io.reactivex.functions.Action
import io.reactivex.internal.observers.LambdaObserver
import java.io.ByteArrayOutputStream

class SubmitTask(
    private val target: Any,
    private val type: Int
) : Action {
    override fun run() {
        when(type){
            0 -> {
                (target as SubmitFeedBackFragment).apply {
                    // Only FeedBackImageItem entries are read, so the adapter's header entry is
                    // not uploaded. An image that fails to decode becomes an empty byte array
                    // rather than being dropped.
                    val submitBitmaps = imageAdapter.data.filterIsInstance<FeedBackImageItem>()
                        .map {
                            requireContext().contentResolver.openInputStream(it.imgUri).use { stream ->
                                BitmapFactory.decodeStream(stream)?.let { bitmap ->
                                    ByteArrayOutputStream().use { byteArrayOutputStream ->
                                        // Lower the JPEG quality step by step until the image is at most 50 KB
                                        var quality = 90
                                        bitmap.compress(
                                            Bitmap.CompressFormat.JPEG,
                                            quality,
                                            byteArrayOutputStream
                                        )
                                        // Because of integer division, the loop stops once the
                                        // output is under 52,224 bytes. Quality steps from 90 and
                                        // 80 down to 20; at 10 it compresses once more and stops
                                        // whatever the size.
                                        while (byteArrayOutputStream.toByteArray().size / 1024 > 50) {
                                            byteArrayOutputStream.reset()
                                            quality -= 10
                                            if (quality <= 10) {
                                                bitmap.compress(
                                                    Bitmap.CompressFormat.JPEG,
                                                    quality,
                                                    byteArrayOutputStream
                                                )
                                                break
                                            }
                                            bitmap.compress(
                                                Bitmap.CompressFormat.JPEG,
                                                quality,
                                                byteArrayOutputStream
                                            )
                                        }
                                        byteArrayOutputStream.toByteArray()
                                    }
                                } ?: ByteArray(0)
                            }
                        }
                    // The feed id is sent only for replies, and new feedback sends 0 instead.
                    viewModel.submit(
                        binding!!.editInput.text.toString().trim(),
                        Build.VERSION.RELEASE,
                        ArrayList(submitBitmaps),
                        feedType,
                        if (isReply) feedId else 0
                    )

                }

            }
            1 -> {
                (target as SearchHintViewModel).apply {
                    repository.dao.deleteAll()
                }
            }
            2 -> (target as SettingsViewModel).stateSubject.onNext(Any())
            // Reports the fixed event name report_ad_convert through the wrapped core store.
            3 -> (target as CoreStoreWrapper).coreStore.report(
                "report_ad_convert"
            )
            4 -> (target as AccountMigrationRepository).coreStore.cancelDelete()
            else ->{
                (target as LambdaObserver<*>).dispose()
            }
        }
    }
}

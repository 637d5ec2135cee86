package json

import com.squareup.moshi.Moshi

/** Hands out the app's shared Moshi (AppComponent). */
interface JsonProvider {
    fun getMoshi(): Moshi

    fun moshi(): Moshi = getMoshi()
}

/*
 * Rebuilds objects from an Android Parcel and allocates typed arrays for thirty parcelable kinds,
 * with the kind fixed by the constructor argument a. Both newArray and createFromParcel switch on
 * the same a. Values 0 through 28 pick the listed types, and any other value, negatives included,
 * picks the flexbox LayoutParams. Some branches hand the parcel to the target type's own Parcel
 * constructor. Others read primitives in a fixed order, or walk a stream of tagged fields through
 * helpers on c_2 until a bound taken from c_2.M. The only state an instance holds is a, and every
 * read starts at the parcel's current data position.
 */
package androidx.databinding

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

import com.bumptech.glide.c_2
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenClaims
import com.facebook.AuthenticationTokenHeader
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.Profile
import com.google.android.flexbox.FlexboxLayout.LayoutParams
import com.google.android.gms.ads.formats.AdManagerAdViewOptions
import com.google.android.gms.ads.formats.PublisherAdViewOptions
import com.google.android.gms.ads.internal.zzl
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.zzo
import com.google.android.gms.common.zzq
import com.google.android.gms.common.zzs
import com.linecorp.linesdk.auth.LineAuthenticationConfig
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginResult

/**
 * Shared [Parcelable.Creator] for several parcelable types; [a] selects the type that is created.
 */
class n_2(val a: Int) : Parcelable.Creator<Any> {
    /**
     * Builds a null-filled array of the element type that matches a, so size 3 with a equal to 13
     * gives three null ObservableInt slots; the index mapping must stay in step with
     * createFromParcel.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (a) {
            0 -> arrayOfNulls<ObservableParcelable<*>>(size)
            1 -> arrayOfNulls<AdManagerAdViewOptions>(size)
            2 -> arrayOfNulls<PublisherAdViewOptions>(size)
            3 -> arrayOfNulls<LineAuthenticationConfig>(size)
            4 -> arrayOfNulls<LineAuthenticationParams>(size)
            5 -> arrayOfNulls<LineLoginResult>(size)
            6 -> arrayOfNulls<ActivityResult>(size)
            7 -> arrayOfNulls<IntentSenderRequest>(size)
            8 -> arrayOfNulls<ObservableBoolean>(size)
            9 -> arrayOfNulls<ObservableByte>(size)
            10 -> arrayOfNulls<ObservableChar>(size)
            11 -> arrayOfNulls<ObservableDouble>(size)
            12 -> arrayOfNulls<ObservableFloat>(size)
            13 -> arrayOfNulls<ObservableInt>(size)
            14 -> arrayOfNulls<ObservableLong>(size)
            15 -> arrayOfNulls<ObservableShort>(size)
            16 -> arrayOfNulls<zzl>(size)
            17 -> arrayOfNulls<ConnectionResult>(size)
            18 -> arrayOfNulls<Feature>(size)
            19 -> arrayOfNulls<zzo>(size)
            20 -> arrayOfNulls<zzq>(size)
            21 -> arrayOfNulls<zzs>(size)
            22 -> arrayOfNulls<AccessToken>(size)
            23 -> arrayOfNulls<AuthenticationToken>(size)
            24 -> arrayOfNulls<AuthenticationTokenClaims>(size)
            25 -> arrayOfNulls<AuthenticationTokenHeader>(size)
            26 -> arrayOfNulls<FacebookRequestError>(size)
            27 -> arrayOfNulls<GraphRequest.ParcelableResourceWithMimeType<*>>(size)
            28 -> arrayOfNulls<Profile>(size)
            else -> arrayOfNulls<LayoutParams>(size)
        }
    }

    /**
     * Every branch consumes values from the current data position in the exact order they were
     * written, so changing the read order or count of any branch shifts all later reads in the
     * parcel.
     */
    override fun createFromParcel(p: Parcel): Any {
        when (a) {
            0 -> {
                // The wrapped value is loaded with this class's own class loader and may come back
                // null; it is wrapped as is rather than rejected.
                val parcelable: Parcelable? = p.readParcelable<Parcelable>(
                    n_2::class.java.classLoader
                )
                return ObservableParcelable<Parcelable?>(parcelable)
            }
            1 -> {
                // The value returned here bounds the loop below: tagged fields are read only while
                // the data position is below it.
                val validate = c_2.M(p)
                var testing = false
                while (p.dataPosition() < validate) {
                    val id = p.readInt()
                    when (id.toChar()) {
                        '\u0001' -> {
                            // Because assignment happens inside the loop, a repeated tag
                            // overwrites the earlier value, and a missing tag leaves testing
                            // false.
                            testing = c_2.A(p, id)
                        }
                        else -> c_2.K(p, id)
                    }
                }
                // Called once with the same bound after the loop ends, whatever tags were seen or
                // skipped.
                c_2.u(p, validate)
                return AdManagerAdViewOptions(testing)
            }
            2 -> {
                var validate = c_2.M(p)
                var multipleAdSizes: IBinder? = null
                var customClickHandler: IBinder? = null
                var manualImpressionsEnabled = false
                // Tags 1 to 3 fill the three fields, and any other tag goes to c_2.K with its id
                // instead of stopping the loop.
                while (p.dataPosition() < validate) {
                    val id = p.readInt()
                    when (id.toChar()) {
                        '\u0001' -> manualImpressionsEnabled = c_2.A(p, id)
                        '\u0002' -> {
                            multipleAdSizes = c_2.D(p, id)
                        }
                        '\u0003' -> {
                            customClickHandler = c_2.D(p, id)
                        }
                        else -> c_2.K(p, id)
                    }
                }
                c_2.u(p, validate)
                // The constructor takes the flag first, even though tag 1 may appear anywhere in
                // the stream; unsent binders stay null.
                return PublisherAdViewOptions(
                    manualImpressionsEnabled,
                    multipleAdSizes,
                    customClickHandler
                )
            }
            3 -> {
                // Cases 3 to 5 hand the whole parcel to each type's own Parcel constructor, which
                // decides how much it reads.
                return LineAuthenticationConfig(p)
            }
            4 -> {
                return LineAuthenticationParams(p)
            }
            5 -> {
                return LineLoginResult(p)
            }
            6 -> {
                // The result code comes before the intent, which is the reverse of the
                // ActivityResult constructor's argument order.
                val resultCode = p.readInt()
                // An int presence marker comes before the intent: 0 yields a null intent, and any
                // other value, such as 1 or -1, makes Intent.CREATOR read one from the following
                // data.
                val data = if (p.readInt() == 0) null else Intent.CREATOR.createFromParcel(p)
                return ActivityResult(data, resultCode)
            }
            7 -> {
                // The not-null assertion throws a NullPointerException if the parcel holds a null
                // IntentSender, while the fill-in intent on the next line may be null.
                val intentSender = p.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                val fillInIntent = p.readParcelable<Intent>(Intent::class.java.classLoader)
                // The two flag ints are read mask first and then values, in the same order the
                // constructor takes them.
                val flagsMask = p.readInt()
                val flagsValues = p.readInt()
                return IntentSenderRequest(intentSender, fillInIntent, flagsMask, flagsValues)
            }
            8 -> {
                // Only an int equal to 1 gives true, so 0, 2 and -1 all give false.
                val value = p.readInt() == 1
                return ObservableBoolean(value)
            }
            9 -> {
                val value = p.readByte()
                return ObservableByte(value)
            }
            10 -> {
                // Only the low 16 bits survive, so 65 gives 'A' and 65601 also gives 'A'.
                val value = p.readInt().toChar()
                return ObservableChar(value)
            }
            11 -> {
                val value = p.readDouble()
                return ObservableDouble(value)
            }
            12 -> {
                val value = p.readFloat()
                return ObservableFloat(value)
            }
            13 -> {
                val value = p.readInt()
                return ObservableInt(value)
            }
            14 -> {
                val value = p.readLong()
                return ObservableLong(value)
            }
            15 -> {
                // toShort keeps the low 16 bits, so 65537 becomes 1 and 32768 becomes -32768.
                val value = p.readInt().toShort()
                return ObservableShort(value)
            }
            16 -> {
                // Tag 1 has no branch here and is skipped by c_2.K, while tags 2 through 10 fill
                // the nine fields below.
                var validate = c_2.M(p)
                var counting = false
                var enabled = false
                var resourceIdCounting = false
                var versionCounting = 0.0f
                var versionResourceIdCounting = 0
                var publisherAdReporting = false
                var securePayloadUploadEnabled = false
                var verifyWebViewConsentEnabled = false
                var identifier: String? = null
                while (p.dataPosition() < validate) {
                    val id = p.readInt()
                    when (id.toChar()) {
                        '\u0002' -> {
                            counting = c_2.A(p, id)
                        }
                        '\u0003' -> {
                            enabled = c_2.A(p, id)
                        }
                        '\u0004' -> {
                            identifier = c_2.m(p, id)
                        }
                        '\u0005' -> {
                            resourceIdCounting = c_2.A(p, id)
                        }
                        '\u0006' -> {
                            // Tag 6 is the only float in this record, read through c_2.C; tag 7 is
                            // its int partner, read through c_2.E.
                            versionCounting = c_2.C(p, id)
                        }
                        '\u0007' -> {
                            versionResourceIdCounting = c_2.E(p, id)
                        }
                        '\u0008' -> {
                            publisherAdReporting = c_2.A(p, id)
                        }
                        '\u0009' -> {
                            securePayloadUploadEnabled = c_2.A(p, id)
                        }
                        '\u000A' -> {
                            verifyWebViewConsentEnabled = c_2.A(p, id)
                        }
                        else -> c_2.K(p, id)
                    }
                }
                // The bound check runs before the object is built, so a problem with the bound
                // surfaces here and not in the constructor.
                c_2.u(p, validate)

                // Arguments are passed in the order of the local variables, not the tag order, so
                // identifier from tag 4 goes third.
                return zzl(
                    counting,
                    enabled,
                    identifier,
                    resourceIdCounting,
                    versionCounting,
                    versionResourceIdCounting,
                    publisherAdReporting,
                    securePayloadUploadEnabled,
                    verifyWebViewConsentEnabled
                )
            }
            17 -> {
                // Fields default to 0 and null when their tags are absent, so an empty stream
                // gives ConnectionResult(0, 0, null, null).
                var validate = c_2.M(p)
                var resolutionR: PendingIntent? = null
                var windowExtensions = 0
                var versionExtensions = 0
                var message: String? = null
                while (p.dataPosition() < validate) {
                    val id = p.readInt()
                    when (id.toChar()) {
                        '\u0001' -> versionExtensions = c_2.E(p, id)
                        '\u0002' -> windowExtensions = c_2.E(p, id)
                        '\u0003' -> {
                            // The PendingIntent is read through its CREATOR and cast back to a
                            // nullable PendingIntent.
                            resolutionR = c_2.l(
                                p,
                                id,
                                PendingIntent.CREATOR
                            ) as PendingIntent?
                        }
                        '\u0004' -> {
                            message = c_2.m(p, id)
                        }
                        else -> c_2.K(p, id)
                    }
                }
                c_2.u(p, validate)
                // Tag 1 feeds the first argument and tag 2 the second, even though their locals
                // are declared the other way round.
                return ConnectionResult(versionExtensions, windowExtensions, resolutionR, message)
            }
            18 -> {
                var validate = c_2.M(p)
                // A long field whose default is -1 rather than 0, so a Feature sent without tag 3
                // comes back with -1.
                var versionExtensions = -1L
                var name: String? = null
                var version3 = 0
                while (p.dataPosition() < validate) {
                    val id = p.readInt()
                    when (id.toChar()) {
                        '\u0001' -> {
                            name = c_2.m(p, id)
                        }
                        '\u0002' -> version3 = c_2.E(p, id)
                        '\u0003' -> versionExtensions = c_2.G(p, id)
                        else -> c_2.K(p, id)
                    }
                }
                c_2.u(p, validate)
                // The name from tag 1 goes first, then the int from tag 2, then the long from tag
                // 3.
                return Feature(name, version3, versionExtensions)
            }
            19 -> {
                var validate = c_2.M(p)
                var packageWide = false
                var forceCallingAppVerification = false
                var certDigest: IBinder? = null
                var validateMonikers = false
                var trustedOnly = false
                var allowWrappedHosts: String? = null
                while (p.dataPosition() < validate) {
                    val id = p.readInt()
                    when (id.toChar()) {
                        '\u0001' -> {
                            allowWrappedHosts = c_2.m(p, id)
                        }
                        '\u0002' -> {
                            packageWide = c_2.A(p, id)
                        }
                        '\u0003' -> {
                            forceCallingAppVerification = c_2.A(p, id)
                        }
                        '\u0004' -> {
                            certDigest = c_2.D(p, id)
                        }
                        '\u0005' -> {
                            validateMonikers = c_2.A(p, id)
                        }
                        '\u0006' -> {
                            trustedOnly = c_2.A(p, id)
                        }
                        else -> c_2.K(p, id)
                    }
                }
                c_2.u(p, validate)
                // The string from tag 1 leads the arguments, followed by the values of tags 2 to 6
                // in tag order.
                return zzo(
                    allowWrappedHosts,
                    packageWide,
                    forceCallingAppVerification,
                    certDigest,
                    validateMonikers,
                    trustedOnly
                )
            }
            20 -> {
                var validate = c_2.M(p)
                var allowed = false
                var versionExtensions = 0
                var name: String? = null
                var version3 = 0
                while (p.dataPosition() < validate) {
                    val id = p.readInt()
                    when (id.toChar()) {
                        '\u0001' -> allowed = c_2.A(p, id)
                        '\u0002' -> {
                            name = c_2.m(p, id)
                        }
                        '\u0003' -> version3 = c_2.E(p, id)
                        '\u0004' -> versionExtensions = c_2.E(p, id)
                        else -> c_2.K(p, id)
                    }
                }
                c_2.u(p, validate)
                // The constructor order differs from tag order: tag 3, tag 4, tag 2, then tag 1,
                // so an absent tag 1 gives false last.
                return zzq(version3, versionExtensions, name, allowed)
            }
            21 -> {
                var validate = c_2.M(p)
                var publicVersion = false
                var name: String? = null
                var label: IBinder? = null
                var targetVersion = false
                while (p.dataPosition() < validate) {
                    val id = p.readInt()
                    when (id.toChar()) {
                        '\u0001' -> {
                            name = c_2.m(p, id)
                        }
                        '\u0002' -> {
                            label = c_2.D(p, id)
                        }
                        '\u0003' -> publicVersion = c_2.A(p, id)
                        '\u0004' -> targetVersion = c_2.A(p, id)
                        else -> c_2.K(p, id)
                    }
                }
                c_2.u(p, validate)
                // The binder from tag 2 sits between the name and the two flags; absent tags leave
                // null or false.
                return zzs(name, label, publicVersion, targetVersion)
            }
            22 -> {
                // Cases 22 to 25 hand the whole parcel to each type's own Parcel constructor.
                return AccessToken(p)
            }
            23 -> {
                return AuthenticationToken(p)
            }
            24 -> {
                return AuthenticationTokenClaims(p)
            }
            25 -> {
                return AuthenticationTokenHeader(p)
            }
            26 -> {
                // Three ints and then four strings are read in this exact order, and any of the
                // strings may be null.
                val statusCode = p.readInt()
                val errorCode = p.readInt()
                val subErrorCode = p.readInt()
                val errorType = p.readString()
                val message = p.readString()
                val requestResultBody = p.readString()
                val requestResult = p.readString()
                // The last three constructor arguments are fixed as null, null and false and are
                // never read from the parcel.
                return FacebookRequestError(
                    statusCode, errorCode, subErrorCode, errorType, message,
                    requestResultBody, requestResult, null, null, false
                )
            }
            27 -> {
                // Delegates to the type's Parcel constructor, with the type parameter fixed as
                // Parcelable.
                return GraphRequest.ParcelableResourceWithMimeType<Parcelable>(p)
            }
            28 -> {
                return Profile(p)
            }
            else -> {
                // Reached for every a outside 0 to 28; it starts from width 0 and height 0, which
                // the last two reads replace.
                val result = LayoutParams(0, 0)
                // defaults, overwritten by the parcel values below
                result.n = 1
                result.u = 0.0f
                result.v = 1.0f
                result.w = -1
                result.x = -1.0f
                result.y = -1
                result.z = -1
                result.A = 16777215
                result.B = 16777215
                // Nine layout values are read as int, float, float, int, float, int, int, int,
                // int, and this float and int pattern must match the written data exactly.
                result.n = p.readInt()
                result.u = p.readFloat()
                result.v = p.readFloat()
                result.w = p.readInt()
                result.x = p.readFloat()
                result.y = p.readInt()
                result.z = p.readInt()
                result.A = p.readInt()
                result.B = p.readInt()
                // A single byte acts as the flag: any non-zero byte, such as 1 or -1, gives true.
                result.C = p.readByte().toInt() != 0
                // The four margins are read bottom, left, right, top, and height is read before
                // width, so swapping any pair would silently swap those values.
                result.bottomMargin = p.readInt()
                result.leftMargin = p.readInt()
                result.rightMargin = p.readInt()
                result.topMargin = p.readInt()
                result.height = p.readInt()
                result.width = p.readInt()
                return result
            }
        }
    }
}

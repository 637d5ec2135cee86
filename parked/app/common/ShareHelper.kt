// Parked, not compiled: code moved verbatim out of pending/app/common/ShareHelper.kt (first-commit lines as numbered below).
// Why: googleid token parsing (unserved identity library, app.googleid.GoogleIdProfile) and copies of androidx.core PathParser internals (PathDataNode's constructors are package-private); no app code calls them

// --- first-commit lines 38-96 ---

    @JvmStatic
    @Throws(GoogleIdTokenParsingException::class)
    fun parseGoogleIdToken(data: Bundle): GoogleIdProfile {
        try {
            // Any exception here, including a failed checkNotNull, is rethrown wrapped in
            // GoogleIdTokenParsingException.
            val id = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
            val idToken = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
            val displayName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
            val familyName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
            val givenName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
            var profilePictureUri: Uri? = null
            if ((Build.VERSION.SDK_INT
                        >= Build.VERSION_CODES.TIRAMISU)
            ) {
                // On API 33 and later the URI is read through a helper; older versions use the
                // untyped getParcelable.
                profilePictureUri = androidx.activity.s_2.l(data) as Uri?
            } else {
                profilePictureUri =
                    data.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI")
            }
            val phoneNumber = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")
            // Only id and idToken are required; the remaining fields may be null.
            checkNotNull(id)
            checkNotNull(idToken)
            return GoogleIdProfile(
                id,
                idToken, displayName, familyName, givenName, profilePictureUri,
                phoneNumber
            )
        } catch (e: Exception) {
            throw GoogleIdTokenParsingException(e)
        }
    }

    @JvmStatic
    fun parsePathData(pathData: String): Array<PathSegment> {
        var start = 0
        var end = 1
        val list: ArrayList<PathSegment> = ArrayList()
        while (end < pathData.length) {
            end = nextStart(pathData, end)
            var s: String = pathData.substring(start, end).trim { it <= ' ' }
            if (s.isNotEmpty()) {
                val `val` = getFloats(s)
                list.add(PathSegment(s[0], `val`))
            }
            start = end
            end++
        }
        // A lone command letter at the very end, as in "M1,2z", is never reached by the loop and
        // is added here with no numbers.
        if (end - start == 1 && start < pathData.length) {
            list.add(PathSegment(pathData[start], FloatArray(0)))
        }
        return list.toTypedArray()
    }

// --- first-commit lines 135-141 ---
    }

    @JvmStatic
    fun copyPathSegments(srcPathData: Array<PathSegment>): Array<PathSegment> {
        return Array(srcPathData.size) { i ->
            PathSegment(srcPathData[i])
        }

// --- first-commit lines 10-10 ---
import app.config.SharedHelper

// --- first-commit lines 11-11 ---
import app.googleid.GoogleIdProfile

// --- first-commit lines 12-12 ---
import app.graphics.PathSegment

// --- first-commit lines 27-27 ---
    var sharedHelper: SharedHelper? = null


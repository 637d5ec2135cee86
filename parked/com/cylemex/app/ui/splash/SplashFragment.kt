// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/splash/SplashFragment.kt (first-commit lines as numbered below).
// Why: import of an obfuscated Facebook helper that stood for RxBinding's clicks(); the fragment imports clicks() instead

// --- first-commit lines 10-10 ---
import com.facebook.appevents.k_2


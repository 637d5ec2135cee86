// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/splash/SplashAdListener.kt (first-commit lines as numbered below).
// Why: imports of Play services availability internals under invented names; the check uses GoogleApiAvailability

// --- first-commit lines 17-18 ---
import services.ServiceAvailability
import services.ServiceVersion


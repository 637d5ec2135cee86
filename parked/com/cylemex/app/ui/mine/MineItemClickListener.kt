// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/mine/MineItemClickListener.kt (first-commit lines as numbered below).
// Why: imports of an obfuscated GMS internal and a callback type the listener does not use

// --- first-commit lines 5-6 ---
import com.google.android.gms.measurement.internal.b0_2
import app.callback.ItemCallback


package shake

/**
 * Told by ShakeDetector about each acceleration reading above the shake threshold.
 */
fun interface OnShakeListener {
    fun onShake()
}

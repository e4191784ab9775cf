/*
 * A single method with no arguments, usable as a Kotlin lambda.
 */
package galbedex.lib.net.callback

/**
 * Tells that an operation has ended, whatever its outcome.
 */
fun interface Callback {
    fun onCallback()
}

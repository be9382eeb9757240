/** Stand-in for the Kotlin runtime's null checks (shrunk name). */
@file:JvmName("i")

package g5

/** Throws NullPointerException for null. */
fun c(value: Any?) {
    checkNotNull(value)
}

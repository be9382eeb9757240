/** Stand-in for the Kotlin runtime's string functions (shrunk name). */
@file:JvmName("o_2")

package o5

/** Whether text starts with prefix, ignoring case when asked. */
fun t(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)

/** Stand-in for the HTTP library's shared constants (shrunk name). */
@file:JvmName("b_2")

package B5

/** The empty byte array. */
@JvmField
val a_4 = byteArrayOf()

/** Stand-in for the Kotlin runtime's empty map (shrunk name). */
@file:JvmName("v_2")

package T4

@JvmField
val a: Map<Any?, Any?> = emptyMap()

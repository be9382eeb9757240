package app.prinovex

import android.view.View
import android.widget.ImageView

/** Shows or hides this view, turning the dropdown icon to match (180 when shown). */
fun View.toggleVisibility(dropdown: ImageView) {
    // Anything not VISIBLE counts as hidden, so INVISIBLE also turns into shown.
    val show = visibility != View.VISIBLE
    visibility = if (show) View.VISIBLE else View.GONE
    dropdown.rotation = if (show) 180f else 0f
}

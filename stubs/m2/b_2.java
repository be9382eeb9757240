package m2;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the view-binding library's lookup (shrunk name; the library is not served). */
public final class b_2 {
    /** The first view with that id below rootView (not rootView itself), or null. */
    public static View d(int id, View rootView) {
        if (rootView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) rootView;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = group.getChildAt(i).findViewById(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

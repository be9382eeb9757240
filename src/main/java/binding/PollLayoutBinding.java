/*
 * Wraps a poll layout whose root must be a LinearLayout, looking up the title, dropdown icon and
 * option list once, when bind is called. bind is the only way to build one. A root of another type
 * fails with ClassCastException, and an id absent from the layout leaves its field null, because
 * nothing here checks the lookups.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.course.R;

/** Binds the poll layout; its root is the poll container. */
public final class PollLayoutBinding {
    public final LinearLayout pollContainer;
    public final TextView pollTitle;
    public final ImageView pollDropdown;
    public final RecyclerView pollRecyclerView;

    private PollLayoutBinding(LinearLayout pollContainer) {
        this.pollContainer = pollContainer;
        pollTitle = pollContainer.findViewById(R.id.poll_title);
        pollDropdown = pollContainer.findViewById(R.id.poll_dropdown);
        pollRecyclerView = pollContainer.findViewById(R.id.poll_recycler_view);
    }

    public static PollLayoutBinding bind(View rootView) {
        return new PollLayoutBinding((LinearLayout) rootView);
    }
}

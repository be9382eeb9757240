/*
 * Inflates the leader_board layout with no parent, so its root stays detached until it is shown,
 * and finds the leaderboard list once. FolderCourseChatActivity creates one in onCreate and hands
 * it to its poll controller.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.course.R;

/** Binds the leaderboard layout, the content of the leaderboard dialog. */
public final class LeaderBoardBinding {
    private final View rootView;
    public final RecyclerView recyclerView;

    private LeaderBoardBinding(View rootView) {
        this.rootView = rootView;
        recyclerView = rootView.findViewById(R.id.leader_board_list);
    }

    public static LeaderBoardBinding inflate(LayoutInflater inflater) {
        return new LeaderBoardBinding(inflater.inflate(R.layout.leader_board, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}

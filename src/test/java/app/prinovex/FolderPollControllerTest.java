/*
 * Robolectric tests for the poll panel of FolderCourseChatActivity. Each test publishes a poll
 * into the in-memory ChatBackend singleton, launches the activity for that room and drives the UI
 * with row clicks, then checks both the row views and what the backend recorded. Launching and
 * every tap drain the main looper, so posted UI work has run before the assertions. Each test uses
 * its own room ids, so polls and votes kept in the shared backend object do not leak from one test
 * into another.
 */
package app.prinovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.course.R;

import backend.ChatBackend;

import com.appx.core.activity.FolderCourseChatActivity;
import com.appx.core.model.PrinoVexLeaderBoardModel;
import com.appx.core.viewmodel.FolderCourseChatRoomViewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FolderPollControllerTest {
    /**
     * Row positions and the backend's "optionN" keys both index this list, so 0 is Kinematics and
     * 2 is Waves.
     */
    private static final List<String> OPTIONS = List.of("Kinematics", "Optics", "Waves");

    /**
     * Every poll asks the same question with "Optics" as the answer and a 2000 ms vote-refresh
     * interval; status "1" opens the poll, and the closed-poll test passes "0".
     */
    private static void publish(String room, String type, String status, boolean privatePoll) {
        ChatBackend.INSTANCE.publishPoll(room, "Next topic?", OPTIONS, type, List.of("Optics"), status, privatePoll, 2000L);
    }

    /**
     * setup() runs the activity through create, start and resume, and idling afterwards lets the
     * poll it loads reach the views before the caller asserts.
     */
    private static FolderCourseChatActivity launch(String room) {
        FolderCourseChatActivity activity = Robolectric.buildActivity(FolderCourseChatActivity.class,
                new Intent().putExtra(FolderCourseChatActivity.CHAT_ROOM_ID, room)).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs only tasks already due; delayed work such as the timed count refresh needs idleFor to
     * move the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Assumes all three rows are laid out, so the child index equals the option index.
     */
    private static View row(FolderCourseChatActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.poll_recycler_view)).getChildAt(position);
    }

    private static void tap(FolderCourseChatActivity activity, int position) {
        row(activity, position).performClick();
        idle();
    }

    private static String share(FolderCourseChatActivity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.option_share)).getText().toString();
    }

    /**
     * voteCounts returns null for a room with no poll, and this call would then throw
     * NullPointerException.
     */
    private static Object votes(String room, int option) {
        return ChatBackend.INSTANCE.voteCounts(room).get("option" + option);
    }

    @Test
    public void singleChoicePollTakesOneVoteAndRestoresIt() {
        publish("single", "single_correct", "1", false);
        FolderCourseChatActivity activity = launch("single");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.poll_container).getVisibility());
        assertEquals("Next topic?", ((TextView) activity.findViewById(R.id.poll_title)).getText().toString());
        assertEquals("Waves", ((TextView) row(activity, 2).findViewById(R.id.option_text)).getText().toString());

        // Backend.vote for a single-choice poll would move the vote to option 2, so a saved choice
        // of [1] with zero votes on option 2 shows the second tap sent no vote.
        tap(activity, 1);
        tap(activity, 2);
        assertEquals(List.of(1L), ChatBackend.INSTANCE.savedChoice("single"));
        assertEquals(0L, votes("single", 2));

        // A fresh activity for the same room has to rebuild the selection from the backend's saved
        // choice.
        FolderCourseChatActivity relaunched = launch("single");
        assertTrue(row(relaunched, 1).isSelected());
        assertFalse(row(relaunched, 0).isSelected());
    }

    @Test
    public void multipleChoicePollMarksEveryVoteAndALaterSingleChoicePollIsSingle() {
        publish("multi", "multiple_correct", "1", false);
        FolderCourseChatActivity activity = launch("multi");
        tap(activity, 0);
        tap(activity, 2);
        assertTrue(row(activity, 0).isSelected());
        assertTrue(row(activity, 2).isSelected());
        assertEquals(List.of(0L, 2L), ChatBackend.INSTANCE.savedChoice("multi"));

        // Republishing replaces the room's poll with an empty choice list, and the new view model
        // pushes it into the existing controller without relaunching.
        publish("multi", "single_correct", "1", false);
        new FolderCourseChatRoomViewModel().getActivePoll(activity.pollController, "multi");
        idle();
        tap(activity, 0);
        tap(activity, 1);
        // Only [0] is saved, so the controller has switched to single-choice handling and ignores
        // the tap on option 1.
        assertEquals(List.of(0L), ChatBackend.INSTANCE.savedChoice("multi"));
    }

    @Test
    public void publicPollRefreshesCountsAndPrivatePollHidesThem() {
        publish("public", "multiple_correct", "1", false);
        FolderCourseChatActivity activity = launch("public");
        assertEquals("", share(activity, 1));
        tap(activity, 1);
        // One vote out of one gives 100%.
        assertEquals("100%", share(activity, 1));
        // The backend tracks a single user, so this adds option 0 to that user's choice: one vote
        // each on options 0 and 1.
        ChatBackend.INSTANCE.vote("public", List.of(0L), "multiple_correct");
        // Advancing the clock by the poll's 2000 ms interval lets the periodic refresh fetch the
        // new counts: 1 of 2 is 50%.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("50%", share(activity, 0));

        publish("private", "single_correct", "1", true);
        FolderCourseChatActivity privateRoom = launch("private");
        tap(privateRoom, 1);
        // Counts are pushed directly here, so the empty share shows the private flag hides them
        // rather than no refresh having run.
        privateRoom.pollController.updateVoteCounts(ChatBackend.INSTANCE.voteCounts("private"));
        idle();
        assertEquals("", share(privateRoom, 1));
    }

    @Test
    public void closedPollTakesNoVoteFromAUserWhoHasNotVoted() {
        publish("closed", "single_correct", "0", false);
        FolderCourseChatActivity activity = launch("closed");
        tap(activity, 1);
        assertEquals(List.of(), ChatBackend.INSTANCE.savedChoice("closed"));
    }

    @Test
    public void voteCountsWithABadValueAreSkipped() {
        publish("counts", "single_correct", "1", false);
        FolderCourseChatActivity activity = launch("counts");
        tap(activity, 0);
        // Map.of is immutable and holds Integer values, so it is copied into the HashMap the
        // controller takes; "x" stands where a number is expected.
        HashMap<String, Object> counts = new HashMap<>(Map.of("totalOptions", 3, "option0", 1, "option1", "x", "option2", 3));
        activity.pollController.updateVoteCounts(counts);
        idle();
        // 100% is what option 0 showed after the user's own vote (1 of 1); counting option 2's 3
        // votes would have given 1 of 4, 25%.
        assertEquals("100%", share(activity, 0));
    }

    @Test
    public void dropdownTogglesTheListAndTheTitleOnlyForSingleChoice() {
        publish("toggle", "single_correct", "1", false);
        FolderCourseChatActivity activity = launch("toggle");
        View list = activity.findViewById(R.id.poll_recycler_view);
        View dropdown = activity.findViewById(R.id.poll_dropdown);
        // Collapsing hides the list and rotates the arrow to 0; expanding restores 180.
        dropdown.performClick();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0f, dropdown.getRotation(), 0f);
        activity.findViewById(R.id.poll_title).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(180f, dropdown.getRotation(), 0f);

        publish("toggle-multi", "multiple_correct", "1", false);
        FolderCourseChatActivity multi = launch("toggle-multi");
        // On a multiple-choice poll a title click leaves the list visible.
        multi.findViewById(R.id.poll_title).performClick();
        assertEquals(View.VISIBLE, multi.findViewById(R.id.poll_recycler_view).getVisibility());
    }

    @Test
    public void leaderBoardShowsTenRowsInTwoColumns() {
        publish("board", "single_correct", "1", false);
        FolderCourseChatActivity activity = launch("board");
        activity.pollController.showLeaderBoard(new ArrayList<>(List.of(
                new PrinoVexLeaderBoardModel("Asha", 30), new PrinoVexLeaderBoardModel("Ravi", 20))));
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView board = dialog.findViewById(R.id.leader_board_list);
        assertNotNull(board);
        // Two entries still give ten rows, so the list is padded with blank rows.
        assertEquals(10, board.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) board.getLayoutManager()).getSpanCount());
        assertEquals("Asha", ((TextView) board.getChildAt(0).findViewById(R.id.leader_name)).getText().toString());
        assertEquals("Ravi", ((TextView) board.getChildAt(2).findViewById(R.id.leader_name)).getText().toString());
        // Entries sit at positions 0 and 2 with position 1 blank, so with two spans the ranked
        // names run down the first column.
        assertEquals("", ((TextView) board.getChildAt(1).findViewById(R.id.leader_name)).getText().toString());
    }
}

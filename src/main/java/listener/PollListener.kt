package listener

import com.appx.core.model.PrinoVexLeaderBoardModel

/** What the chat room's view model hands the poll controller. */
interface PollListener {
    fun showLeaderBoard(leaderBoardList: List<PrinoVexLeaderBoardModel>)

    /**
     * Counts arrive as a loosely typed map, which may be null.
     */
    fun updateVoteCounts(updateVoteCounts: HashMap<String, Any?>?)

    fun setActivePollData(activePollData: HashMap<String, Any?>?, isPollEnabled: Boolean)

    fun showPollOptions(selectedPollOptions: List<Long>)
}

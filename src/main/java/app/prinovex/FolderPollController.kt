/*
 * Drives a chat room's poll panel. It takes the active poll data and its config, lists the options
 * in a RecyclerView and sends the user's votes through the view model. When private polls are off,
 * it also refreshes vote counts on a repeating main-thread timer. setActivePollData stores the
 * data and asks the view model for saved selections, passing this controller as the PollListener.
 * showPollOptions builds one of two adapters, and applyPollConfig decides whether results are
 * hidden and whether the timer runs. updateVoteCounts and submitVote use whichever adapter
 * showPollOptions created. selectedOptions is shared state read by all of these, with -1 and -2
 * handled apart from real option indexes.
 */
package app.prinovex

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.appx.core.activity.FolderCourseChatActivity
import com.appx.core.adapter.LeaderBoardAdapter
import com.appx.core.adapter.PollOptionAdapter
import com.appx.core.model.PrinoVexLeaderBoardModel
import com.appx.core.model.PrinoVexOptionModel
import com.appx.core.utils.ListUtils
import com.appx.core.viewmodel.FolderCourseChatRoomViewModel

import binding.PollLayoutBinding
import databinding.LeaderBoardBinding

import listener.PollListener

class FolderPollController(
    private val activity: FolderCourseChatActivity,
    private val layoutBinding: PollLayoutBinding,
    private val leaderBoardBinding: LeaderBoardBinding,
    private val chatRoomViewModel: FolderCourseChatRoomViewModel,
    chatId: String
) : PollListener {

    /**
     * Sent with every view-model call so that saved options, votes and counts are tied to this
     * chat room.
     */
    private var chatRoomId: String = chatId
    private var totalVotes = 0L
    private var isMultipleChoice = false
    /**
     * Taken from the "pollConfig" entry of the active poll data. It controls poll status, private
     * mode and the refresh interval in applyPollConfig.
     */
    private var pollConfig: HashMap<String, Any?>? = null
    private var activePollData: HashMap<String, Any?>? = null
    private val leaderBoardDialog = Dialog(
        activity,
        2132083508
    ).apply { setContentView(leaderBoardBinding.root) }
    private lateinit var singleOptionPollAdapter: PollOptionAdapter
    private lateinit var multipleOptionsPollAdapter: PollOptionAdapter
    /**
     * Holds option indexes, or a single -1 or -2 marker placed at index 0 by showPollOptions and
     * applyPollConfig.
     */
    private var selectedOptions: ArrayList<Long> = arrayListOf()
    private var answerList: ArrayList<String>? = null
    private var pollType = "single_correct"
    /**
     * Delay in milliseconds between vote-count refreshes. The default is 5000, and
     * "updateVoteDuration" in the config can replace it.
     */
    private var updateVoteDuration = 5 * 1000L
    private var optionVotes: ArrayList<Long> = arrayListOf()
    /**
     * Starts true, so startVoteUpdates does nothing until applyPollConfig reads
     * "enablePrivatePoll" as false.
     */
    private var isPrivatePollEnabled: Boolean = true

    /**
     * The handler and runnable are created and cleared together. Both being null means no refresh
     * loop is scheduled.
     */
    private var handler: Handler? = null
    private var pollRunnable: Runnable? = null
    private var pollStatus: String = ""

    override fun showLeaderBoard(leaderBoardList: List<PrinoVexLeaderBoardModel>) {
        if (activity.isFinishing) return
        // The dialog is sized to 90% of the screen width, for example 1080 px gives 972 px, and
        // wraps its content in height.
        leaderBoardDialog.window!!.setLayout((activity.resources.displayMetrics.widthPixels * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        leaderBoardDialog.show()
        // The given list is padded in place with empty rows up to ten entries
        val mutableLeaderBoard = leaderBoardList as MutableList<PrinoVexLeaderBoardModel?>
        // If the list already holds ten or more entries, repeat gets a zero or negative count and
        // adds nothing. In the two-column grid, ten entries fill five rows.
        repeat(10 - mutableLeaderBoard.size) {
            mutableLeaderBoard.add(null)
        }
        val leaderBoardAdapter = LeaderBoardAdapter(mutableLeaderBoard, 2)
        leaderBoardBinding.recyclerView.layoutManager = GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
        leaderBoardBinding.recyclerView.adapter = leaderBoardAdapter
    }

    /**
     * Reads "totalOptions" and then keys option0, option1, and so on. For example, totalOptions 3
     * with counts 2, 5 and 1 gives totalVotes 8 and optionVotes [2, 5, 1]. Any parse failure, or
     * an adapter not yet built, is caught here.
     */
    override fun updateVoteCounts(updateVoteCounts: HashMap<String, Any?>?) {
        updateVoteCounts?.let {
            try {
                // The totals are reset on each call, so every update replaces the previous counts
                // instead of adding to them.
                totalVotes = 0
                optionVotes = arrayListOf()
                repeat(updateVoteCounts["totalOptions"].toString().toInt()) { i ->
                    totalVotes += updateVoteCounts["option$i"].toString().toLong()
                    optionVotes.add(updateVoteCounts["option$i"].toString().toLong())
                }
                if (isMultipleChoice)
                    multipleOptionsPollAdapter.setVoteCounts(totalVotes, optionVotes)
                else
                    singleOptionPollAdapter.setVoteCounts(totalVotes, optionVotes)
            } catch (e: Exception) {
                e.stackTrace
                C6.a_2.a()
            }
        }
    }

    override fun setActivePollData(activePollData: HashMap<String, Any?>?, isPollEnabled: Boolean) {
        this.activePollData = activePollData
        activePollData?.let { data ->
            pollConfig = data["pollConfig"] as HashMap<String, Any?>
            // The view model receives this controller as the listener for the saved selections of
            // this room.
            chatRoomViewModel.getSavedPollOptions(this, chatRoomId)
        }
    }

    override fun showPollOptions(selectedPollOptions: List<Long>) {
        // Saved selections replace the current list only when some exist, and the refresh loop
        // then starts if private polls are off.
        if (!ListUtils.isEmpty(selectedPollOptions)) {
            this@FolderPollController.selectedOptions = ArrayList(selectedPollOptions)
            startVoteUpdates()
        }
        with(layoutBinding) {
            try {
                // The poll itself sits under a nested "activePollData" key. If that key is
                // missing, the method returns before touching any view.
                val pollData = activePollData!!["activePollData"] as HashMap<String, Any?>? ?: return
                C6.a_2.a()
                val timestamp = pollData["createdAt"] as Long
                pollRecyclerView.layoutManager = LinearLayoutManager(activity)
                if (pollData["type"] != null) {
                    pollType = pollData["type"].toString()
                    // Any type other than "single_correct" is multiple choice.
                    isMultipleChoice = pollData["type"] != "single_correct"
                }
                // A new adapter is built on every call. The boolean passed to it is true only for
                // single-correct polls.
                if (isMultipleChoice) {
                    multipleOptionsPollAdapter = PollOptionAdapter(this@FolderPollController, false)
                    pollRecyclerView.adapter = multipleOptionsPollAdapter
                } else {
                    singleOptionPollAdapter = PollOptionAdapter(this@FolderPollController, true)
                    pollRecyclerView.adapter = singleOptionPollAdapter
                }
                pollContainer.visibility = View.VISIBLE
                // With no saved selection, -1 is put in first so that applyPollConfig sees a
                // marker at index 0.
                if (ListUtils.isEmpty(selectedOptions))
                    selectedOptions.add(-1)
                pollDropdown.rotation = 180f
                pollRecyclerView.visibility = View.VISIBLE
                pollData["question"]?.let {
                    pollTitle.text = pollData["question"].toString()
                }
                pollData["options"]?.let { options ->

                    answerList = (pollData["answer"] as List<String>?)?.let { ArrayList(it) }
                    val pollOptionsList = ArrayList((options as List<Any>).map { option ->
                        PrinoVexOptionModel(option, answerList)
                    })

                    if (!ListUtils.isEmpty(pollOptionsList)) {
                        if (isMultipleChoice)
                            multipleOptionsPollAdapter.setPollOptions(
                                pollOptionsList,
                                selectedOptions
                            )
                        else
                            singleOptionPollAdapter.setPollOptions(
                                pollOptionsList,
                                selectedOptions
                            )
                    }
                }

                // This runs after the adapters exist, because applyPollConfig calls into whichever
                // adapter matches isMultipleChoice.
                applyPollConfig()

                pollDropdown.setOnClickListener { pollRecyclerView.toggleVisibility(it as ImageView) }
                // Tapping the title toggles the list only for single-correct polls, while the
                // dropdown icon toggles it for every type.
                pollTitle.setOnClickListener {
                    if (pollType == "single_correct")
                        pollRecyclerView.toggleVisibility(pollDropdown)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                C6.a_2.a()
            }

        }
    }

    /**
     * The runnable fetches counts at once and then reposts itself after updateVoteDuration. The
     * null checks keep a second call from starting a parallel loop.
     */
    fun startVoteUpdates() {
        if (!isPrivatePollEnabled) {
            if (handler == null &&
                pollRunnable == null
            ) {
                handler = Handler(Looper.getMainLooper())
                pollRunnable = Runnable {
                    chatRoomViewModel.updateVoteCounts(this, chatRoomId)
                    // The delay is read at each repost, so a new duration from applyPollConfig
                    // applies from the next cycle.
                    handler?.postDelayed(pollRunnable!!, updateVoteDuration)
                }
                pollRunnable!!.run()
            }
        }
    }

    fun submitVote(optionIndex: String, optionText: String) {
        val selectedOptionIndexes = arrayListOf<Long>()
        val selectedOptionTexts = arrayListOf<String>()

        if (isMultipleChoice) {

            // Multiple choice keeps accumulating selections, all marked in the adapter, while only
            // the newest index and text are sent with this vote.
            selectedOptions.add(optionIndex.toLong())

            selectedOptionIndexes.add(optionIndex.toLong())
            selectedOptionTexts.add(optionText)
            multipleOptionsPollAdapter.selectedOptions = selectedOptions
            multipleOptionsPollAdapter.notifyDataSetChanged()
        } else {

            // In single choice the new index replaces any previous choice or marker at index 0, in
            // both the local list and the adapter's list.
            selectedOptions.clear()
            selectedOptions.add(0, optionIndex.toLong())

            selectedOptionIndexes.add(0, optionIndex.toLong())
            selectedOptionTexts.add(0, optionText)
            singleOptionPollAdapter.selectedOptions.set(0, optionIndex.toLong())
            singleOptionPollAdapter.notifyDataSetChanged()
        }
        chatRoomViewModel.updateVotes(
            chatRoomId,
            selectedOptionIndexes,
            selectedOptionTexts,
            answerList,
            pollType
        )
        // Counts start refreshing after the first vote, unless private polls are enabled.
        startVoteUpdates()
    }

    fun applyPollConfig() {
        pollConfig?.let { option ->
            if (!ListUtils.isEmpty(selectedOptions)) {
                if (option["pollStatus"] != null) {
                    // The poll status only rewrites a marker and never replaces a real vote.
                    // Status "1" (any case) gives -1, and any other value gives -2.
                    if (selectedOptions[0] == -1L || selectedOptions[0] == -2L) {
                        if (option["pollStatus"].toString().equals("1", ignoreCase = true)) {
                            selectedOptions.clear()
                            selectedOptions.add(0, -1)
                        } else {
                            selectedOptions.clear()
                            selectedOptions.add(0, -2)
                        }
                        if (isMultipleChoice)
                            multipleOptionsPollAdapter.updateSelectedOptions(selectedOptions)
                        else
                            singleOptionPollAdapter.updateSelectedOptions(selectedOptions)
                    }
                }
            }
            if (option["enablePrivatePoll"] != null) {
                isPrivatePollEnabled = option["enablePrivatePoll"] as Boolean
                // Private mode hides results and stops refreshing. Otherwise refreshing runs only
                // when index 0 holds a real option.
                if (isPrivatePollEnabled) {
                    if (isMultipleChoice)
                        multipleOptionsPollAdapter.hidePollResults()
                    else
                        singleOptionPollAdapter.hidePollResults()
                    stopVoteUpdates()
                } else {
                    if (!ListUtils.isEmpty(selectedOptions)) {
                        if (selectedOptions[0] != -1L && selectedOptions[0] != -2L)
                            startVoteUpdates()
                        else
                            stopVoteUpdates()
                    }
                }
            }
            if (option["updateVoteDuration"] != null)
                // This is assigned after the start or stop above, so a loop started in this call
                // uses the previous duration for its first delay.
                updateVoteDuration = option["updateVoteDuration"] as Long
        }
    }

    /**
     * Clearing both fields lets a later startVoteUpdates create a fresh handler and loop.
     */
    fun stopVoteUpdates() {
        if (handler != null && pollRunnable != null) {
            handler?.removeCallbacks(pollRunnable!!)
            handler?.removeCallbacksAndMessages(null)
        }
        handler = null
        pollRunnable = null
    }
}

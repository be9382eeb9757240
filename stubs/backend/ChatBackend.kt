package backend

/**
 * Stand-in for the course chat server (not available here), in memory: each room's active poll as
 * the course staff publish it, the votes on each option and this user's choice.
 */
object ChatBackend {
    private class Poll(val data: HashMap<String, Any?>, val config: HashMap<String, Any?>, val votes: LongArray) {
        val userChoice = arrayListOf<Long>()
    }

    private val polls = HashMap<String, Poll>()

    /** Makes this the room's active poll, with no votes yet; pollStatus "1" is open. */
    fun publishPoll(
        chatRoomId: String, question: String, options: List<String>, type: String, answer: List<String>?,
        pollStatus: String, enablePrivatePoll: Boolean, updateVoteDuration: Long
    ) {
        val data = hashMapOf<String, Any?>(
            "createdAt" to System.currentTimeMillis(), "type" to type, "question" to question,
            "options" to options, "answer" to answer
        )
        val config = hashMapOf<String, Any?>(
            "pollStatus" to pollStatus, "enablePrivatePoll" to enablePrivatePoll,
            "updateVoteDuration" to updateVoteDuration
        )
        polls[chatRoomId] = Poll(data, config, LongArray(options.size))
    }

    /** {"activePollData": the poll, "pollConfig": its settings}, or null when the room has none. */
    fun activePoll(chatRoomId: String): HashMap<String, Any?>? = polls[chatRoomId]?.let {
        hashMapOf("activePollData" to HashMap(it.data), "pollConfig" to HashMap(it.config))
    }

    fun savedChoice(chatRoomId: String): List<Long> = ArrayList(polls[chatRoomId]?.userChoice ?: emptyList())

    /** Counts this user's vote; a single-choice vote replaces the user's earlier one. */
    fun vote(chatRoomId: String, optionIndexes: List<Long>, pollType: String) {
        val poll = polls[chatRoomId] ?: return
        if (pollType == "single_correct") {
            poll.userChoice.forEach { poll.votes[it.toInt()]-- }
            poll.userChoice.clear()
        }
        optionIndexes.filter { it !in poll.userChoice }.forEach {
            poll.votes[it.toInt()]++
            poll.userChoice.add(it)
        }
    }

    /** {"totalOptions": n, "option0": votes, ...}, or null when the room has no poll. */
    fun voteCounts(chatRoomId: String): HashMap<String, Any?>? = polls[chatRoomId]?.let { poll ->
        val counts = hashMapOf<String, Any?>("totalOptions" to poll.votes.size)
        poll.votes.forEachIndexed { i, votes -> counts["option$i"] = votes }
        counts
    }
}

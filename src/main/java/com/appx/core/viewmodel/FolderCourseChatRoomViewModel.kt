package com.appx.core.viewmodel

import androidx.lifecycle.ViewModel
import backend.ChatBackend
import listener.PollListener

/** A chat room's poll as the chat backend holds it. */
class FolderCourseChatRoomViewModel : ViewModel() {
    /**
     * Runs synchronously: the listener has its data before this returns.
     */
    fun getActivePoll(listener: PollListener, chatRoomId: String) {
        val activePoll = ChatBackend.activePoll(chatRoomId)
        // With no active poll, null goes on and the poll is disabled.
        listener.setActivePollData(activePoll, activePoll != null)
    }

    /** The user's saved choice, empty when there is none. */
    fun getSavedPollOptions(listener: PollListener, chatRoomId: String) {
        listener.showPollOptions(ChatBackend.savedChoice(chatRoomId))
    }

    fun updateVoteCounts(listener: PollListener, chatRoomId: String) {
        listener.updateVoteCounts(ChatBackend.voteCounts(chatRoomId))
    }

    fun updateVotes(
        chatRoomId: String, optionIndexes: ArrayList<Long>, optionTexts: ArrayList<String>,
        answerList: ArrayList<String>?, pollType: String
    ) {
        ChatBackend.vote(chatRoomId, optionIndexes, pollType)
    }
}

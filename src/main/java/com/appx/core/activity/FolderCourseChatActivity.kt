/*
 * Shows the chat room whose id arrives in the intent and hands its poll to a FolderPollController.
 * onCreate builds the controller from the poll views, a leaderboard layout inflated without a
 * parent, the activity's view model and the room id. onDestroy stops the controller's vote updates
 * before the activity is torn down.
 */
package com.appx.core.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.course.R
import app.prinovex.FolderPollController
import binding.PollLayoutBinding
import com.appx.core.viewmodel.FolderCourseChatRoomViewModel
import databinding.LeaderBoardBinding

/** A course chat room (CHAT_ROOM_ID) with its active poll. */
class FolderCourseChatActivity : AppCompatActivity() {
    lateinit var pollController: FolderPollController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_folder_course_chat)
        val chatRoomId = intent.getStringExtra(CHAT_ROOM_ID) ?: ""
        val viewModel = ViewModelProvider(this).get(FolderCourseChatRoomViewModel::class.java)
        pollController = FolderPollController(
            this, PollLayoutBinding.bind(findViewById(R.id.poll_container)),
            LeaderBoardBinding.inflate(layoutInflater), viewModel, chatRoomId
        )
        // This must come after pollController is assigned, because the view model calls the
        // controller back at once, passing null when no poll is active.
        viewModel.getActivePoll(pollController, chatRoomId)
    }

    override fun onDestroy() {
        pollController.stopVoteUpdates()
        super.onDestroy()
    }

    companion object {
        const val CHAT_ROOM_ID = "chatRoomId"
    }
}

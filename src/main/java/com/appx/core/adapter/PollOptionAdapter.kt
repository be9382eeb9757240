/*
 * Shows each poll option as a row with its text, a selected state for the user's choices and a
 * vote share, and turns a tap into a vote through the controller. The controller feeds it through
 * separate setters for options with the selection, vote counts, selection changes and hidden
 * results. Each setter rebinds every row.
 */
package com.appx.core.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.course.R
import app.prinovex.FolderPollController
import com.appx.core.model.PrinoVexOptionModel

/**
 * The rows of a poll. A tap votes while the poll is open: -1 at index 0 of the selection means no
 * vote yet, -2 no vote yet and the poll closed. A single-choice poll takes one vote, a multiple-choice
 * poll one vote per option.
 */
@SuppressLint("NotifyDataSetChanged")
class PollOptionAdapter(private val controller: FolderPollController, private val isSingle: Boolean) :
    RecyclerView.Adapter<PollOptionAdapter.ViewHolder>() {

    /**
     * Holds option indexes. The click handler reads this list at tap time, while chosen is fixed
     * at bind time.
     */
    var selectedOptions: ArrayList<Long> = arrayListOf()
    private var pollOptions: List<PrinoVexOptionModel> = emptyList()
    private var totalVotes = 0L
    private var optionVotes: List<Long> = emptyList()
    private var resultsHidden = false

    fun setPollOptions(pollOptions: ArrayList<PrinoVexOptionModel>, selectedOptions: ArrayList<Long>) {
        this.pollOptions = pollOptions
        this.selectedOptions = selectedOptions
        notifyDataSetChanged()
    }

    fun setVoteCounts(totalVotes: Long, optionVotes: ArrayList<Long>) {
        this.totalVotes = totalVotes
        this.optionVotes = optionVotes
        notifyDataSetChanged()
    }

    fun updateSelectedOptions(selectedOptions: ArrayList<Long>) {
        this.selectedOptions = selectedOptions
        notifyDataSetChanged()
    }

    fun hidePollResults() {
        resultsHidden = true
        notifyDataSetChanged()
    }

    override fun getItemCount() = pollOptions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_poll_option, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = pollOptions[position]
        val chosen = position.toLong() in selectedOptions
        holder.text.text = option.text
        holder.itemView.isSelected = chosen
        // The share uses whole-number division, so 1 vote out of 3 gives 33. A zero total, hidden
        // results or a count list shorter than the options leaves the share blank, which also
        // avoids dividing by zero.
        holder.share.text = if (resultsHidden || totalVotes == 0L || position >= optionVotes.size) ""
        else holder.itemView.context.getString(R.string.vote_share, optionVotes[position] * 100 / totalVotes)
        holder.itemView.setOnClickListener {
            val first = selectedOptions.firstOrNull()
            // A single-choice poll votes only when -1 is the first entry, so any recorded choice
            // blocks it. A multiple-choice poll is blocked only by -2 or by a row already chosen.
            // For example, the selection [0] blocks every single-choice tap but lets a
            // multiple-choice tap on row 1 through.
            val canVote = if (isSingle) first == -1L else first != -2L && !chosen
            if (canVote) controller.submitVote(position.toString(), option.text)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.option_text)
        val share: TextView = view.findViewById(R.id.option_share)
    }
}

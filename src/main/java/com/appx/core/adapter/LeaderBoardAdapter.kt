/*
 * Shows each leaderboard entry's name and score in an item_leader_board row. Both texts are set on
 * every bind, blanks included, so a recycled row keeps none of its old text.
 */
package com.appx.core.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.course.R
import com.appx.core.model.PrinoVexLeaderBoardModel

/** Leaderboard rows in a grid of that many columns, filled column by column; a null entry is an empty row. */
class LeaderBoardAdapter(private val leaderBoard: List<PrinoVexLeaderBoardModel?>, private val columns: Int) :
    RecyclerView.Adapter<LeaderBoardAdapter.ViewHolder>() {

    override fun getItemCount() = leaderBoard.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_leader_board, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // rows is the ceiling of size over columns, and columns must be at least 1. For example,
        // with 5 entries and 2 columns, rows is 3, and positions 0 to 4 map to entries 0, 3, 1, 4
        // and 2.
        val rows = (leaderBoard.size + columns - 1) / columns
        // getOrNull turns an index past the end into a blank row, just as a null entry does.
        val entry = leaderBoard.getOrNull(position % columns * rows + position / columns)
        holder.name.text = entry?.name ?: ""
        holder.score.text = entry?.score?.toString() ?: ""
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.leader_name)
        val score: TextView = view.findViewById(R.id.leader_score)
    }
}

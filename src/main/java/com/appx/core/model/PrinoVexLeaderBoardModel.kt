package com.appx.core.model

/** One leaderboard entry. */
data class PrinoVexLeaderBoardModel(val name: String, val score: Long)

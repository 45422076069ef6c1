package com.branelor.media.athletics.ui

import java.io.Serializable

/** An event the athletics list opens in the event screen. */
data class EventUI(
    val postId: Long?,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val date: String?,
    val startTime: String?,
    val endTime: String?,
    val endTimestamp: Long?,
    val startTimestamp: Long?,
    val location: String?,
    val name: String?
) : Serializable

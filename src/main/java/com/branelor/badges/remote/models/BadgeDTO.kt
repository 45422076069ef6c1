/*
 * Gson model of three badge counts (classwork, stream, messages), each a required non-null Int.
 */
package com.branelor.badges.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class BadgeDTO(
    @b_2("classwork")
    val classwork: Int,
    @b_2("stream")
    val stream: Int,
    @b_2("messages")
    val messages: Int
)

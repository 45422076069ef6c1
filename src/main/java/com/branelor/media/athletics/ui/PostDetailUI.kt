package com.branelor.media.athletics.ui

import java.io.Serializable

/** A post (or a form to fill in) the athletics list opens in its detail screen. */
data class PostDetailUI(
    val sectionName: String,
    val sectionType: String,
    val id: Long?,
    val hasUserRespondedToForm: Boolean,
    val isForm: Boolean,
    val title: String?,
    val details: String?,
    val childGroups: List<String>?,
    val hasAuthorProfileImage: Boolean,
    val importanceHeader: String?,
    val isImportantPost: Boolean,
    val date: String?,
    val profileImage: String?,
    val simpleDate: String?,
    val authorName: String?,
    val assets: List<String>?,
    val coverImageUrl: String?,
    val footer: String?,
    val isVideo: Boolean
) : Serializable

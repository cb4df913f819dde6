package com.jalnovan.hijama

/**
 * One body section listed on the main screen; id matches sectionId in the asset files.
 */
data class Section(
    val id: String,
    val name: String
)

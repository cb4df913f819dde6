package com.jalnovan.hijama

/**
 * A language the app has strings for: its BCP 47 tag and its name in its own script.
 */
data class LanguageOption(
    val tag: String,
    val nativeName: String
)

object Languages {
    val all: List<LanguageOption> = listOf(
        LanguageOption("ar", "العربية"),
        LanguageOption("en", "English")
    )
}

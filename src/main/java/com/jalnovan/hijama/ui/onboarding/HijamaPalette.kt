package com.jalnovan.hijama.ui.onboarding

import androidx.compose.ui.graphics.Color

/**
 * Hijama-specific color roles layered on top of Material 3 defaults.
 */
data class HijamaPalette(
    val cream: Color,
    val creamDeep: Color,
    val gold: Color,
    val goldLight: Color,
    val maroonDeep: Color,
    val maroonMid: Color,
    val maroonLight: Color,
    val textOnCream: Color
)

package com.jalnovan.hijama.ui.onboarding

import androidx.compose.runtime.Composable

/**
 * Access point for the palette provided by [OnboardingTheme].
 */
object HijamaTheme {
    /**
     * Reading this outside OnboardingTheme throws, because the local has no default palette.
     */
    val colors: HijamaPalette
        @Composable get() = LocalHijamaPalette.current
}

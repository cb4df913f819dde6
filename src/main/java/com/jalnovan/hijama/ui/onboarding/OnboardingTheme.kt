/*
 * Builds the onboarding look: OnboardingTheme reads eight color resources into a HijamaPalette,
 * maps some of them onto a Material 3 light color scheme, and wraps content in MaterialTheme with
 * Tajawal typography. The same palette is published through LocalHijamaPalette, which
 * HijamaTheme.colors reads, so that accessor works only inside OnboardingTheme.
 */
package com.jalnovan.hijama.ui.onboarding

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.jalnovan.hijama.R

/**
 * A static local recomposes the whole provided subtree when its value changes instead of tracking
 * individual reads; the throwing default makes any read outside OnboardingTheme fail at once
 * rather than fall back to placeholder colors.
 */
internal val LocalHijamaPalette = staticCompositionLocalOf<HijamaPalette> {
    error("HijamaPalette not provided — wrap content in OnboardingTheme")
}

val TajawalFontFamily = FontFamily(
    Font(R.font.tajawal_regular, FontWeight.Normal),
    Font(R.font.tajawal_medium, FontWeight.Medium),
    Font(R.font.tajawal_bold, FontWeight.Bold),
    Font(R.font.tajawal_extrabold, FontWeight.ExtraBold)
)

/**
 * Only these five roles are set, so every other style, such as labelSmall or displayLarge, keeps
 * the Material 3 default font rather than Tajawal.
 */
private val OnboardingTypography = Typography(
    headlineLarge = TextStyle(
        fontFamily = TajawalFontFamily,
        fontWeight = FontWeight.ExtraBold,
        fontSize = 30.sp,
        lineHeight = 38.sp
    ),
    titleLarge = TextStyle(
        fontFamily = TajawalFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 22.sp,
        lineHeight = 30.sp
    ),
    titleMedium = TextStyle(
        fontFamily = TajawalFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        lineHeight = 24.sp
    ),
    bodyLarge = TextStyle(
        fontFamily = TajawalFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp
    ),
    bodyMedium = TextStyle(
        fontFamily = TajawalFontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        lineHeight = 20.sp
    )
)

@Composable
fun OnboardingTheme(content: @Composable () -> Unit) {
    // Colors come from resources during composition, so the palette follows whatever color
    // resources the current configuration selects.
    val palette = HijamaPalette(
        cream = colorResource(R.color.hijama_cream),
        creamDeep = colorResource(R.color.hijama_cream_deep),
        gold = colorResource(R.color.hijama_gold),
        goldLight = colorResource(R.color.hijama_gold_light),
        maroonDeep = colorResource(R.color.hijama_maroon_deep),
        maroonMid = colorResource(R.color.hijama_maroon_mid),
        maroonLight = colorResource(R.color.hijama_maroon_light),
        textOnCream = colorResource(R.color.hijama_text_on_cream)
    )
    // Roles not passed here, such as onSecondary or error, keep lightColorScheme defaults; surface
    // is plain white, not cream.
    val colorScheme = lightColorScheme(
        primary = palette.gold,
        onPrimary = palette.maroonDeep,
        secondary = palette.maroonMid,
        background = palette.cream,
        surface = Color.White
    )
    CompositionLocalProvider(LocalHijamaPalette provides palette) {
        MaterialTheme(
            colorScheme = colorScheme,
            typography = OnboardingTypography,
            content = content
        )
    }
}

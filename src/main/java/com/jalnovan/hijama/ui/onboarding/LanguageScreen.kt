/*
 * Renders the onboarding language picker: a gradient screen with an animated header and a
 * scrolling list of tappable cards, one for each entry of Languages.all. A single headerVisible
 * flag, set once after the first composition, drives every enter animation, and per-block delays
 * stagger the image, the titles and the cards. Tapping a card only passes that option to
 * onLanguageSelected, and the caller decides what to do with it. LanguageCard draws one option and
 * reports its tap through the onClick lambda it is given.
 */
package com.jalnovan.hijama.ui.onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalnovan.hijama.LanguageOption
import com.jalnovan.hijama.Languages
import com.jalnovan.hijama.R

/**
 * Onboarding language picker on a cream gradient background. Each card shows
 * the language's native name; this screen just emits the selected [LanguageOption].
 */
@Composable
fun LanguageScreen(
    onLanguageSelected: (LanguageOption) -> Unit,
) {
    OnboardingTheme {
        val colors = HijamaTheme.colors

        // Starts hidden and flips to visible once, so the entrance animations run.
        val headerVisible = remember { mutableStateOf(false) }
        // The flag is set after the first composition rather than starting true, because
        // AnimatedVisibility skips its enter transition when content is already visible on first
        // composition. Keying on Unit runs this once while the screen stays in composition.
        LaunchedEffect(Unit) {
            headerVisible.value = true
        }

        // Three gradient stops run from top to bottom, with the last stop a gold tint at 30% alpha
        // over the cream.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(colors.cream, colors.creamDeep, colors.goldLight.copy(alpha = 0.3f)),
                    ),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Status and navigation bar padding keep the header and the last card out from under
            // the system bars.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                Spacer(Modifier.height(36.dp))

                // The offset lambda gets the image's full height, so -it / 3 starts it above its
                // resting place: a 90 px image starts 30 px higher and fades in over 500 ms.
                AnimatedVisibility(
                    visible = headerVisible.value,
                    enter = fadeIn(tween(500)) +
                        slideInVertically(tween(500)) { -it / 3 },
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_language_botanical),
                        contentDescription = null,
                    )
                }

                // The titles below slide in from a third of their height beneath, for example 20
                // px for a 60 px block, which is the opposite direction to the image above.
                Spacer(Modifier.height(22.dp))

                // Starts 100 ms after the block above.
                AnimatedVisibility(
                    visible = headerVisible.value,
                    enter = fadeIn(tween(500, delayMillis = 100)) +
                        slideInVertically(tween(500, delayMillis = 100)) { it / 3 },
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top,
                    ) {
                        Text(
                            text = "اختر لغتك  •  Choose your language",
                            color = colors.maroonDeep,
                            style = MaterialTheme.typography.titleLarge,
                            textAlign = TextAlign.Center,
                        )

                        Spacer(Modifier.height(6.dp))

                        Text(
                            text = stringResource(id = R.string.onboarding_language_subtitle),
                            color = colors.maroonMid.copy(alpha = 0.75f),
                            style = MaterialTheme.typography.bodyMedium,
                            textAlign = TextAlign.Center,
                        )
                    }
                }

                // The list is weighted to take whatever height the header leaves, so only the
                // cards scroll and the header stays fixed.
                Spacer(Modifier.height(24.dp))

                // Each card fades and slides in from a quarter of its height below.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentPadding = PaddingValues(bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The fade waits 200 ms but the slide has no delay, so a card starts moving
                    // before it becomes visible. Cards are composed lazily, and a card first
                    // composed after headerVisible is true, such as one scrolled into view later,
                    // appears without an entrance animation. The index is unused, and no key is
                    // given, so items are tracked by position.
                    itemsIndexed(Languages.all) { _, option ->
                        AnimatedVisibility(
                            visible = headerVisible.value,
                            enter = fadeIn(animationSpec = tween(500, delayMillis = 200)) +
                                slideInVertically(animationSpec = tween(500)) { it / 4 },
                        ) {
                            // Each card's lambda captures its own option, so a tap reports that
                            // card's language.
                            LanguageCard(
                                option = option,
                                onClick = { onLanguageSelected(option) },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Single language option — white rounded card with the native-script label.
 */
@Composable
private fun LanguageCard(
    option: LanguageOption,
    onClick: () -> Unit,
) {
    val colors = HijamaTheme.colors
    // Passing onClick to Surface makes the whole rounded card the tap target and gives it
    // Material's click indication.
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = Color.White,
        shadowElevation = 3.dp,
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 22.dp, vertical = 18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f makes the name fill the row's free width. This pushes the trailing glyph
            // to the end edge, which swaps sides under a right-to-left layout direction.
            Text(
                text = option.nativeName,
                color = colors.textOnCream,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(1f),
            )
            // The glyph is fixed text with a gold colour and bold weight. Its width does not
            // depend on the option shown.
            Text(
                text = "‹",
                color = colors.gold,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

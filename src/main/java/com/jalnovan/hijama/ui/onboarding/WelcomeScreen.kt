/*
 * Draws the welcome page inside OnboardingTheme: an illustration, a title, a body text and one
 * button, stacked and centred on a vertical gradient. The screen stores nothing itself and only
 * calls onAgree when the button is tapped, so what agreeing leads to is left to the caller.
 */
package com.jalnovan.hijama.ui.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalnovan.hijama.R

/**
 * Welcome on the cream gradient of [LanguageScreen]; the one button reports the user's agreement.
 */
@Composable
fun WelcomeScreen(onAgree: () -> Unit) {
    OnboardingTheme {
        val colors = HijamaTheme.colors
        // The background is applied before the status and navigation bar paddings, so the gradient
        // fills the whole screen behind the bars while the content is kept clear of them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(colors.cream, colors.creamDeep, colors.goldLight.copy(alpha = 0.3f)),
                    ),
                )
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // With Arrangement.Center the illustration, texts and button are centred as one block,
            // and the spacers between them keep fixed gaps of 32, 12 and 32 dp.
            CuppingGlassesIllustration()

            Spacer(Modifier.height(32.dp))

            // The texts come from string resources, so they follow the locale the app is running
            // in; the tests find the button by its English text.
            Text(
                text = stringResource(id = R.string.welcome_title),
                color = colors.maroonDeep,
                style = MaterialTheme.typography.headlineLarge,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(12.dp))

            Text(
                text = stringResource(id = R.string.welcome_text),
                color = colors.textOnCream,
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(32.dp))

            // onAgree is passed straight through, so each tap calls it again; the button stays
            // enabled after the first tap.
            Button(onClick = onAgree) {
                Text(text = stringResource(id = R.string.welcome_agree))
            }
        }
    }
}

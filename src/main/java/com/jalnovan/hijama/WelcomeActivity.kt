/*
 * Shows the welcome screen, whose callback records agreement, then opens the main screen or the
 * expired screen and closes itself so back does not return here.
 */
package com.jalnovan.hijama

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.jalnovan.hijama.ui.onboarding.WelcomeScreen

class WelcomeActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            WelcomeScreen {
                OnboardingManager.setAgreed(this)
                // With no stored start yet, this check starts the trial.
                val next = if (TrialManager.isTrialActive(this))
                    Intent(this, MainActivity::class.java)
                else
                    Intent(this, TrialExpiredActivity::class.java)
                startActivity(next)
                finish()
            }
        }
    }
}

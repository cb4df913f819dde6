/*
 * Tests the first-run flow under Robolectric: choosing a language, agreeing on the welcome screen,
 * and TrialManager's thirty-day window. The controls are found by their displayed text, so the
 * tests depend on the strings resolving to English. The tests read and write the same preference
 * files and keys the app uses (onboarding_prefs with agreed, and trial_prefs with first_run and
 * last_seen), so renaming a key breaks them.
 */
package com.jalnovan.hijama

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * This is a getter, so each use fetches the current application context instead of keeping one
 * from an earlier test.
 */
private val app: Application get() = ApplicationProvider.getApplicationContext()

/**
 * This returns null when nothing was started, so comparing it with a class name fails the
 * assertion instead of throwing.
 */
private fun nextStarted(): String? = shadowOf(app).nextStartedActivity?.component?.className

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<LanguageActivity>()

    @Test
    fun choosingALanguageAppliesItAndOpensWelcome() {
        rule.onNodeWithText("English").performClick()
        // toLanguageTags gives exactly "en" only when that single tag was set.
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals(WelcomeActivity::class.java.name, nextStarted())
    }
}

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<WelcomeActivity>()

    @Test
    fun agreeingSavesAndOpensMainWhileTrialRuns() {
        rule.onNodeWithText("I agree").performClick()
        assertTrue(app.getSharedPreferences("onboarding_prefs", Context.MODE_PRIVATE).getBoolean("agreed", false))
        assertEquals(MainActivity::class.java.name, nextStarted())
    }

    @Test
    fun agreeingAfterTheTrialOpensTrialExpired() {
        app.getSharedPreferences("trial_prefs", Context.MODE_PRIVATE).edit()
            .putLong("first_run", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31)).commit()
        rule.onNodeWithText("I agree").performClick()
        assertEquals(TrialExpiredActivity::class.java.name, nextStarted())
    }
}

@RunWith(RobolectricTestRunner::class)
class TrialManagerTest {
    /**
     * This is the same preference file that TrialManager reads and writes.
     */
    private val prefs = app.getSharedPreferences("trial_prefs", Context.MODE_PRIVATE)
    private val day = TimeUnit.DAYS.toMillis(1)

    private fun activeWith(firstRunAgo: Long, lastSeenAhead: Long? = null): Boolean {
        val now = System.currentTimeMillis()
        val edit = prefs.edit().putLong("first_run", now - firstRunAgo)
        // last_seen is written only when given; putting it in the future simulates a clock that
        // was set back after a later visit.
        if (lastSeenAhead != null) edit.putLong("last_seen", now + lastSeenAhead)
        edit.commit()
        return TrialManager.isTrialActive(app)
    }

    @Test
    fun trialRunsThirtyDaysFromFirstRunAndLatestTimeSeen() {
        // With empty preferences, the first check counts as day zero and records first_run, as the
        // next assertion confirms.
        assertTrue(TrialManager.isTrialActive(app))
        assertTrue(prefs.contains("first_run"))
        // One minute short of 30 days, or 2,592,000,000 minus 60,000 ms, still counts as active;
        // exactly 30 days does not, so the end is exclusive.
        assertTrue(activeWith(30 * day - 60_000))
        assertEquals(false, activeWith(30 * day))
        // Clock set back: 10 days after first run now, but 35 days were already seen.
        assertEquals(false, activeWith(10 * day, 25 * day))
    }
}

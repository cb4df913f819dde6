/*
 * Records the user's agreement as a boolean under agreed in the private onboarding_prefs
 * preferences; apply writes it in the background.
 */
package com.jalnovan.hijama

import android.content.Context

object OnboardingManager {
    private const val PREFS_NAME = "onboarding_prefs"
    private const val KEY_AGREED = "agreed"

    fun setAgreed(context: Context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(KEY_AGREED, true).apply()
    }
}

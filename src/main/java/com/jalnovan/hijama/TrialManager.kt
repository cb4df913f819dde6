/*
 * Reports whether a 30-day trial is still running, counted from the first check, with the start
 * time and the latest time seen kept in private shared preferences.
 */
package com.jalnovan.hijama

import android.content.Context
import java.util.concurrent.TimeUnit

object TrialManager {
    private const val PREFS_NAME = "trial_prefs"
    private const val KEY_FIRST_RUN = "first_run"
    private const val KEY_LAST_SEEN = "last_seen"
    private val TRIAL_DURATION_MILLIS: Long = TimeUnit.DAYS.toMillis(30)

    fun isTrialActive(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()

        val firstRun = prefs.getLong(KEY_FIRST_RUN, -1L)
        // -1 marks a missing start; this call begins the trial and counts as active.
        if (firstRun == -1L) {
            prefs.edit().putLong(KEY_FIRST_RUN, now).putLong(KEY_LAST_SEEN, now).apply()
            return true
        }

        // Detect past-time usage: manual clock-reset to an earlier date.
        val lastSeen = prefs.getLong(KEY_LAST_SEEN, firstRun)
        val effectiveNow = maxOf(now, lastSeen)
        if (effectiveNow != lastSeen) {
            prefs.edit().putLong(KEY_LAST_SEEN, effectiveNow).apply()
        }

        // Example: started day 0, last seen day 10, clock now reads day 5, so elapsed is 10 days
        // and the trial stays active until 30.
        return (effectiveNow - firstRun) < TRIAL_DURATION_MILLIS
    }
}

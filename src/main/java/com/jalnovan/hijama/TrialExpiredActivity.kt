package com.jalnovan.hijama

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

/**
 * Shown instead of the app once the trial has ended; it offers no way on.
 */
class TrialExpiredActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        text.setText(R.string.trial_expired)
        text.textSize = 20f
        text.setPadding(48, 48, 48, 48)
        setContentView(text)
    }
}

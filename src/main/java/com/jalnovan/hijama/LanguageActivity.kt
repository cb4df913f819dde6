package com.jalnovan.hijama

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.jalnovan.hijama.ui.onboarding.LanguageScreen

/**
 * The launcher: the chosen language becomes the app's language before the welcome screen.
 * AppCompat applies it only while one of its activities is alive, hence AppCompatActivity.
 */
class LanguageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            LanguageScreen { option ->
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(option.tag))
                startActivity(Intent(this, WelcomeActivity::class.java))
                finish()
            }
        }
    }
}

/*
 * Shows one condition, looked up by the id in the launching intent, with its name, its description
 * and its points on the body picture.
 */
package com.jalnovan.hijama

import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

class DisplayActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_display)

        // Loading here covers the case where this screen opens before any other screen has filled
        // the repository.
        ConditionRepo.load(this)
        val id = intent.getStringExtra("conditionId").orEmpty()
        val c = ConditionRepo.byId(id)

        findViewById<TextView>(R.id.title).text = c.name
        findViewById<TextView>(R.id.description).text = c.description

        val bmp = BitmapFactory.decodeResource(resources, R.drawable.body)
        findViewById<CuppingBodyView>(R.id.bodyView).setData(bmp, c.points)
    }
}

/*
 * Shows one section. Its title comes from the launching intent, a body picture is marked with that
 * section's cupping points, and a list holds the section's conditions. Both repositories are
 * loaded before they are queried. Tapping a condition opens DisplayActivity with that condition's
 * id.
 */
package com.jalnovan.hijama

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ConditionsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conditions)

        ConditionRepo.load(this)
        HijamaPointsRepo.load(this)

        // Missing extras fall back to empty strings rather than null.
        val sectionId = intent.getStringExtra("sectionId").orEmpty()
        val sectionName = intent.getStringExtra("sectionName").orEmpty()
        findViewById<TextView>(R.id.title).text = sectionName

        val points = HijamaPointsRepo.bySection(sectionId)
        val bodyView = findViewById<CuppingBodyView>(R.id.sectionBodyView)
        // With no points for the section, the picture is removed from the layout instead of being
        // drawn blank.
        if (points.isEmpty()) {
            bodyView.visibility = View.GONE
        } else {
            bodyView.visibility = View.VISIBLE
            val bmp = BitmapFactory.decodeResource(resources, R.drawable.body)
            bodyView.setData(bmp, points)
        }

        val conditions = ConditionRepo.bySection(sectionId)
        val list = findViewById<RecyclerView>(R.id.conditionsList)
        val empty = findViewById<TextView>(R.id.emptyView)
        if (conditions.isEmpty()) {
            list.visibility = View.GONE
            empty.visibility = View.VISIBLE
        } else {
            list.visibility = View.VISIBLE
            empty.visibility = View.GONE
            // The layout manager and adapter are set only when there are conditions to show.
            list.layoutManager = LinearLayoutManager(this)
            list.adapter = ConditionAdapter(conditions) { c ->
                startActivity(Intent(this, DisplayActivity::class.java)
                    .putExtra("conditionId", c.id))
            }
        }
    }
}

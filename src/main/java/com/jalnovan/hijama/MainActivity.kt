/*
 * Builds a plain ListView of the section names from ConditionRepo. Tapping a row opens
 * ConditionsActivity with that section's id and name as the sectionId and sectionName extras.
 */
package com.jalnovan.hijama

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sections = ConditionRepo.sections(this)
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, sections.map { it.name })
        // The position indexes sections directly, since the adapter's names were mapped from that
        // same list in the same order.
        list.setOnItemClickListener { _, _, position, _ ->
            val s = sections[position]
            startActivity(Intent(this, ConditionsActivity::class.java)
                .putExtra("sectionId", s.id)
                .putExtra("sectionName", s.name))
        }
        setContentView(list)
    }
}

/*
 * Parses hijama_points.json once into per-section point lists. load must run first; an unknown
 * section id gives an empty list rather than an error.
 */
package com.jalnovan.hijama

import android.content.Context

import com.google.gson.Gson

object HijamaPointsRepo {
    private var sections: List<PointsSection> = emptyList()

    fun load(context: Context) {
        if (sections.isNotEmpty()) return
        val json = context.assets.open("hijama_points.json").bufferedReader().use { it.readText() }
        sections = Gson().fromJson(json, PointsFile::class.java).sections
    }

    fun bySection(sectionId: String): List<CuppingPoint> =
        sections.firstOrNull { it.sectionId == sectionId }?.points ?: emptyList()
}

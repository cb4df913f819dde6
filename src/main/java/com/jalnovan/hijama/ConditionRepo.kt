/*
 * Keeps conditions parsed from the conditions.json asset in memory and answers lookups by section
 * or id. The section list is not cached; it is rebuilt from string resources on each call. load
 * must run before any lookup, or lookups see an empty list.
 */
package com.jalnovan.hijama

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object ConditionRepo {
    private var all: List<Condition> = emptyList()

    fun sections(context: Context): List<Section> = listOf(
        Section("brain_nerves", context.getString(R.string.section_brain_nerves)),
        Section("psych_nerves", context.getString(R.string.section_psych_nerves)),
        Section("eyes",         context.getString(R.string.section_eyes)),
        Section("ent",          context.getString(R.string.section_ent)),
        Section("gyn",          context.getString(R.string.section_gyn)),
        Section("chest",        context.getString(R.string.section_chest)),
        Section("heart",        context.getString(R.string.section_heart)),
        Section("internal",     context.getString(R.string.section_internal)),
        Section("glands",       context.getString(R.string.section_glands)),
        Section("bones",        context.getString(R.string.section_bones)),
        Section("skin",         context.getString(R.string.section_skin)),
        Section("kidney",       context.getString(R.string.section_kidney))
    )

    fun load(context: Context) {
        // Skips parsing when data is already held; an asset that parses to an empty list is read
        // again on the next call.
        if (all.isNotEmpty()) return
        val json = context.assets.open("conditions.json").bufferedReader().use { it.readText() }
        val type = object : TypeToken<List<Condition>>() {}.type
        all = Gson().fromJson(json, type)
    }

    fun bySection(sectionId: String): List<Condition> = all.filter { it.sectionId == sectionId }
    /**
     * Throws NoSuchElementException when no loaded condition has this id.
     */
    fun byId(id: String): Condition = all.first { it.id == id }
    fun all(): List<Condition> = all
}

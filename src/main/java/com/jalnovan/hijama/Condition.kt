/*
 * Holds one condition: its section id, description and cupping points.
 */
package com.jalnovan.hijama

data class Condition(
    val id: String,
    val sectionId: String,
    val name: String,
    val description: String,
    val points: List<CuppingPoint>
)

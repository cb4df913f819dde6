package com.jalnovan.hijama

/**
 * One dot to draw on the body figure, placed by fractions of the image size.
 */
data class CuppingPoint(
    val x: Float,   // 0..1, bitmap-width fraction
    val y: Float,   // 0..1, bitmap-height fraction
    val type: String // "wet", anything else is drawn as dry
)

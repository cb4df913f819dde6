package com.jalnovan.hijama

/**
 * Built by Gson from hijama_points.json: {"sections": [{"sectionId": ..., "points": [...]}]}.
 */
data class PointsFile(
    val sections: List<PointsSection>
)

data class PointsSection(
    val sectionId: String,
    val points: List<CuppingPoint>
)

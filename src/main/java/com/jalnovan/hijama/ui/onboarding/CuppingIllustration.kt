/*
 * Draws a decorative illustration from Compose shapes: a blurred gold glow sits behind a row of
 * three round glasses. The public function handles layout only, and the private helper draws each
 * glass with a fill, a rim and a highlight sized from the diameter it is given. Both read their
 * colours from HijamaTheme.colors.
 */
package com.jalnovan.hijama.ui.onboarding

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A cupping-glasses arrangement — a centre glass flanked by two smaller ones —
 * softly backlit by a gold bloom.
 */
@Composable
fun CuppingGlassesIllustration(modifier: Modifier = Modifier) {
    val colors = HijamaTheme.colors
    // The glow is the first child, so it is drawn behind the row.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The 45dp blur softens the edge, and the gradient fades from 40% gold at the centre to
        // transparent.
        Box(
            modifier = Modifier
                .size(170.dp)
                .blur(45.dp)
                .background(
                    Brush.radialGradient(
                        listOf(colors.gold.copy(alpha = 0.40f), Color.Transparent),
                    ),
                    CircleShape,
                ),
        )
        // The negative spacing overlaps neighbouring glasses by 20dp, and bottom alignment lines
        // up their lower edges before the offsets are applied.
        Row(
            horizontalArrangement = Arrangement.spacedBy((-20).dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            // The offset moves only where the side glass is drawn, not its measured slot, so it
            // sits 14dp lower.
            CuppingGlass(50.dp, Modifier.offset(y = 14.dp))
            CuppingGlass(72.dp)
            // Later children draw on top, so this glass covers the centre glass's right edge.
            CuppingGlass(50.dp, Modifier.offset(y = 14.dp))
        }
    }
}

@Composable
private fun CuppingGlass(size: Dp, modifier: Modifier = Modifier) {
    val colors = HijamaTheme.colors
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(Brush.verticalGradient(listOf(colors.maroonLight, colors.maroonDeep)))
            .border(
                BorderStroke(2.dp, Brush.verticalGradient(listOf(colors.goldLight, colors.gold))),
                CircleShape,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The highlight scales with the glass: for 72dp it is inset about 14.4dp and 10.1dp, with
        // a diameter of about 18.7dp.
        Box(
            modifier = Modifier
                .padding(start = size * 0.20f, top = size * 0.14f)
                .size(size * 0.26f)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.28f)),
        )
    }
}

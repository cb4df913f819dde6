/*
 * Draws a body bitmap scaled to fit inside the view and centred. On each point it places a wet or
 * dry dot drawable, using coordinates that are fractions of the drawn image. setData stores the
 * bitmap and points, then asks for a new measure as well as a redraw, because the view's height
 * depends on the bitmap's aspect ratio.
 */
package com.jalnovan.hijama

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import kotlin.math.min

class CuppingBodyView(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {

    private var bitmap: Bitmap? = null
    private var points: List<CuppingPoint> = emptyList()
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    private val wetDot: Drawable? = ContextCompat.getDrawable(context, R.drawable.dot_wet)
    private val dryDot: Drawable? = ContextCompat.getDrawable(context, R.drawable.dot_dry)

    private val dst = RectF()

    fun setData(bmp: Bitmap, pts: List<CuppingPoint>) {
        bitmap = bmp
        points = pts
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val bmp = bitmap
        // Without a bitmap, or when the parent fixes the height, default measurement applies.
        if (bmp == null || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec); return
        }
        val w = MeasureSpec.getSize(widthMeasureSpec)
        // Height follows the bitmap's aspect ratio: a 400-pixel-wide view with a 200x500 bitmap
        // gets a height of 1000.
        val h = (w * bmp.height.toFloat() / bmp.width).toInt()
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        val bmp = bitmap ?: return
        val vw = width.toFloat(); val vh = height.toFloat()
        val bw = bmp.width.toFloat(); val bh = bmp.height.toFloat()

        // centerInside behaviour
        val scale = min(vw / bw, vh / bh)
        val drawnW = bw * scale; val drawnH = bh * scale
        val offX = (vw - drawnW) / 2f; val offY = (vh - drawnH) / 2f
        dst.set(offX, offY, offX + drawnW, offY + drawnH)
        canvas.drawBitmap(bmp, null, dst, bitmapPaint)

        // The dot radius is 2% of the drawn width, so dots scale with the picture: a drawn width
        // of 300 pixels gives a radius of 6.
        val radius = 0.02f * drawnW
        for (p in points) {
            val cx = offX + p.x * drawnW
            val cy = offY + p.y * drawnH
            val dot = if (p.type == "wet") wetDot else dryDot
            dot?.setBounds((cx - radius).toInt(), (cy - radius).toInt(), (cx + radius).toInt(), (cy + radius).toInt())
            dot?.draw(canvas)
        }
    }
}

/*
 * Drives the browsing screens under Robolectric with native graphics: MainActivity's section list,
 * ConditionsActivity for a known and an unknown section, DisplayActivity's text and dots, and the
 * measuring of CuppingBodyView. setup() builds each activity to resumed. Started activities are
 * read back from the shadow application rather than launched, so each test checks only the intent
 * that was sent. The expected names, ids, positions and coordinates come from ConditionRepo's
 * data, and they must change with it.
 */
package com.jalnovan.hijama

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.View.MeasureSpec
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowsingTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * sectionName is always Eyes here, even for the unknown id; only sectionId differs between the
     * tests.
     */
    private fun conditions(sectionId: String) = Robolectric.buildActivity(ConditionsActivity::class.java,
        Intent(app, ConditionsActivity::class.java).putExtra("sectionId", sectionId).putExtra("sectionName", "Eyes"))
        .setup().get()

    @Test
    fun tappingASectionOpensItsConditions() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity sets the ListView itself as its content, so it is the first child of the
        // content frame.
        val list = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        // Index 2 must be the Eyes section, which ties this test to the order that
        // ConditionRepo.sections returns.
        assertEquals("Eyes", list.adapter.getItem(2))
        // Passing a null view and id 0 still runs the item click listener for position 2.
        list.performItemClick(null, 2, 0)
        // nextStartedActivity takes the recorded intent off the queue; if nothing was started, the
        // component!! on the next line fails.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ConditionsActivity::class.java.name, next.component!!.className)
        assertEquals("eyes", next.getStringExtra("sectionId"))
        assertEquals("Eyes", next.getStringExtra("sectionName"))
    }

    @Test
    fun sectionShowsFigureAndConditionsAndARowOpensItsCondition() {
        val activity = conditions("eyes")
        assertEquals("Eyes", activity.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.sectionBodyView).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyView).visibility)
        // Idling the main looper lets the RecyclerView lay out its rows; before that, no view
        // holder exists and the double bang would fail.
        shadowOf(Looper.getMainLooper()).idle()
        val row = activity.findViewById<RecyclerView>(R.id.conditionsList).findViewHolderForAdapterPosition(0)!!.itemView
        // The row's item view is itself the TextView that holds the condition's name.
        assertEquals("Eye strain", (row as TextView).text.toString())
        row.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(DisplayActivity::class.java.name, next.component!!.className)
        assertEquals("eye_strain", next.getStringExtra("conditionId"))
    }

    @Test
    fun unknownSectionShowsEmptyViewAndNoFigure() {
        // For an id with no data, the empty view must show while both the list and the figure are
        // hidden.
        val activity = conditions("unknown")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emptyView).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.conditionsList).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.sectionBodyView).visibility)
    }

    @Test
    fun conditionShowsItsTextAndItsWetAndDryPoints() {
        val activity = Robolectric.buildActivity(DisplayActivity::class.java,
            Intent(app, DisplayActivity::class.java).putExtra("conditionId", "migraine")).setup().get()
        assertEquals("Migraine", activity.findViewById<TextView>(R.id.title).text.toString())
        // The description is compared with ConditionRepo's own value rather than a literal, so it
        // survives edits to the text.
        assertEquals(ConditionRepo.byId("migraine").description, activity.findViewById<TextView>(R.id.description).text.toString())
        val view = activity.findViewById<CuppingBodyView>(R.id.bodyView)
        // setup() has already laid the view out, so its width and height are non-zero here.
        val drawn = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(drawn))
        // colour samples the centre pixel of a decoded dot drawable, which is the colour the drawn
        // dot should have at its centre.
        fun colour(drawable: Int) = BitmapFactory.decodeResource(app.resources, drawable).let { it.getPixel(it.width / 2, it.height / 2) }
        // migraine: wet at (0.5, 0.08), dry at (0.4, 0.05); the body fills the view's width.
        assertEquals(colour(R.drawable.dot_wet), drawn.getPixel((0.5f * view.width).toInt(), (0.08f * view.height).toInt()))
        // For example, on a view 1000 by 2000 pixels, the dry dot is sampled at (400, 100) and the
        // wet dot at (500, 160).
        assertEquals(colour(R.drawable.dot_dry), drawn.getPixel((0.4f * view.width).toInt(), (0.05f * view.height).toInt()))
    }

    @Test
    fun bodyViewHeightFollowsTheBitmapUnlessExact() {
        // The view is created without attributes, and setData is given no points, so only the
        // bitmap affects its size.
        val view = CuppingBodyView(app, null)
        view.setData(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888), emptyList())
        val width = MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY)
        view.measure(width, MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST))
        // Under AT_MOST the height should follow the bitmap's ratio: 600 × 800 / 400 = 1200, which
        // is within the 2000 limit.
        assertEquals(1200, view.measuredHeight)
        view.measure(width, MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY))
        // An EXACTLY height spec should win over the ratio, giving 300 instead of 1200.
        assertEquals(300, view.measuredHeight)
    }
}

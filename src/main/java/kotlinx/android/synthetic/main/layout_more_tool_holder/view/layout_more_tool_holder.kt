// The views of layout/layout_more_tool_holder.xml as kotlinx.android.synthetic gives them (its compiler plugin no longer runs
// with Kotlin 1.9+), written out by hand: one property a view id, of the layout's view type.
package kotlinx.android.synthetic.main.layout_more_tool_holder.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jd.lib.personal.R

/**
 * This id is the same as recycler_view in floor_big_sale and floor_more_tool. Read it from this
 * holder's own view so the search finds this one.
 */
val View.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)

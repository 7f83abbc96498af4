// The views of layout/layout_family_number.xml as kotlinx.android.synthetic gives them (its compiler plugin no longer runs
// with Kotlin 1.9+), written out by hand: one property a view id, of the layout's view type.
package kotlinx.android.synthetic.main.layout_family_number.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jd.lib.personal.R

/**
 * Both lookups run on every read and nothing is cached, and the receiver must contain this layout
 * for either id to be found.
 */
val View.bubble_view: ImageView get() = findViewById(R.id.bubble_view)
val View.title: TextView get() = findViewById(R.id.title)

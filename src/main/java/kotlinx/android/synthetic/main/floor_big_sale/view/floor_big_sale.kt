// The views of layout/floor_big_sale.xml as kotlinx.android.synthetic gives them (its compiler plugin no longer runs
// with Kotlin 1.9+), written out by hand: one property a view id, of the layout's view type.
package kotlinx.android.synthetic.main.floor_big_sale.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.jd.lib.personal.R

/**
 * Each property runs findViewById on every read and caches nothing. The receiver must be this
 * layout's root or one of its ancestors, and every read repeats the search.
 */
val View.flRoot: View get() = findViewById(R.id.flRoot)
val View.floor_background: SimpleDraweeView get() = findViewById(R.id.floor_background)
val View.header_container: View get() = findViewById(R.id.header_container)
val View.card_title_name: TextView get() = findViewById(R.id.card_title_name)
val View.card_right_container: View get() = findViewById(R.id.card_right_container)
val View.card_more_entry: TextView get() = findViewById(R.id.card_more_entry)
val View.img_arrow: ImageView get() = findViewById(R.id.img_arrow)
/**
 * floor_more_tool and layout_more_tool_holder use the same id. From a shared ancestor the first
 * match wins, so read this from flRoot.
 */
val View.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)

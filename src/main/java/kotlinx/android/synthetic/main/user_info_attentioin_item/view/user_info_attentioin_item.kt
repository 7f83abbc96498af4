// The views of layout/user_info_attentioin_item.xml as kotlinx.android.synthetic gives them (its compiler plugin no longer runs
// with Kotlin 1.9+), written out by hand: one property a view id, of the layout's view type.
package kotlinx.android.synthetic.main.user_info_attentioin_item.view

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.jd.lib.personal.R

/**
 * Each read searches the receiver again. Call these on a single item's view, because a list of
 * items repeats the same ids and a parent would return only the first.
 */
val View.attention_value: TextView get() = findViewById(R.id.attention_value)
val View.attention_icon: SimpleDraweeView get() = findViewById(R.id.attention_icon)
val View.attention_title: TextView get() = findViewById(R.id.attention_title)
/**
 * Typed as a plain View, so only View methods such as setVisibility apply without a cast.
 */
val View.red_point: View get() = findViewById(R.id.red_point)

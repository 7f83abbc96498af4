// The views of layout/layout_hold_item.xml as kotlinx.android.synthetic gives them (its compiler plugin no longer runs
// with Kotlin 1.9+), written out by hand: one property a view id, of the layout's view type.
package kotlinx.android.synthetic.main.layout_hold_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.weltetia.sdk.platform.widget.PersonalLottieView
import com.jd.lib.personal.R

/**
 * Every read repeats findViewById. A screen with several hold slots repeats these ids, so read
 * from the slot's own view, as GameInteractionFloorTest does with hold_first.
 */
val View.hold_icon: SimpleDraweeView get() = findViewById(R.id.hold_icon)
val View.lottie_view: PersonalLottieView get() = findViewById(R.id.lottie_view)
val View.hold_title: TextView get() = findViewById(R.id.hold_title)
val View.hold_sub_title: TextView get() = findViewById(R.id.hold_sub_title)
/**
 * This is declared non-null, so the receiver must contain this id.
 */
val View.hold_red_point: ImageView get() = findViewById(R.id.hold_red_point)
val View.hold_bubble: SimpleDraweeView get() = findViewById(R.id.hold_bubble)

// The views of layout/floor_more_tool.xml as kotlinx.android.synthetic gives them (its compiler plugin no longer runs
// with Kotlin 1.9+), written out by hand: one property a view id, of the layout's view type.
package kotlinx.android.synthetic.main.floor_more_tool.view

import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView
import com.jd.lib.personal.widget.HorizontalOffsetIndicator
import com.weltetia.sdk.platform.widget.PersonalLottieView
import com.jd.lib.personal.R

/**
 * Every read searches the receiver's subtree again. recycler_view shares its id with the big-sale
 * floor, so read it from root_container when both are in one tree.
 */
val View.root_container: View get() = findViewById(R.id.root_container)
val View.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
val View.indicator: HorizontalOffsetIndicator get() = findViewById(R.id.indicator)
/**
 * ViewStub.inflate removes the stub from its parent, so this lookup finds it only before
 * inflation. After that, use guide_view.
 */
val View.guide_view_container: ViewStub get() = findViewById(R.id.guide_view_container)
// in the ViewStub's layout: none until the stub is inflated
val View.guide_view: PersonalLottieView? get() = findViewById(R.id.guide_view)

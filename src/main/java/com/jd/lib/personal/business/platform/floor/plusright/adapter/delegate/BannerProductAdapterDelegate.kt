/*
 * Renders one floor that shows an optional activity banner followed by plus-right products in a
 * nested RecyclerView. The outer delegate claims entities whose identifier is "0", inflates the
 * floor layout and hands each entity to BannerProductViewHolder. That holder flattens the entity
 * into a single list with the banner first and passes it to BannerProductAdapter. The adapter
 * picks a banner or product holder by each model's view type, sizes every item from the app width,
 * and routes clicks to a jump and a click report. PaddingItemDecoration sets the gaps at the two
 * ends and between items.
 */
package com.jd.lib.personal.business.platform.floor.plusright.adapter.delegate

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.jd.lib.personal.R
import com.jd.lib.personal.business.platform.common.PlatformJumpUtils
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.jd.lib.personal.common.exposuremta.PlusRightExposureMtaController
import com.jd.lib.personal.core.common.utils.PersonalImageUtils
import com.jd.lib.personal.core.model.entity.plusright.ActivityBannerInfo
import com.jd.lib.personal.core.model.entity.plusright.BannerProductType
import com.jd.lib.personal.core.model.entity.plusright.PlusRightProduct
import com.jd.lib.personal.core.model.entity.plusright.ProductPlusRightEntity
import com.jd.lib.personal.view.base.BaseViewHolder
import com.jd.lib.personal.view.base.BaseViewHolder.ViewHolderClickListener
import com.jd.lib.personal.view.base.SimpleAdapter
import com.jd.lib.personal.widget.PlusRightProductView
import com.weltetia.app.util.image.JDDisplayImageOptions
import com.weltetia.common.BaseActivity
import com.weltetia.common.utils.DeepDarkChangeManager
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper
import com.weltetia.common.weight.personal.base.AdapterDelegate
import com.weltetia.jdsdk.network.toolbox.ExceptionReporter
import com.weltetia.sdk.utils.DPIUtil

/**
 * Banner + 商品楼层代理
 */
class BannerProductAdapterDelegate(
    private val baseActivity: BaseActivity
) : AdapterDelegate<ProductPlusRightEntity, BannerProductAdapterDelegate.BannerProductViewHolder>() {
    override fun onBindViewHolder(holder: BannerProductViewHolder, model: ProductPlusRightEntity, viewType: Int) {
        holder.bindProductEntity(model)
    }

    /**
     * The layout resource returned by getViewType doubles as this delegate's view type and as the
     * layout inflated here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater): RecyclerView.ViewHolder {
        val itemView = layoutInflater.inflate(getViewType(), parent, false)
        return BannerProductViewHolder(itemView, baseActivity, layoutInflater)
    }

    override fun onViewRecycled(viewHolder: BannerProductViewHolder) {
    }

    override fun getViewType(): Int {
        return R.layout.layout_plus_right_banner_product
    }

    /**
     * Only the exact string "0" matches, so a null identifier is never handled here.
     */
    override fun handles(identifier: String?): Boolean = "0" == identifier

    // banner + 商品楼层 ViewHolder
    inner class BannerProductViewHolder(
        itemView: View,
        private val baseActivity: BaseActivity,
        private val layoutInflater: LayoutInflater
    ) : BaseViewHolder(itemView) {
        private var productAdapter: BannerProductAdapter? = null

        /**
         * Each setting is applied once per holder, so every later bind reuses the same adapter and
         * item decoration.
         */
        init {
            itemView.findViewById<RecyclerView>(R.id.recycler_view).apply {
                setItemAnimator(null)
                overScrollMode = View.OVER_SCROLL_NEVER

                (layoutManager as? RecyclerView.LayoutManager)?.let {
                    it.isItemPrefetchEnabled = false
                }
                val space = DPIUtil.dip2px(12f)
                addItemDecoration(PaddingItemDecoration(space))
                productAdapter = BannerProductAdapter(this, baseActivity, layoutInflater)
                productAdapter?.setDiffCallbackEnable(false)
                setAdapter(productAdapter)
            }
        }

        /**
         * The banner, when present, always goes at index 0, ahead of the products. This keeps
         * position 0 as the banner for the decoration's first-item rule. An entity with neither a
         * banner nor products yields an empty list.
         */
        fun bindProductEntity(entity: ProductPlusRightEntity) {
            val list = mutableListOf<BannerProductType>()
            entity.activityBannerInfo?.let {
                list.add(it)
            }
            entity.productList?.let {
                list.addAll(it)
            }
            productAdapter?.swapModels(list)

            // The layout manager's state is captured after the swap and then reapplied to it. Any
            // exception is sent to ExceptionReporter rather than thrown, so the bind still
            // completes.
            try {
                val recyclerView = itemView?.findViewById<RecyclerView>(R.id.recycler_view)
                val recyclerState = recyclerView?.layoutManager?.onSaveInstanceState()
                recyclerView?.layoutManager?.onRestoreInstanceState(recyclerState)
            } catch (e: java.lang.Exception) {
                ExceptionReporter.reportExceptionToBugly(e)
            }
        }
    }

    // 楼层 adapter
    inner class BannerProductAdapter(
        recyclerView: RecyclerView,
        private val baseActivity: BaseActivity,
        private val layoutInflater: LayoutInflater
    ) : SimpleAdapter<BannerProductType, BaseViewHolder>(recyclerView), ViewHolderClickListener {

        /**
         * View type 0 builds a banner from the inflated layout. Any other value builds a product
         * holder around a PlusRightProductView created in code.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val holder: BaseViewHolder = if (viewType != 0) {
                ProductViewHolder(PlusRightProductView(baseActivity), this)
            } else {
                val view = layoutInflater.inflate(R.layout.layout_plus_right_banner, parent, false)
                BannerViewHolder(view, this)
            }
            return holder
        }

        /**
         * A holder is bound only when the model at that position has the matching class. A
         * mismatch, such as a product sitting where a banner holder was created, is left unbound.
         */
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            when (holder) {
                is BannerViewHolder -> {
                    val model = models[position]
                    if (model is ActivityBannerInfo) {
                        holder.bindBanner(model)
                    }
                }
                is ProductViewHolder -> {
                    val model = models[position]
                    if (model is PlusRightProduct) {
                        holder.bindProduct(model)
                    }
                }
                else -> {}
            }
        }

        override fun getItemViewType(position: Int): Int {
            // A null model falls back to type 0, so it is given a banner holder.
            return models[position]?.itemViewType() ?: 0
        }

        /**
         * Banner and product models both supply a jump target and a click report. The jump runs
         * first and the report second, and each is skipped when its value is null. Any other model
         * type does nothing.
         */
        override fun onClick(itemView: View?, adapterPosition: Int) {
            models[adapterPosition]?.let {
                val pair = when (it) {
                    is ActivityBannerInfo -> it.jumpInfo to it.clickMta
                    is PlusRightProduct -> it.jumpInfo to it.clickMta
                    else -> null to null
                }

                pair.first?.let { jump ->
                    PlatformJumpUtils.jump(jump, itemView?.context)
                }
                pair.second?.let { mta ->
                    MtaReporter.sendClickMta(mta, itemView?.context)
                }
            }
        }

        /**
         * Width is the app width minus 36dp of padding and a 12.5dp inset, divided by 3.5 items.
         * Height keeps an 88:122 ratio. For example, with an app width of 384 px, padding of 36 px
         * and an inset of 12 px, the width is 336 / 3.5 = 96 and the height is 122 × 96 / 88 ≈
         * 133.09, which toInt truncates to 133.
         */
        private fun computeItemSize(adapter: BannerProductAdapter): Pair<Int, Int> {
            val totalPadding = DPIUtil.dip2px(12f) * 3
            val inset = DPIUtil.dip2px(7.5f) + DPIUtil.dip2px(2.5f) * 2
            val width = (DPIUtil.getAppWidth(adapter.baseActivity) - totalPadding - inset) / 3.5f

            val height = 122f * width / 88f
            return width.toInt() to height.toInt()
        }

        // banner viewHolder
        inner class BannerViewHolder(
            itemView: View,
            listener: ViewHolderClickListener
        ) : BaseViewHolder(itemView, listener) {

            private val option: JDDisplayImageOptions by lazy { JDDisplayImageOptions.createSimple() }

            /** 监听 Window attach/detach，进入时自动绑定 darkModeListener */
            init {
                // This callback first runs only after construction has finished. By then the lazy
                // darkModeListener declared below this block has been initialised, even though it
                // appears later in the class.
                itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // Dark-mode registration happens on each attach and is dropped on detach.
                        DeepDarkChangeManager.getInstance().addOnUIModeChange(darkModeListener)
                        applyDarkMode()
                    }
                    override fun onViewDetachedFromWindow(v: View) {
                        DeepDarkChangeManager.getInstance().removeOnUIModeChange(darkModeListener)
                    }
                })
            }

            private val darkModeListener: DeepDarkChangeManager.OnUIModeChangeListener by lazy {
                DeepDarkChangeManager.OnUIModeChangeListener { applyDarkMode() }
            }

            /**
             * The banner is drawn 8dp narrower and 13dp shorter than a product card. The existing
             * layout params are changed in place, so nothing is resized if they are null. An
             * exposure report is sent on every bind, not just the first one.
             */
            fun bindBanner(entity: ActivityBannerInfo) {
                val (imageWidth, imageHeight) = computeItemSize(this@BannerProductAdapter)
                itemView?.layoutParams?.width = imageWidth - DPIUtil.dip2px(8f)
                itemView?.layoutParams?.height = imageHeight - DPIUtil.dip2px(13f)

                val icon = entity.imgUrl
                PersonalImageUtils.displayImage(icon, itemView?.findViewById<SimpleDraweeView>(R.id.banner), option)

                // 更新图片视图适应深色模式
                applyDarkMode()

                entity.expoMta?.let { mta ->
                    MtaReporter.sendExposureMta(itemView?.context, mta)
                }
            }
            private fun applyDarkMode() {
                PersonalDarkHelper.setImageViewDark(itemView?.findViewById<SimpleDraweeView>(R.id.banner))
            }
        }

        // product viewHolder
        inner class ProductViewHolder(
            itemView: View,
            listener: ViewHolderClickListener
        ) : BaseViewHolder(itemView, listener) {

            private var productView: PlusRightProductView? = null

            init {
                // The cast throws if the view is anything else, but onCreateViewHolder always
                // passes a PlusRightProductView.
                productView = itemView as PlusRightProductView
            }

            fun bindProduct(entity: PlusRightProduct) {
                val (imageWidth, imageHeight) = computeItemSize(this@BannerProductAdapter)
                // Each bind replaces the layout params with fresh ones of the computed size
                // instead of editing the old ones.
                itemView?.layoutParams = ViewGroup.LayoutParams(imageWidth, imageHeight)
                productView?.bindData(entity)
                // Product exposure goes through PlusRightExposureMtaController, while banner
                // exposure is sent directly by MtaReporter.
                PlusRightExposureMtaController.addExposure(entity.expoParam)
            }
        }
    }

    // view 间边距
    inner class PaddingItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        /**
         * The value is in dp and comes to 4.5. Twice this is 9, so each inner item's left gap is
         * 12 − 9 = 3dp.
         */
        private val inset = 3.0f + 1.5f

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The first-item check runs before the last-item check. A list with a single item
            // therefore gets only the left space and no last-item right offset.
            val position = parent.getChildAdapterPosition(view)
            val isLastItem = position == state.itemCount - 1
            // The right inset applies only when the item's root view is itself a SimpleDraweeView.
            if (position == 0) {
                outRect.left = space
                if (view is SimpleDraweeView) {
                    outRect.right = DPIUtil.dip2px(inset)
                }
                return
            }

            if (isLastItem) {
                outRect.left = DPIUtil.dip2px(12f - 2 * inset)
                // The last item's right margin is the 12dp space minus 4.5dp of inset.
                outRect.right = space - DPIUtil.dip2px(inset)
                return
            }

            // Middle items get only a 3dp left gap and no right offset.
            outRect.left = DPIUtil.dip2px(12f - 2 * inset)
        }

    }
}

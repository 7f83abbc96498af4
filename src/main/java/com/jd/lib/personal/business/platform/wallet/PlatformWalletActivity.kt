/*
 * Shows the wallet page as a vertical list of floors that WalletViewModel publishes through its
 * floors LiveData. onCreate sets up the title bar, the error page and the observer, then the list
 * and adapter, and finally fires the first request. A null or empty floor list marks the load as
 * failed and calls onHideModal, which swaps the list for the error page. The error page's retry
 * button clears that mark and requests again. A theme listener registered while building the title
 * is removed in onDestroy.
 */
package com.jd.lib.personal.business.platform.wallet

import androidx.lifecycle.Observer
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.jd.lib.personal.R
import com.jd.lib.personal.business.platform.wallet.aac.WalletViewModel
import com.weltetia.common.R as CommonR
import com.weltetia.common.network.BaseParam
import com.weltetia.common.unification.title.theme.IThemeChangeListener
import com.weltetia.common.unification.title.theme.JdThemeTitle
import com.weltetia.common.unification.title.theme.ThemeTitleHelper
import com.weltetia.sdk.aac.navigator.BaseNavigator
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity
import com.weltetia.sdk.oklog.OKLog
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity

class PlatformWalletActivity : JDLifecycleBaseActivity<WalletViewModel, BaseNavigator>() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var walletAdapter: WalletAdapter
    private lateinit var themeTitle: JdThemeTitle
    private lateinit var mMainErrorView: View
    private var titleChangeListener: IThemeChangeListener? = null
    /**
     * Set when the floors arrive null or empty and cleared by the retry button; onHideModal reads
     * it to pick which view is shown.
     */
    private var isLoadingFailed = false

    /**
     * On failure the list is made INVISIBLE rather than GONE, so it keeps its layout space while
     * the error page covers it.
     */
    override fun onHideModal() {
        super.onHideModal()
        if (mMainErrorView != null && recyclerView != null) {
            if (isLoadingFailed) {
                mMainErrorView.visibility = View.VISIBLE
                recyclerView.visibility = View.INVISIBLE
            } else {
                mMainErrorView.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        }
    }

    override fun createViewModel(): WalletViewModel? {
        return getViewModel(WalletViewModel::class.java)
    }

    override fun createNavigator(): BaseNavigator? {
        // No navigator is used; the base class receives null.
        return null
    }

    override fun createLayout(): Int {
        return R.layout.platform_my_wallet
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        statusBarTransparentEnable = true
        super.onCreate(savedInstanceState)
        setPageId("MyJD_Mywallet")
        initThemeTitle()
        initErrorView()
        // The observer is attached before walletAdapter exists. This works because LiveData
        // delivers values only once the activity is at least started, which is after onCreate has
        // assigned the adapter.
        registerObserver()
        recyclerView = findViewById(R.id.wallet_recyclerview)
        walletAdapter = WalletAdapter(this, recyclerView)
        // With no item animator, refreshed floors appear at once without change animations.
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(thisActivity)
        recyclerView.adapter = walletAdapter
        requestData()
    }

    /**
     * Each call builds a new BaseParam bound to this activity. The result arrives through the
     * floors LiveData, not as a return value. The retry button calls this again.
     */
    fun requestData() {
        val param = BaseParam()
        param.setActivity(this)
        getViewModel().requestWalletData(param)
    }

    private fun registerObserver() {
        getViewModel().getFloorsLiveData().observe(this, object : Observer<List<BaseTemplateEntity>?> {
            override fun onChanged(it: List<BaseTemplateEntity>?) {
                if (OKLog.D) OKLog.d("WalletAction", it?.size)
                // Null and zero floors are treated alike, e.g. a reply with 0 floors shows the
                // error page. The adapter keeps whatever data it already had.
                if (it == null || it.isEmpty()) {
                    isLoadingFailed = true
                    onHideModal()
                } else {
                    // A successful reply changes neither isLoadingFailed nor the visibility of the
                    // views.
                    walletAdapter.setDataList(it)
                }
            }
        })
    }

    private fun initThemeTitle() {
        themeTitle = findViewById(R.id.mywallet_theme_title)
        themeTitle.titleTextView.setText(R.string.personal_my_wallet)
        themeTitle.setLeftIv1ClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onTitleBack()
            }
        })

        // Kept in a field so onDestroy can remove the same instance it registered.
        titleChangeListener = object : IThemeChangeListener {
            override fun onThemeChange(isDark: Boolean, topBgColor: String?) {
                themeTitle.notifyChange()
            }
        }

        // Registered under the key "MYJD"; on each theme change the title redraws itself through
        // notifyChange.
        ThemeTitleHelper.setThemeTitleChangeListener("MYJD", titleChangeListener)
    }

    private fun initErrorView() {
        mMainErrorView = findViewById(R.id.mywallet_error_layout)
        val pageErrorBtn = findViewById<Button>(R.id.jd_tip_button)
        pageErrorBtn.text = getString(R.string.loading_error_again)
        val pageErrorIcon = findViewById<ImageView>(R.id.jd_tip_image)
        pageErrorIcon.setBackgroundResource(CommonR.drawable.y_03)
        val pageErrorTv1 = findViewById<TextView>(R.id.jd_tip_tv1)
        pageErrorTv1.text = getString(R.string.neterror_tips_1)
        val pageErrorTv2 = findViewById<TextView>(R.id.jd_tip_tv2)
        pageErrorTv2.text = getString(R.string.neterror_tips_2)
        pageErrorBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The flag is cleared before the request goes out, so a later onHideModal shows
                // the list unless another empty reply sets the flag again.
                isLoadingFailed = false
                requestData()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        ThemeTitleHelper.removeThemeTitleChangeListener(titleChangeListener)
    }
}

/*
 * Search screen that filters tool entries as the user types. Each edit of the input field runs
 * requestData, which either asks the view model to search or clears the list. The view model's
 * live data then feeds results into the adapter. Tapping a result row writes its text back into
 * the input, which sends it through the same search path again. The activity also listens to the
 * global text-scale helper so font sizes are recomputed when the scale mode changes, and it stops
 * listening in onDestroy.
 */
package com.jd.lib.personal.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jd.lib.personal.R
import com.jd.lib.personal.business.platform.PersonalToolsSearchAdapter
import com.jd.lib.personal.business.platform.viewmodel.PersonalToolsSearchViewModel
import com.jd.lib.personal.common.DimenUtils
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.jd.lib.personal.common.util.ClearIconBinder
import com.jd.lib.personal.core.model.entity.MoreEntranceNode
import com.weltetia.common.unification.title.theme.JdThemeTitle
import com.weltetia.common.utils.text.OnTextScaleModeChangeListener
import com.weltetia.common.utils.text.TextScaleModeHelper
import com.weltetia.sdk.aac.navigator.BaseNavigator
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity

class PersonalToolsSearchActivity : JDLifecycleBaseActivity<PersonalToolsSearchViewModel, BaseNavigator>(),
    OnTextScaleModeChangeListener {

    /**
     * Built lazily on first use in initViews. The click handler puts the tapped text into the
     * input and moves the cursor to its end, and because that changes the text, the watcher below
     * fires and searches for it.
     */
    private val adapter: PersonalToolsSearchAdapter by lazy {
        PersonalToolsSearchAdapter(this).apply {
            setOnSearchItemClick {
                findViewById<EditText>(R.id.et_input)?.setText(it)
                findViewById<EditText>(R.id.et_input)?.setSelection(findViewById<EditText>(R.id.et_input)?.text?.length ?: 0)
            }
        }
    }

    override fun createViewModel(): PersonalToolsSearchViewModel {
        return getViewModel(PersonalToolsSearchViewModel::class.java)
    }

    override fun createLayout(): Int {
        return R.layout.personal_activity_personal_tools_search
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both values are set before super.onCreate so they are already in place when the base
        // class's onCreate runs.
        statusBarTransparentEnable = true
        setPageId("MyJD_MyActivity_SearchMain")
        super.onCreate(savedInstanceState)
        initViews()
        registerObserves()
        TextScaleModeHelper.getInstance().addOnTextSizeChangeListener(this)
        // Applied once here so sizes are correct from the start, not only after a later scale
        // change.
        handleTextScaleModeChanged()
        // A null query clears the adapter, so the list starts empty until the user types.
        requestData(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The helper, reached through getInstance, keeps the listener registered in onCreate, and
        // removing it here stops callbacks to a destroyed activity.
        TextScaleModeHelper.getInstance().removeOnTextSizeChangeListener(this)
    }

    private fun initViews() {
        findViewById<JdThemeTitle>(R.id.theme_title)?.titleBgImageView?.alpha = 0f
        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            MtaReporter.trackClick(this, "MyJD_MyActivity_SearchMain_Cancel", "MyJD_MyActivity_SearchMain")
            finish()
        }
        findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(this@PersonalToolsSearchActivity)
            adapter = this@PersonalToolsSearchActivity.adapter
            // With animations off, list updates from each keystroke appear without item animation.
            itemAnimator = null
        }
        findViewById<EditText>(R.id.et_input)?.apply {
            requestFocus()
            ClearIconBinder.bind(this, this@PersonalToolsSearchActivity.findViewById<ImageView>(R.id.iv_clear))
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Runs on every edit, including the programmatic setText from the adapter's click
                // handler.
                override fun afterTextChanged(s: Editable?) {
                    requestData(s?.toString())
                }
            })
        }
    }

    private fun requestData(query: String?) {
        // Empty or whitespace-only input becomes null. For example, "  " trims to "" and ifEmpty
        // turns it into null, which clears the list instead of searching.
        val keyword = query?.trim()?.ifEmpty { null }
        if (keyword != null) {
            viewModel.search(keyword)
        } else {
            swapData(null)
        }
    }

    private fun registerObserves() {
        viewModel.getLiveData().observe(this) {
            // A null emission is shown as an empty list, while swapData(null) from requestData
            // passes null straight to the adapter.
            swapData(it.orEmpty())
        }
    }

    private fun swapData(list: List<MoreEntranceNode?>?) {
        adapter.setData(list)
    }

    override fun onTextScaleModeChanged() {
        handleTextScaleModeChanged()
    }

    private fun handleTextScaleModeChanged() {
        findViewById<JdThemeTitle>(R.id.theme_title)?.titleTextView?.textSize = DimenUtils.fontSizePx(this, 17f)
        findViewById<EditText>(R.id.et_input)?.textSize = DimenUtils.fontSizePx(this, 12f)
        findViewById<TextView>(R.id.tv_cancel)?.textSize = DimenUtils.fontSizePx(this, 14f)
        // Forces every row to rebind, so row views pick up whatever sizing the adapter applies
        // while binding.
        adapter.notifyDataSetChanged()
    }

    override fun createNavigator(): BaseNavigator? {
        return null
    }

}

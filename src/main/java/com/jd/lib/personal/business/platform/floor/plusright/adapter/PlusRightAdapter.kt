/*
 * A multi-type adapter whose model list holds at most one entry, which setSingleModel replaces.
 */
package com.jd.lib.personal.business.platform.floor.plusright.adapter

import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import com.weltetia.common.weight.personal.base.AdapterDelegatesManager
import com.weltetia.common.weight.personal.base.SimpleMultiTypesAdapter
import com.weltetia.common.weight.personal.base.TypeIdentifier

class PlusRightAdapter(
    private val recyclerView: RecyclerView?,
    delegatesManager: AdapterDelegatesManager<TypeIdentifier, RecyclerView.ViewHolder>,
    layoutInflater: LayoutInflater
) : SimpleMultiTypesAdapter<TypeIdentifier, RecyclerView.ViewHolder>(delegatesManager, layoutInflater) {

    fun setSingleModel(model: TypeIdentifier?) {
        if (recyclerView == null) return
        if (model == null) return
        // Notifying while RecyclerView is computing layout throws IllegalStateException, so in
        // that state the model is dropped, not queued. A null list or null model is dropped in the
        // same way.
        if (!recyclerView.isComputingLayout) {
            val mutableList = mutableListOf<TypeIdentifier>()
            mutableList.add(model)
            if (mutableList.isNotEmpty()) {
                models.clear()
                models.addAll(mutableList)
                notifyDataSetChanged()
            }
        }
    }
}

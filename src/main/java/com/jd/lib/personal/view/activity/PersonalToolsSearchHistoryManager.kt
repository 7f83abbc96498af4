/*
 * Keeps the most recent search strings first, up to ten, in memory and stores them as a JSON array
 * in the module's shared preferences. historyList is read from storage on first access, and add
 * and clear change it and then write the result back.
 */
package com.jd.lib.personal.view.activity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jd.lib.personal.common.PersonalPrefs
import com.jd.lib.personal.common.util.QuestionFloorListener
import com.weltetia.jdsdk.utils.JDSharedPreferences
import java.util.LinkedList

object PersonalToolsSearchHistoryManager {

    private const val SP_KEY_HISTORY = "personal_tools_search_history"
    private const val MAX_HISTORY_COUNT = 10

    /**
     * Loaded once, and later changes all go through this same list. Calling load() directly
     * returns a separate list read from storage.
     */
    val historyList: LinkedList<String> by lazy { load() }

    private val gson by lazy { Gson() }

    private val sharedPreferences: JDSharedPreferences
        get() = PersonalPrefs.sharedPreferences()

    private fun save() {
        sharedPreferences.edit().putString(SP_KEY_HISTORY, gson.toJson(historyList)).apply()
    }

    /**
     * Missing, empty or unparseable data, or any exception, gives an empty list. Empty strings in
     * the stored data are dropped.
     */
    fun load(): LinkedList<String> {
        return try {
            val historyStr = sharedPreferences.getString(SP_KEY_HISTORY, "") ?: ""
            if (historyStr.isNotEmpty()) {
                val type = object : TypeToken<List<String>>() {
                }.type
                gson.fromJson<List<String>>(historyStr, type)?.filter {
                    it.isNotEmpty()
                }?.let { LinkedList(it) }
            } else {
                null
            }
        } catch (e: Exception) {
            QuestionFloorListener.handleError(e)
            null
        } ?: LinkedList()
    }

    fun add(history: String?) {
        if (history.isNullOrEmpty()) {
            return
        }
        // Removing any existing copy first moves a repeated query to the front instead of
        // duplicating it.
        historyList.remove(history)
        // Trims from the oldest end until there is room. With ten entries, one is removed and
        // addFirst brings the size back to ten.
        while (historyList.size >= MAX_HISTORY_COUNT) {
            historyList.removeLast()
        }
        historyList.addFirst(history)
        save()
    }

    fun clear() {
        historyList.clear()
        sharedPreferences.edit().remove(SP_KEY_HISTORY).apply()
    }
}

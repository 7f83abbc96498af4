/*
 * Searches the tool entries held in response, which callers must assign beforehand. With no
 * response the result is empty. Every node across all floors is tested, and matches come back in
 * floor and node order.
 */
package com.jd.lib.personal.view.activity

import com.jd.lib.personal.core.model.entity.MoreEntranceNode
import com.jd.lib.personal.core.model.entity.PersonalToolsResponse
import java.util.Locale

object PersonalToolsSearchManager {

    var response: PersonalToolsResponse? = null

    fun search(query: String?): List<MoreEntranceNode> {
        val list = mutableListOf<MoreEntranceNode>()
        response?.floors?.forEach { floor ->
            floor.data?.nodes?.forEach { node ->
                if (filterNode(node, query)) {
                    list.add(node)
                }
            }
        }
        return list
    }

    // Case-insensitive match of the trimmed query against the node's title or subtitle
    private fun filterNode(node: MoreEntranceNode?, query: String?): Boolean {
        if (node == null) return false
        val queryValue = query?.trim() ?: return false
        if (queryValue.isEmpty()) return false
        val pattern = queryValue.lowercase(Locale.getDefault())
        // A node with neither title nor subtitle never matches. For example, the query " Scan "
        // becomes "scan" and matches the title "QR Scanner".
        return listOf(node.title?.value, node.subtitle?.value).any {
            it?.lowercase(Locale.getDefault())?.contains(pattern) == true
        }
    }
}

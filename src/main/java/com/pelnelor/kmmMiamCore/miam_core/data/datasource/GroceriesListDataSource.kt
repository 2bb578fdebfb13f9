/*
 * Declares suspending get-current, reset and update calls for a groceries list, where included
 * defaults to empty and each result is nullable.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.datasource

import com.pelnelor.kmmMiamCore.miam_core.model.GroceriesList

interface GroceriesListDataSource {
    suspend fun getCurrent(included:List<String> = emptyList()): GroceriesList?
    suspend fun reset():GroceriesList?
    suspend fun updateGroceriesList(groceriesList:GroceriesList, included:List<String> = emptyList()):GroceriesList?
}

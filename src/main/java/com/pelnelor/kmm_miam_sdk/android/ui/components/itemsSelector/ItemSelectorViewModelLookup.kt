/*
 * Wraps a Koin lookup of ItemSelectorViewModel as a no-argument function returning Any, so the
 * view model is resolved only when the function is called, not when the lookup is built.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector

import com.pelnelor.kmmMiamCore.component.itemSelector.ItemSelectorViewModel

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The qualifier and parameters supplier go straight to Koin's get, and null for either means none
 * is used.
 */
class ItemSelectorViewModelLookup(
  private val koinComponent: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : () -> Any {

  // Resolves from the component's own scope when it has one, otherwise from the root scope
  override fun invoke(): Any {
    return if (koinComponent is KoinScopeComponent) {
      koinComponent.scope.get(ItemSelectorViewModel::class, qualifier, parameters)
    } else {
      koinComponent.getKoin().scopeRegistry.rootScope.get(ItemSelectorViewModel::class, qualifier, parameters)
    }
  }

}

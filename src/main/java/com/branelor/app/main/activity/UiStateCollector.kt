/*
 * Turns each main-screen event into visibility changes on the loading and error views, logging
 * each event before acting on it. ShowLoading and ShowError each reveal one view. HideError hides
 * only the error view, and HideAll hides both. Any other event is only logged.
 */
package com.branelor.app.main.activity

import android.view.View
import app.binding.MenuBindingBase as ActivityMainBinding
import timber.log.Timber
import events.MainEvents.Event
import events.MainEvents.Event.HideAll
import events.MainEvents.Event.HideError
import events.MainEvents.Event.ShowError
import events.MainEvents.Event.ShowLoading
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(
    val activity: MainActivity,
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        val message = value.toString()
        Timber.d(message, *arrayOf<Any>(emptyArray<Any>()))
        // Each branch casts the binding to the menu binding type, so any other binding type throws
        // ClassCastException.
        when (value) {
            ShowLoading -> (activity.binding as ActivityMainBinding).loadingView.visibility = View.VISIBLE
            ShowError -> (activity.binding as ActivityMainBinding).errorView.visibility = View.VISIBLE
            HideError -> (activity.binding as ActivityMainBinding).errorView.visibility = View.GONE
            HideAll -> {
                (activity.binding as ActivityMainBinding).loadingView.visibility = View.GONE
                (activity.binding as ActivityMainBinding).errorView.visibility = View.GONE
            }
            else -> {}
        }
    }
}

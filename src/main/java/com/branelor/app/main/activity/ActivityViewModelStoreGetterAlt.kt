/*
 * Exposes the activity's ViewModelStore as a function, reading the store again on each call.
 */
package com.branelor.app.main.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetterAlt(
    private val activity: ComponentActivity,
) : () -> ViewModelStore by ({ activity.viewModelStore })

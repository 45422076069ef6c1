/*
 * Supplies CreationExtras for view-model creation: the producer's result when a producer is given,
 * otherwise the activity's default extras.
 */
package com.branelor.app.main.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityDefaultFactoryGetter(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras by ({ extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras })

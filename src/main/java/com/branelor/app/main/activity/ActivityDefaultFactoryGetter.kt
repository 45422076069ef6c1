package com.branelor.app.main.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryGetter(
    factoryProducer: (() -> Any?)?,
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory by ({ activity.defaultViewModelProviderFactory })

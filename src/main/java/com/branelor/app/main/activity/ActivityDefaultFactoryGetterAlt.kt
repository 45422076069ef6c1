package com.branelor.app.main.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryGetterAlt(
    factoryProducer: (() -> Any?)?,
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory by ({ activity.defaultViewModelProviderFactory })

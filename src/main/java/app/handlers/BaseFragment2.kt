package app.handlers

import androidx.databinding.ViewDataBinding

/** Base of the screens shown in the navigation graphs; see [BaseFragment]. */
abstract class BaseFragment2<B : ViewDataBinding> : BaseFragment<B>()

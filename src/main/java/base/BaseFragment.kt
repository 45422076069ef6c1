package base


/** The app's data-bound screen base, under the package some screens name it from. */
typealias BaseFragment<B> = app.handlers.BaseFragment<B>

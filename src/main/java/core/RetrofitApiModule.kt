package core

/** The Retrofit API module: its provisions (the feature APIs and the forms Retrofit) are made by the providers that take it as their module. */
class RetrofitApiModule

package app.auth2

import app.auth4.AuthRepository
import authenticator.TokenAuthenticator
import okhttp3.Authenticator

/** The OkHttp authenticator of the platform's clients: refreshes the token on 401. */
class AppAuthenticator(authRepository: AuthRepository) : Authenticator by TokenAuthenticator(authRepository)

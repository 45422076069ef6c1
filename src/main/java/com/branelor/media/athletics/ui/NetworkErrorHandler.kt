package com.branelor.media.athletics.ui

import androidx.fragment.app.Fragment
import app.di3.Resource
import java.net.HttpURLConnection

/** Runs the screen's step for a finished load: success, or an error the server gave for missing rights. */
fun Fragment.handleNetworkError(
    resource: Resource<Any>,
    handleSuccess: () -> Unit,
    handleUnAuthorizedAccess: () -> Unit
) {
    // Any other result, including errors with other codes, runs neither step.
    when {
        resource is Resource.ResourceSuccess -> handleSuccess()
        resource is Resource.ResourceError && (resource.code == HttpURLConnection.HTTP_UNAUTHORIZED ||
            resource.code == HttpURLConnection.HTTP_FORBIDDEN) -> handleUnAuthorizedAccess()
    }
}

package appcontext

import android.app.Application

/** The application context the Retrofit API module hands out. */
class AppContextWrapper(app: Application)

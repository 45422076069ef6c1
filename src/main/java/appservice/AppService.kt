package appservice

import android.app.Application

/** The application service the app module makes from the Application. */
class AppService(app: Application)

package apimodule

/** The API module: its provisions (the files-api URL and the Retrofit services) are made by the providers that take it as their module. */
class ApiModule

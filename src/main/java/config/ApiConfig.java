package config;

/** Module of the news network objects: the Retrofit services of the articles endpoints. */
public final class ApiConfig {
}

/*
 * Holds static app-wide settings: a logging tag plus a mutable key, secret and session token.
 */
package com.solvalin.oldphotorp.example;

public class AppConfig {

    public static final String LOGGER_TAG = "logger";

    public static String API_KEY = "YOUR_API_KEY";

    public static String APP_SECRET = "YOUR_APP_SECRET";

    public static String SESSION_TOKEN = "";
}

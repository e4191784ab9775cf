package app.config;

public final class BuildConfig {
    public static final boolean debug = false;
    public static final String applicationId = "com.github.pelrivio";
    public static final String buildType = "release";
}

package cu.android.chatapp;

public final class BuildConfig {
}

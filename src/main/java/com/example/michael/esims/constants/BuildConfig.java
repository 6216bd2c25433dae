package com.example.michael.esims.constants;

public final class BuildConfig {

    public static final String VERSION_CODE = "1.3.5";
}

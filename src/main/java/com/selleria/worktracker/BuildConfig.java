package com.selleria.worktracker;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.selleria.worktracker.frontlinergcom";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "frontline";
    public static final int VERSION_CODE = 115;
    public static final String VERSION_NAME = "1.2.39";
}

/*
 * The session: the token pair from login or refresh with its expiry time, the employee's profile
 * (as JSON) and whether the availability substatuses have been loaded. clear() forgets all of it.
 */
package com.selleria.worktracker.io.db.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.selleria.worktracker.io.retrofit.data.TokenResponse;

/**
 * All values live in the private "auth_prefs" SharedPreferences file. Writes use apply(), so reads
 * see them at once while the disk write happens later.
 */
public class AuthPrefs {
    private static final String ACCESS_TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String TOKEN_TYPE = "token_type";
    private static final String EXPIRES_AT = "expires_at";
    private static final String PROFILE_DATA = "profile_data";
    private static final String SUBSTATUSES_LOADED = "substatuses_loaded";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public AuthPrefs(Context context) {
        prefs = context.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE);
    }

    /**
     * With no stored profile this returns a fresh ProfileData() with its defaults (ids 0, empty
     * strings, "metric"), not null. Callers therefore need no null check.
     */
    public ProfileData getProfileData() {
        String json = prefs.getString(PROFILE_DATA, null);
        return json == null ? new ProfileData() : gson.fromJson(json, ProfileData.class);
    }

    public void setProfileData(ProfileData profileData) {
        prefs.edit().putString(PROFILE_DATA, gson.toJson(profileData)).apply();
    }

    /**
     * Each call reads and parses the whole profile JSON again.
     */
    public boolean isProfileLocationReadonly() {
        return getProfileData().getLocationReadonly();
    }

    /**
     * This is false until setSubstatusesLoaded(true) is called, and false again after clear().
     */
    public boolean isSubstatusesLoaded() {
        return prefs.getBoolean(SUBSTATUSES_LOADED, false);
    }

    public void setSubstatusesLoaded(boolean loaded) {
        prefs.edit().putBoolean(SUBSTATUSES_LOADED, loaded).apply();
    }

    public String getAccessToken() {
        return prefs.getString(ACCESS_TOKEN, null);
    }

    public String getRefreshToken() {
        return prefs.getString(REFRESH_TOKEN, null);
    }

    public String getTokenType() {
        return prefs.getString(TOKEN_TYPE, null);
    }

    /**
     * The expiry is stored as an absolute time: expiresIn times 1000 is added to the current
     * millis. For example, 3600 gives now plus 3,600,000 ms.
     */
    public void saveTokens(TokenResponse tokens) {
        prefs.edit()
                .putString(ACCESS_TOKEN, tokens.getAccessToken())
                .putString(REFRESH_TOKEN, tokens.getRefreshToken())
                .putString(TOKEN_TYPE, tokens.getTokenType())
                .putLong(EXPIRES_AT, System.currentTimeMillis() + tokens.getExpiresIn() * 1000)
                .apply();
    }

    /**
     * Being logged in means only that an access token is stored; its expiry is not checked here.
     */
    public boolean isLoggedIn() {
        return getAccessToken() != null;
    }

    /**
     * This removes every key in "auth_prefs": tokens, expiry, profile and the substatus flag.
     * GlobalPrefs and FcmPrefs keep their own files and are untouched.
     */
    public void clear() {
        prefs.edit().clear().apply();
    }
}

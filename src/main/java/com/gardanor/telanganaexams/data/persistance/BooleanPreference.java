/*
 * Wraps one boolean entry of a SharedPreferences file, fixed by key and by a default that get
 * returns while the key is absent.
 */
package com.gardanor.telanganaexams.data.persistance;

import android.content.SharedPreferences;

public class BooleanPreference {
    private final SharedPreferences preferences;
    private final String            key;
    private final boolean           defaultValue;

    public BooleanPreference(final SharedPreferences preferences, final String key) {
        this(preferences, key, false);
    }
    public BooleanPreference(final SharedPreferences preferences, final String key, final boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }
    public void delete() {
        preferences.edit().remove(key).apply();
    }
    public boolean get() {
        return preferences.getBoolean(key, defaultValue);
    }
    /**
     * True when the current value equals the default, which includes a key that was never written
     * or was deleted.
     */
    public boolean isDefault() {
        return defaultValue == get();
    }
    public boolean isSet() {
        return preferences.contains(key);
    }
    public void set(final boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
    /**
     * Unlike set, which queues the write with apply, commit writes the value before returning.
     */
    public void setSync(final boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}

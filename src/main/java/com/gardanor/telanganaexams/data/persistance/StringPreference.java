/*
 * Wraps one string entry of a SharedPreferences file by key, with a null default unless another
 * default is passed in.
 */
package com.gardanor.telanganaexams.data.persistance;

import android.content.SharedPreferences;

public class StringPreference {
    private final SharedPreferences preferences;
    private final String            key;
    private final String            defaultValue;

    public StringPreference(final SharedPreferences preferences, final String key) {
        this(preferences, key, null);
    }
    public StringPreference(final SharedPreferences preferences, final String key, final String defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }
    public void delete() {
        preferences.edit().remove(key).apply();
    }
    /**
     * Returns defaultValue when the key is absent, so with the two-argument constructor an unset
     * key reads as null; isSet tells an unset key apart from a stored value that equals the
     * default.
     */
    public String get() {
        return preferences.getString(key, defaultValue);
    }
    public boolean isSet() {
        return preferences.contains(key);
    }
    public void set(final String value) {
        preferences.edit().putString(key, value).apply();
    }
}

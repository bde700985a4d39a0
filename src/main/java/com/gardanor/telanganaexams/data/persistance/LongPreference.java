/*
 * Wraps one long entry of a SharedPreferences file by key, with a default of 0 unless another
 * default is passed in.
 */
package com.gardanor.telanganaexams.data.persistance;

import android.content.SharedPreferences;

public class LongPreference {
    private final SharedPreferences preferences;
    private final String            key;
    private final long              defaultValue;

    public LongPreference(final SharedPreferences preferences, final String key) {
        this(preferences, key, 0L);
    }
    public LongPreference(final SharedPreferences preferences, final String key, final long defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }
    public void delete() {
        preferences.edit().remove(key).apply();
    }
    /**
     * getLong returns a primitive that is boxed into a Long, so the result is never null, and an
     * absent key yields defaultValue.
     */
    public Long get() {
        return preferences.getLong(key, defaultValue);
    }
    public boolean isSet() {
        return preferences.contains(key);
    }
    public void set(final long value) {
        preferences.edit().putLong(key, value).apply();
    }
}

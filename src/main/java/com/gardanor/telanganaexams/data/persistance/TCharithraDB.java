/*
 * Exposes a name string and the version number 1 as public constants.
 */
package com.gardanor.telanganaexams.data.persistance;

public class TCharithraDB {
    public static final String NAME    = "Telangana Exams";
    public static final int    VERSION = 1;
}

package com.gardanor.telanganaexams.data.model;

/**
 * One row of a fixed list of sections: its id and the name shown.
 */
public class CurrentAffairs {
    private int id;
    private String name;

    public CurrentAffairs(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

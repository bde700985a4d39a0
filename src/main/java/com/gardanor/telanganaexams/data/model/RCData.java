package com.gardanor.telanganaexams.data.model;

/**
 * A reading-corner category. It is a row with its title as the text shown, so the subject rows'
 * adapter shows it too.
 */
public class RCData extends RListData {

    public RCData(String title) {
        super(title, title);
    }
}

/*
 * Overrides the persistable-state onCreate and passes both bundles to BaseActivity unchanged.
 */
package com.gardanor.telanganaexams.activites;

import android.os.Bundle;
import android.os.PersistableBundle;

public class SuccessTips extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}

package com.gardanor.telanganaexams.activites;

import com.gardanor.telanganaexams.data.model.Post;

import java.util.Collections;
import java.util.List;

/**
 * The post card of one saved news post ("singlePost"), with the bookmark item to remove it.
 */
public class NewsSavedCardActivity extends NewsCardActivity {

    @Override
    protected List<Post> readPosts() {
        return Collections.singletonList((Post) getIntent().getParcelableExtra("singlePost"));
    }
}

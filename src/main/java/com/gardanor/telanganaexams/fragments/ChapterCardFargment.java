/*
 * Shows one Post as a full card, with its HTML content in a WebView and its title in a TextView.
 * create packs the Post into the arguments as a Parcelable, onCreate reads it back, and
 * onCreateView renders it. The post therefore has to be set in the arguments before the view is
 * built.
 */
package com.gardanor.telanganaexams.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.gardanor.telanganaexams.R;
import com.gardanor.telanganaexams.data.model.Post;
import com.gardanor.telanganaexams.utils.FormattingHelper;

public class ChapterCardFargment extends Fragment {

    public static final String EXTRA_NEWSCARD = "extra_newscard";
    private static String TAG = ChapterCardFargment.class.getSimpleName();
    WebView wvContent;
    private Post post;

    public static ChapterCardFargment create(Post posts) {
        Log.d(TAG, "posts" + posts);
        ChapterCardFargment fragment = new ChapterCardFargment();
        Bundle args = new Bundle();
        // The Post travels as a Parcelable in the arguments Bundle, so it survives the system
        // recreating the fragment.
        args.putParcelable(EXTRA_NEWSCARD, posts);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the Post stored by create; this fragment expects to be built only through
        // create.
        post = getArguments().getParcelable(EXTRA_NEWSCARD);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chaptercard, container, false);
        wvContent = (WebView) view.findViewById(R.id.wv_content);
        // LOAD_CACHE_ELSE_NETWORK uses cached resources when present, even expired ones, and only
        // goes to the network otherwise.
        wvContent.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wvContent.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // A null base URL loads the formatted HTML string itself, declared as UTF-8 text/html; the
        // raw content passes through FormattingHelper first.
        wvContent.loadDataWithBaseURL(null, FormattingHelper.formatNewsCardContent(getContext(), post.getContent()), "text/html", "UTF-8", null);
        wvContent.setBackgroundColor(Color.parseColor("#fafafa"));
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        Log.e(TAG, "title" + post.getTitle());
        tvTitle.setText(post.getTitle());
        return view;
    }
}

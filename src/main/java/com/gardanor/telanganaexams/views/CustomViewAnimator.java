/*
 * Lets callers switch a ViewAnimator by child view id instead of by position. It reads the
 * displayed child's id and scans the children in order to find the one to show.
 */
package com.gardanor.telanganaexams.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ViewAnimator;

public class CustomViewAnimator extends ViewAnimator {
    public CustomViewAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With no children, getChildAt returns null and this throws NullPointerException.
     * setDisplayedChildId calls this first, so it throws the same way.
     */
    public int getDisplayedChildId() {
        int displayedChild = getDisplayedChild();
        int res = getChildAt(displayedChild).getId();
        Log.d("CVA","id" + res);
        return   res;

    }

    /**
     * Shows the first child whose id matches, unless it is shown already; throws if no child has
     * it.
     */
    public void setDisplayedChildId(int id) {
        if (getDisplayedChildId() != id) {
            int childCount = getChildCount();

            for (int i = 0; i < childCount; i++) {
                if (getChildAt(i).getId() == id) {
                    setDisplayedChild(i);

                    return;
                }
            }

            throw new IllegalArgumentException("No view with ID " + id);
        }
    }
}

// Stand-in for com.vlonjatg.progressactivity.ProgressActivity (ProgressActivity library, not
// served here): a layout that shows either its content children or a progress bar over them.
package com.vlonjatg.progressactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Only loading and content states here; the library's layout also offers empty and error states.
 */
public class ProgressActivity extends RelativeLayout {

    private final ProgressBar progressBar;
    private final ArrayList<View> contentViews = new ArrayList<View>();

    public ProgressActivity(Context context) {
        this(context, null);
    }

    public ProgressActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        super.addView(progressBar, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every child added from the layout (or later) is content.
        super.addView(child, index, params);
        contentViews.add(child);
    }

    /**
     * Hides the content and shows the progress bar in its place.
     */
    public void showLoading() {
        for (View view : contentViews)
            view.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the progress bar and shows the content again.
     */
    public void showContent() {
        progressBar.setVisibility(View.GONE);
        for (View view : contentViews)
            view.setVisibility(View.VISIBLE);
    }
}

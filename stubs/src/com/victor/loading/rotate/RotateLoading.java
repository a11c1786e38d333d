// Stand-in for the RotateLoading library's com.victor.loading.rotate.RotateLoading: the platform's
// spinning (indeterminate) ProgressBar.
package com.victor.loading.rotate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RotateLoading extends ProgressBar {

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        setVisibility(VISIBLE);
    }
}

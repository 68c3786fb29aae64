// Stand-in for Appnext's native ad media view: a plain image view (no video player here).
package com.appnext.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MediaView extends ImageView {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

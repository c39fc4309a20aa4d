// Stand-in for PhotoView's com.github.chrisbanes.photoview.PhotoView, whose artifact Maven Central
// does not serve: hands on to the same zoomable ImageView as Central serves it in
// com.github.chrisbanes.photoview:library:1.2.4 (package uk.co.senab.photoview).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Lacks the library's three-argument (Context, AttributeSet, int) constructor.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }
}

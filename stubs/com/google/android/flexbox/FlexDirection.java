// Stand-in for Google's flexbox-layout (com.google.android.flexbox) FlexDirection: the one direction the app uses.
package com.google.android.flexbox;

public final class FlexDirection {
    public static final int ROW = 0;

    private FlexDirection() {
    }
}

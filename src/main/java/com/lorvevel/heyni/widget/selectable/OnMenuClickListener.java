package com.lorvevel.heyni.widget.selectable;

/**
 * Told which entry of the selection menu was tapped (title) and what text was selected.
 */
public interface OnMenuClickListener {
    void onMenuClick(CharSequence selectContent, String title);
}

/*
 * Shows a list of strings as a full-width sheet at the bottom of the screen. onCreateView builds
 * one centred TextView per entry. onStart, which runs once the dialog's window exists, restyles
 * that window. The data and the listener must be set before the view is created; calling
 * setDataList afterwards does not change rows already shown.
 */
package com.lorvevel.heyni.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list of options; tapping one reports it to the OnListSelectListener and closes the list.
 */
public class BaseListDialog extends DialogFragment {
    /**
     * Starts empty, so a dialog shown without setDataList shows no rows. setDataList stores the
     * caller's list itself, and null would make the size() call in onCreateView throw. Neither
     * field is saved in the instance state, so a fragment restored by the system comes back with
     * an empty list and no listener.
     */
    private List<String> dataList = new ArrayList<>();
    private OnListSelectListener selectListener;

    public interface OnListSelectListener {
        void onSelect(String str, int position);
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    public void setSelectListener(OnListSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme while dropping its title bar, leaving the window
        // to the rows alone.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (int i = 0; i < dataList.size(); i++) {
            // str and position are copied into finals on each pass, so every row's click reports
            // its own entry; the third row, for example, reports position 2.
            final String str = dataList.get(i);
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(str);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setTextColor(Color.BLACK);
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, so a listener that opens
                    // another dialog does so after this one has started closing.
                    dismiss();
                    if (selectListener != null) {
                        selectListener.onSelect(str, position);
                    }
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is available by onStart. The white background replaces the themed dialog
        // frame, and BOTTOM with MATCH_PARENT width makes the list a full-width strip at the
        // bottom.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}

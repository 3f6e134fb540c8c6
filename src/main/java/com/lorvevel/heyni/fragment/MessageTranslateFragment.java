/*
 * Bottom dialog showing a word and its translation from a TranslateSingleData. newInstance stores
 * the data in the fragment arguments under "data". onCreateDialog builds a BottomDialog-styled
 * Dialog without a title, stretches it to full width at the bottom edge, binds the views inside it
 * and fills them in. The close icon dismisses it.
 */
package com.lorvevel.heyni.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.main.me.word.MyWordData;
import com.lorvevel.heyni.main.message.TranslateSingleData;

import java.util.ArrayList;
import java.util.List;

public class MessageTranslateFragment extends DialogFragment {
    @BindView(R.id.word_pinyin)
    TextView wordPinyin;
    @BindView(R.id.word_content)
    TextView wordContent;
    @BindView(R.id.icon_close)
    ImageView iconClose;

    private List<MyWordData.TranslateBean> dataList = new ArrayList<>();
    private NewWordFragmentAdapter adapter;

    /**
     * The data goes into the arguments Bundle rather than a field, so it survives the fragment
     * being recreated.
     */
    public static MessageTranslateFragment newInstance(TranslateSingleData data) {
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        MessageTranslateFragment fragment = new MessageTranslateFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A new Dialog is built instead of calling super, so the fragment provides its own content
        // view and window layout.
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        // A window feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_message_translate);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mParameter = window.getAttributes();
        // Together with the full width, this places the dialog along the bottom edge.
        mParameter.gravity = Gravity.BOTTOM;
        mParameter.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(mParameter);
        // Binding targets the dialog because the views live in its content view, not in a fragment
        // view; this must come before initViewData uses them.
        ButterKnife.bind(this, dialog);
        initViewData();
        return dialog;
    }

    private void initViewData() {
        // getArguments() is dereferenced without a check, so the fragment must be created through
        // newInstance.
        Bundle bundle = getArguments();
        TranslateSingleData data = bundle.getParcelable("data");
        // With no data the dialog dismisses itself while it is still being created, and the text
        // views are never filled.
        if (data == null) {
            dismiss();
            return;
        }
        wordContent.setText(data.word);
        // The translate text goes into the word_pinyin view.
        wordPinyin.setText(data.translate);
    }

    @OnClick(R.id.icon_close)
    public void onViewClicked(View view) {
        // icon_close is the only id wired to this handler.
        switch (view.getId()) {
            case R.id.icon_close:
                dismiss();
                break;

        }
    }
}

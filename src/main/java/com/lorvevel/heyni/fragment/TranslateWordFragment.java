/*
 * Shows a bottom dialog for one translated word, filled from a parcelable passed in through
 * newInstance: the word, its pinyin, a remark and a list of translations. onCreateDialog sizes the
 * window, binds the views with ButterKnife and then calls initViewData, so the views exist before
 * they are filled. A single-character word lists each pinyin reading in a three-column grid, and
 * each reading plays its mp3 through the shared mediaPlayer under transient audio focus. A longer
 * word shows its pinyin as one line and is spoken by the speech synthesizer from the voice icon.
 * The add icon posts the word to the server, and dismissing stops any speech in progress.
 */
package com.lorvevel.heyni.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.entity.TranslateData;
import com.lorvevel.heyni.main.me.word.MyWordData;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing the focus listener lets the fragment itself be passed to requestAudioFocus and
 * abandonAudioFocus.
 */
public class TranslateWordFragment extends DialogFragment implements AudioManager.OnAudioFocusChangeListener {

    @BindView(R.id.icon_close)
    ImageView iconClose;
    @BindView(R.id.icon_add)
    ImageView iconAdd;
    @BindView(R.id.icon_voice)
    ImageView iconVoice;
    @BindView(R.id.word_content)
    TextView wordContent;
    @BindView(R.id.word_pinyin)
    TextView wordPinyin;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.pinying_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.single_recyclerview)
    RecyclerView singleRecyclerView;
    /**
     * Set from the arguments in initViewData; the add and voice handlers dereference it with no
     * null check.
     */
    private TranslateData mTranslateData;
    private NewWordFragmentAdapter adapter;
    /**
     * Replaced by the translation list of mTranslateData in initViewData, so the adapter shows
     * that list rather than this empty initial one.
     */
    private List<MyWordData.TranslateBean> dataList = new ArrayList<>();
    /**
     * Holds the player for the most recently clicked pinyin clip; its completion listener releases
     * it and sets the field back to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Created anew on each speech call, and read by mSynListener and onDismiss.
     */
    SpeechSynthesizer mTts;

    public static TranslateWordFragment newInstance(TranslateData translateData) {
        Bundle args = new Bundle();
        // The key "data" must match the lookup in initViewData.
        args.putParcelable("data", translateData);
        TranslateWordFragment fragment = new TranslateWordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //去标题栏
        dialog.setContentView(R.layout.dialog_word_translate);
        dialog.setCanceledOnTouchOutside(true);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // For a display 1920 pixels tall, the window below ends up 960 pixels high, full width and
        // anchored to the bottom edge.
        int screenHeight = dm.heightPixels;
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //窗口显示在底部
        lp.gravity = Gravity.BOTTOM;
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为屏幕高度的一半
        lp.height = screenHeight / 2;
        //将属性设置给窗口
        window.setAttributes(lp);
        // Binding has to come after setContentView, because the views are looked up in the
        // dialog's content, and before initViewData, which uses them.
        ButterKnife.bind(this, dialog);
        initViewData();
        return dialog;

    }

    private void initViewData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTranslateData = getArguments().getParcelable("data");
        iconAdd.setVisibility(View.VISIBLE);
        iconAdd.setColorFilter(getContext().getResources().getColor(R.color.blue_33c0d7));
        iconVoice.setColorFilter(getContext().getResources().getColor(R.color.blue_33c0d7));
        iconClose.setColorFilter(getContext().getResources().getColor(R.color.blue_33c0d7));
        // With no argument the dialog is dismissed instead of filled, and onCreateDialog still
        // returns it normally.
        if (mTranslateData == null) {
            TranslateWordFragment.this.dismiss();
        } else {
            //如果是一个字 拼音换个RecyclerView展示
            if (mTranslateData.word.length() == 1) {
                // The shared voice button is hidden because each reading in the grid has its own
                // play button.
                iconVoice.setVisibility(View.GONE);
                singleRecyclerView.setVisibility(View.VISIBLE);
                wordPinyin.setVisibility(View.GONE);
                singleRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                singleRecyclerView.setAdapter(new PinyinAdapter(mTranslateData.pinyin));
            } else {
                iconVoice.setVisibility(View.VISIBLE);
                singleRecyclerView.setVisibility(View.GONE);
                wordPinyin.setVisibility(View.VISIBLE);
                StringBuilder pinyin = new StringBuilder();
                // Each reading is followed by a space, so readings "ni" and "hao" give "ni hao ".
                for (MyWordData.PinyinBean bean : mTranslateData.pinyin) {
                    pinyin.append(bean.symbol + " ");
                }
                wordPinyin.setText(pinyin);
            }
            remark.setVisibility(View.VISIBLE);
            remark.setText(mTranslateData.remark);
            wordContent.setText(mTranslateData.word);
            // The adapter gets the same list object that the parcel holds.
            dataList = mTranslateData.translate;
            adapter = new NewWordFragmentAdapter(dataList, getActivity());
            recyclerView.setAdapter(adapter);
        }

    }


    /**
     * The generated binding sends clicks on all three icons here, and the view id picks the
     * action.
     */
    @OnClick({R.id.icon_close, R.id.icon_add, R.id.icon_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_close:
                TranslateWordFragment.this.dismiss();
                break;
            case R.id.icon_add:
                // The word goes to the server under the key "word"; only success is handled here,
                // with a toast.
                Map<String, String> map = new HashMap<>();
                map.put("word", mTranslateData.word);
                HttpData.getInstance().addNewWords(map, new BaseObserver<IsOk>(getActivity()) {
                    @Override
                    public void onSuccess(IsOk isOk) {
                        ToastUtil.showToast(getActivity(), getString(R.string.add_word_success));
                    }
                });
                break;
            case R.id.icon_voice:
                speech(mTranslateData.word);
                break;
        }
    }

    /**
     * An inner class, so its click handlers can set the fragment's mediaPlayer field and pass the
     * fragment as the focus listener.
     */
    class PinyinAdapter extends BaseQuickAdapter<MyWordData.PinyinBean, BaseViewHolder> {

        public PinyinAdapter(@Nullable List<MyWordData.PinyinBean> data) {
            super(R.layout.item_pinyin_single_word, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyWordData.PinyinBean item) {
            helper.setText(R.id.pinyin, item.symbol);
            helper.getView(R.id.pinyin_voice).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new player is made on every click from the reading's mp3 URI;
                    // MediaPlayer.create returns null when the source can't be prepared, and the
                    // early return then skips focus and playback.
                    mediaPlayer = MediaPlayer.create(getActivity(), Uri.parse(item.mp3));
                    if (mediaPlayer == null) return;
                    //请求音频焦点
                    AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                    // Transient focus asks other audio to pause only while this short clip plays.
                    audioManager.requestAudioFocus(TranslateWordFragment.this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer player) {
                            // The finished player is released before the field is cleared, and
                            // focus is abandoned through the same AudioManager that requested it.
                            player.release();
                            audioManager.abandonAudioFocus(TranslateWordFragment.this);
                            mediaPlayer = null;
                        }
                    });
                    mediaPlayer.start();
                }
            });
        }
    }

    /**
     * Each call sets up the speech utility again and creates a new synthesizer that replaces mTts;
     * the parameters are set before startSpeaking so that they apply to this text.
     */
    private void speech(String content) {
        SpeechUtility.createUtility(getActivity(), "appid=YOUR_APP_ID");
        mTts = SpeechSynthesizer.createSynthesizer(getActivity(), null);
        //合成参数设置
        mTts.setParameter("voice_name", "xiaoyan");//发音人
        mTts.setParameter("speed", "50");//合成语速
        mTts.setParameter("volume", "80");//合成音量
        mTts.setParameter("engine_type", "cloud");//合成引擎：云端
        //设置同时获取焦点
        mTts.setParameter("request_audio_focus", "true");
        //开始合成
        mTts.startSpeaking(content, mSynListener);
    }

    /**
     * Only onCompleted acts: it stops the synthesizer once the text ends, without looking at the
     * speechError argument.
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {

        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {
        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {
        }

        @Override
        public void onCompleted(SpeechError speechError) {
            mTts.stopSpeaking();

        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    /**
     * Focus changes are ignored, so a clip keeps playing when focus is lost.
     */
    @Override
    public void onAudioFocusChange(int i) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The null check covers a dialog closed before any speech was started; speech stops
        // whichever way the dialog is closed, whether by the close icon, a touch outside or back.
        if (mTts != null && mTts.isSpeaking())
            mTts.stopSpeaking();
    }
}

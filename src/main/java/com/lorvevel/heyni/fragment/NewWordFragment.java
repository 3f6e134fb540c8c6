/*
 * Shows a saved word in a bottom dialog built from a MyWordData passed in through newInstance's
 * arguments. onCreateDialog sets up a full-width window pinned to the bottom, binds the views and
 * only then fills them in initViewData. A one-character word gets a grid of its pinyin readings,
 * each playing its own MP3. A longer word gets a space-joined pinyin line and a voice button that
 * reads the word through the iFlytek cloud synthesizer. The synthesizer is kept in a field so
 * onDismiss can stop speech that is still running.
 */
package com.lorvevel.heyni.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.main.me.word.MyWordData;

import java.util.ArrayList;
import java.util.List;

public class NewWordFragment extends DialogFragment {
  @BindView(R.id.icon_close) ImageView iconClose;
  @BindView(R.id.line) View line;
  @BindView(R.id.word_content) TextView wordContent;
  @BindView(R.id.word_pinyin) TextView wordPinyin;
  @BindView(R.id.icon_add) ImageView iconAdd;
  @BindView(R.id.icon_voice) ImageView iconVoice;
  @BindView(R.id.pinying_recycler) RecyclerView recyclerView;
  @BindView(R.id.single_recyclerview) RecyclerView singleRecyclerView;

  /**
   * Holds the translation rows shown in recyclerView; initViewData replaces it with the word's
   * translate list.
   */
  private List<MyWordData.TranslateBean> dataList = new ArrayList<>();
  private NewWordFragmentAdapter adapter;
  private MyWordData myWordData;

  /**
   * Set on each voice click; mTts is read by onDismiss and by the synthesizer listener to stop
   * speech.
   */
  SpeechUtility speechUtility;
  SpeechSynthesizer mTts;

  public NewWordFragment() {
  }

  /**
   * Parcels the word under the "data" key, which initViewData reads back; the fragment must be
   * built this way, since getArguments is null otherwise.
   */
  public static NewWordFragment newInstance(MyWordData data) {
    Bundle args = new Bundle();
    args.putParcelable("data", data);
    NewWordFragment fragment = new NewWordFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Builds a titleless dialog that is pinned to the bottom, stretched to the screen width and
   * closable by tapping outside. Binding comes before initViewData because initViewData writes
   * into the bound fields.
   */
  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_new_word);
    //调整dialog背景大小
    dialog.setCanceledOnTouchOutside(true);
    Window window = dialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.gravity = Gravity.BOTTOM;
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    window.setAttributes(lp);
    ButterKnife.bind(this, dialog);
    initViewData();
    return dialog;
  }

  /**
   * Hides the add icon, then picks a layout by word length. Exactly one character shows
   * singleRecyclerView as a three-column grid of PinyinAdapter items and hides the voice button
   * and the pinyin text. Otherwise the pinyin symbols are joined into wordPinyin: for example,
   * symbols ni and hao give "ni hao " with a trailing space. Both paths fill wordContent and the
   * translation list.
   */
  private void initViewData() {
    iconAdd.setVisibility(View.GONE);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    myWordData = getArguments().getParcelable("data");
    iconVoice.setColorFilter(getResources().getColor(R.color.blue_33c0d7));
    iconClose.setColorFilter(getResources().getColor(R.color.blue_33c0d7));
    // Without data the dialog is dismissed and no views are filled.
    if (myWordData == null) {
      dismiss();
    } else {
      if (myWordData.word.length() == 1) {
        iconVoice.setVisibility(View.GONE);
        singleRecyclerView.setVisibility(View.VISIBLE);
        wordPinyin.setVisibility(View.GONE);
        singleRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        singleRecyclerView.setAdapter(new PinyinAdapter(myWordData.pinyin));
      } else {
        iconVoice.setVisibility(View.VISIBLE);
        singleRecyclerView.setVisibility(View.GONE);
        wordPinyin.setVisibility(View.VISIBLE);
        StringBuilder stringBuilder = new StringBuilder();
        for (MyWordData.PinyinBean pinyinBean : myWordData.pinyin) {
          stringBuilder.append(pinyinBean.symbol + " ");
        }
        wordPinyin.setText(stringBuilder);
      }
      wordContent.setText(myWordData.word);
      dataList = myWordData.translate;
      adapter = new NewWordFragmentAdapter(dataList, getActivity());
      recyclerView.setAdapter(adapter);
    }
  }

  /**
   * Grid item for one pinyin reading of a single-character word; tapping its speaker icon plays
   * that reading's mp3 URI.
   */
  class PinyinAdapter extends BaseQuickAdapter<MyWordData.PinyinBean, BaseViewHolder> {

    public PinyinAdapter(@Nullable List<MyWordData.PinyinBean> data) {
      super(R.layout.item_pinyin_single_word, data);
    }

    @Override protected void convert(BaseViewHolder helper, final MyWordData.PinyinBean item) {
      helper.setText(R.id.pinyin, item.symbol);
      ImageView pinyinIcon = helper.getView(R.id.pinyin_voice);
      pinyinIcon.setColorFilter(getResources().getColor(R.color.blue_33c0d7));
      helper.getView(R.id.pinyin_voice).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // A new player is made on each tap; MediaPlayer.create returns null when the source
          // can't be prepared, and the tap then does nothing.
          final MediaPlayer player =
              MediaPlayer.create(getActivity(), Uri.parse(item.mp3));//传递一个Context对象和一个Uri对象
          if (player == null) return;
          player.start();//播放MP3文件
          // The player releases itself once playback ends, so each tap creates and frees its own
          // player.
          player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override public void onCompletion(MediaPlayer mp) {
              player.release();//停止播放MP3文件并释放内存
            }
          });
        }
      });
    }
  }

  /**
   * Dispatches the bound icons by id: close dismisses the dialog, and voice speaks the word only
   * if data was loaded.
   */
  @OnClick({R.id.icon_close, R.id.icon_add, R.id.icon_voice})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.icon_close:
        dismiss();
        break;
      case R.id.icon_add:
        break;
      case R.id.icon_voice:
        if (myWordData != null) {
          speech(myWordData.word);
        }
        break;
    }
  }

  /**
   * Sets up the speech utility and synthesizer on every call. It then sets the voice, speed 50,
   * volume 80, the cloud engine and audio focus before speaking the word; speech events arrive in
   * mSynListener.
   */
  private void speech(String word) {
    speechUtility = SpeechUtility.createUtility(getActivity(), "appid=YOUR_IFLYTEK_APPID");
    mTts = SpeechSynthesizer.createSynthesizer(getActivity(), null);
    mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
    mTts.setParameter(SpeechConstant.SPEED, "50");
    mTts.setParameter(SpeechConstant.VOLUME, "80");
    mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
    mTts.setParameter("request_audio_focus", "true");
    mTts.startSpeaking(word, mSynListener);
  }

  /**
   * Of these callbacks only onCompleted acts, calling stopSpeaking once speech ends.
   */
  private SynthesizerListener mSynListener = new SynthesizerListener() {
    @Override
    public void onSpeakBegin() {
    }

    @Override
    public void onBufferProgress(int progress, int i1, int i2, String s) {
    }

    @Override
    public void onSpeakPaused() {
    }

    @Override
    public void onSpeakResumed() {
    }

    @Override
    public void onSpeakProgress(int progress, int i1, int i2) {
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
   * Stops speech still running when the dialog closes, whether by the close icon or an outside
   * tap; mTts stays null if voice was never tapped.
   */
  @Override public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (mTts != null && mTts.isSpeaking()) {
      mTts.stopSpeaking();
    }
  }
}

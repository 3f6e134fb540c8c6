/*
 * Shows a word's characters with their pinyin in a bottom dialog built from a PinyinData passed
 * through newInstance. onCreateDialog binds the views, fills them in initViewData and tints the
 * three icons. The close icon closes the dialog. The add icon sends the word to the server's
 * new-words call and shows a toast on success. The voice icon reads the word aloud through the
 * iFlytek cloud synthesizer, whose instance is kept so onDismiss can stop running speech.
 */
package com.lorvevel.heyni.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.nex3z.flowlayout.FlowLayout;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.entity.PinyinData;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class PinyinWordFragment extends DialogFragment {

  @BindView(R.id.icon_close) ImageView iconClose;
  @BindView(R.id.icon_add) ImageView iconAdd;
  @BindView(R.id.icon_voice) ImageView iconVoice;
  @BindView(R.id.flow_layout) FlowLayout flowLayout;
  @BindView(R.id.root_view) View rootView;
  @BindView(R.id.remark) TextView remark;
  private PinyinData mPinyinData;

  /**
   * Set by speech; read by the listener and by onDismiss.
   */
  SpeechSynthesizer mTts;

  public PinyinWordFragment() {
  }

  /**
   * The "data" key must match the one initViewData reads.
   */
  public static PinyinWordFragment newInstance(PinyinData data) {
    Bundle args = new Bundle();
    args.putParcelable("data",data);
    PinyinWordFragment fragment = new PinyinWordFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Unlike NewWordFragment, the height is also set to wrap content. The icon tints are applied
   * after binding because the fields are null before it.
   */
  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_word_pinyin);
    //调整dialog背景大小
    dialog.setCanceledOnTouchOutside(true);
    Window window = dialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.gravity = Gravity.BOTTOM;
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lp);
    ButterKnife.bind(this, dialog);
    initViewData();
    iconAdd.setColorFilter(getResources().getColor(R.color.blue_33c0d7));
    iconClose.setColorFilter(getResources().getColor(R.color.blue_33c0d7));
    iconVoice.setColorFilter(getResources().getColor(R.color.blue_33c0d7));
    return dialog;
  }

  /**
   * Reads the argument and dismisses the dialog when it is absent; otherwise it shows the remark
   * and lays out one item_pinyin view per character.
   */
  private void initViewData() {
    mPinyinData = getArguments().getParcelable("data");
    if (mPinyinData == null) {
      dismiss();
    } else {
      remark.setVisibility(View.VISIBLE);
      remark.setText(mPinyinData.remark);
      // Characters and space-separated pinyin tokens are paired by index. For example, a
      // two-character word with pinyin "ni hao ma" yields three tokens; the third has no
      // character, so only two views are added. With fewer tokens than characters, the extra
      // characters are not shown. Two spaces in a row give an empty token that still takes a
      // character's slot.
      char[] chars=mPinyinData.word.toCharArray();
      String[] pinyins=mPinyinData.pinyin.split(" ");
      flowLayout.setGravity(Gravity.LEFT);
      for (int i=0;i<pinyins.length;i++) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_pinyin, null);
        TextView word = view.findViewById(R.id.word_char);
        if (i<chars.length) {
          word.setText(chars[i] + "");
          TextView pinyin = view.findViewById(R.id.word_pinyin);
          pinyin.setText(pinyins[i]);
          flowLayout.addView(view);
        }
      }
    }
  }

  /**
   * Dispatches the icons by id; the add and voice icons both read mPinyinData.word, which is only
   * filled once initViewData has found data.
   */
  @OnClick({R.id.icon_close, R.id.icon_add,R.id.icon_voice})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.icon_close:
        dismiss();
        break;
      case R.id.icon_add://添加生字
        // The request carries just the word under "word"; only success is handled here, with a
        // toast.
        Map<String,String> map = new HashMap<>();
        map.put("word",mPinyinData.word);
        HttpData.getInstance().addNewWords(map, new BaseObserver<IsOk>(getActivity()) {
          @Override public void onSuccess(IsOk isOk) {
            ToastUtil.showToast(getActivity(),getString(R.string.add_word_success));
              }
            });
        break;
      case R.id.icon_voice:
        speech(mPinyinData.word);
        break;
    }
  }

  /**
   * Configures the voice, speed 50, volume 80, the cloud engine and audio focus on each call
   * before speaking; speech events go to mSynListener.
   */
  private void speech(String word) {
    SpeechUtility.createUtility(getActivity(), "appid=YOUR_IFLYTEK_APPID");
    mTts = SpeechSynthesizer.createSynthesizer(getActivity(), null);
    mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
    mTts.setParameter(SpeechConstant.SPEED, "50");
    mTts.setParameter(SpeechConstant.VOLUME, "80");
    mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
    mTts.setParameter("request_audio_focus", "true");
    mTts.startSpeaking(word, mSynListener);
  }

  /**
   * Of these callbacks only onCompleted acts, calling stopSpeaking when speech ends.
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
   * Stops any speech still playing when the dialog goes away; mTts is null until the voice icon
   * has been used.
   */
  @Override public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (mTts != null && mTts.isSpeaking()) {
      mTts.stopSpeaking();
    }
  }
}

/*
 * Connects a PinyinWordFragment to its dialog's views. The constructor finds six views under the
 * source, fills the fragment's fields and sends clicks on the close, add and voice icons to
 * onViewClicked through debouncing listeners. It runs when onCreateDialog binds the fragment,
 * before initViewData uses flowLayout and remark. unbind undoes this once, clearing the fields and
 * the three listeners, and throws if called a second time.
 */
package com.lorvevel.heyni.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.lorvevel.heyni.R;

public class PinyinWordFragment_ViewBinding implements Unbinder {
  private PinyinWordFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view7f060071;
  private View view7f060070;
  private View view7f06007a;

  @UiThread
  public PinyinWordFragment_ViewBinding(final PinyinWordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so a missing icon fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'iconClose' and method 'onViewClicked'");
    target.iconClose = Utils.castView(view, R.id.icon_close, "field 'iconClose'", ImageView.class);
    view7f060071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_add, "field 'iconAdd' and method 'onViewClicked'");
    target.iconAdd = Utils.castView(view, R.id.icon_add, "field 'iconAdd'", ImageView.class);
    view7f060070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_voice, "field 'iconVoice' and method 'onViewClicked'");
    target.iconVoice = Utils.castView(view, R.id.icon_voice, "field 'iconVoice'", ImageView.class);
    view7f06007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    // rootView is stored as a plain View with no cast.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinyinWordFragment target = this.target;
    // Clearing target before the fields means a repeated call stops at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconClose = null;
    target.iconAdd = null;
    target.iconVoice = null;
    target.flowLayout = null;
    target.rootView = null;
    target.remark = null;

    // Detaching the listeners keeps the icons from calling back into the fragment after unbinding.
    view7f060071.setOnClickListener(null);
    view7f060071 = null;
    view7f060070.setOnClickListener(null);
    view7f060070 = null;
    view7f06007a.setOnClickListener(null);
    view7f06007a = null;
  }
}

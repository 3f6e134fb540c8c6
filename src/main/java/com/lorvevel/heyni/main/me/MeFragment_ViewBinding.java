/*
 * Binds a MeFragment's views to its fields and sends clicks on thirteen views to the fragment's
 * single onViewClicked handler. The constructor looks up every view by id under the given root
 * using ButterKnife's required-view lookups, which throw when an id is absent. Each clickable view
 * is also kept in a field of this class. The fragment can then branch on the clicked view's id,
 * and unbind can later detach the listeners. Calling unbind clears the fragment fields and
 * listeners, and the binding cannot be used after that.
 */
package com.lorvevel.heyni.main.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is set to null by unbind, and a second unbind call checks for that
   * null.
   */
  private MeFragment target;

  /**
   * These click views are kept separately from the fragment's fields because two of them (sounds
   * collect and mark) have no field on the fragment, and unbind still has to detach their
   * listeners.
   */
  private View editInfoClickView;
  private View menuMyWalletClickView;
  private View menuMyBookClickView;
  private View menuMyWordClickView;
  private View menuMyNoteClickView;
  private View menuMyRecordClickView;
  private View menuMyInviteClickView;
  private View menuMySettingClickView;
  private View menuMyAboutClickView;
  private View menuMyHelpClickView;
  private View menuOnlineServiceClickView;
  private View menuMySoundsCollectClickView;
  private View menuMyMarkClickView;

  /**
   * source is the root view that every id is searched under; the fragment's fields are populated
   * before this constructor returns.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.learnTime = Utils.findRequiredViewAsType(source, R.id.learn_time, "field 'learnTime'", TextView.class);
    View view;
    // The untyped view is kept for the listener while the cast copy goes into the fragment field;
    // the description names both the field and the method so a failed lookup says which binding
    // required it.
    view = Utils.findRequiredView(source, R.id.edit_info, "field 'editInfo' and method 'onViewClicked'");
    target.editInfo = Utils.castView(view, R.id.edit_info, "field 'editInfo'", TextView.class);
    editInfoClickView = view;
    // Each listener forwards the clicked view, so one onViewClicked handler serves every menu
    // entry by checking the view's id; the debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_my_wallet, "field 'menuMyWallet' and method 'onViewClicked'");
    // The wallet entry is cast to RelativeLayout while the other menu entries are TextView; if the
    // layout's view type does not match, binding fails here at runtime.
    target.menuMyWallet = Utils.castView(view, R.id.menu_my_wallet, "field 'menuMyWallet'", RelativeLayout.class);
    menuMyWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_my_book, "field 'menuMyBook' and method 'onViewClicked'");
    target.menuMyBook = Utils.castView(view, R.id.menu_my_book, "field 'menuMyBook'", TextView.class);
    menuMyBookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_my_word, "field 'menuMyWord' and method 'onViewClicked'");
    target.menuMyWord = Utils.castView(view, R.id.menu_my_word, "field 'menuMyWord'", TextView.class);
    menuMyWordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_my_note, "field 'menuMyNote' and method 'onViewClicked'");
    target.menuMyNote = Utils.castView(view, R.id.menu_my_note, "field 'menuMyNote'", TextView.class);
    menuMyNoteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_my_record, "field 'menuMyRecord' and method 'onViewClicked'");
    target.menuMyRecord = Utils.castView(view, R.id.menu_my_record, "field 'menuMyRecord'", TextView.class);
    menuMyRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_my_invite, "field 'menuMyInvite' and method 'onViewClicked'");
    target.menuMyInvite = Utils.castView(view, R.id.menu_my_invite, "field 'menuMyInvite'", TextView.class);
    menuMyInviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_my_setting, "field 'menuMySetting' and method 'onViewClicked'");
    target.menuMySetting = Utils.castView(view, R.id.menu_my_setting, "field 'menuMySetting'", TextView.class);
    menuMySettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_my_about, "field 'menuMyAbout' and method 'onViewClicked'");
    target.menuMyAbout = Utils.castView(view, R.id.menu_my_about, "field 'menuMyAbout'", TextView.class);
    menuMyAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_my_help, "field 'menuMyHelp' and method 'onViewClicked'");
    target.menuMyHelp = Utils.castView(view, R.id.menu_my_help, "field 'menuMyHelp'", TextView.class);
    menuMyHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id menu_online_service fills the fragment field menuMyOnlineService and the local field
    // menuOnlineServiceClickView.
    view = Utils.findRequiredView(source, R.id.menu_online_service, "field 'menuMyOnlineService' and method 'onViewClicked'");
    target.menuMyOnlineService = Utils.castView(view, R.id.menu_online_service, "field 'menuMyOnlineService'", TextView.class);
    menuOnlineServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The balance text is bound as a field only and gets no click listener.
    target.balanceOutstanding = Utils.findRequiredViewAsType(source, R.id.balance_outstanding, "field 'balanceOutstanding'", TextView.class);
    // These two entries are click-only, so nothing is written to the fragment and only the
    // click-view field holds them.
    view = Utils.findRequiredView(source, R.id.menu_my_sounds_collect, "method 'onViewClicked'");
    menuMySoundsCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_my_mark, "method 'onViewClicked'");
    menuMyMarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Order matters: target is cleared first so a repeat call fails at the check, then the fragment
   * fields are nulled, then every stored click view loses its listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.avatar = null;
    target.learnTime = null;
    target.editInfo = null;
    target.menuMyWallet = null;
    target.menuMyBook = null;
    target.menuMyWord = null;
    target.menuMyNote = null;
    target.menuMyRecord = null;
    target.menuMyInvite = null;
    target.menuMySetting = null;
    target.menuMyAbout = null;
    target.menuMyHelp = null;
    target.menuMyOnlineService = null;
    target.balanceOutstanding = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    editInfoClickView.setOnClickListener(null);
    editInfoClickView = null;
    menuMyWalletClickView.setOnClickListener(null);
    menuMyWalletClickView = null;
    menuMyBookClickView.setOnClickListener(null);
    menuMyBookClickView = null;
    menuMyWordClickView.setOnClickListener(null);
    menuMyWordClickView = null;
    menuMyNoteClickView.setOnClickListener(null);
    menuMyNoteClickView = null;
    menuMyRecordClickView.setOnClickListener(null);
    menuMyRecordClickView = null;
    menuMyInviteClickView.setOnClickListener(null);
    menuMyInviteClickView = null;
    menuMySettingClickView.setOnClickListener(null);
    menuMySettingClickView = null;
    menuMyAboutClickView.setOnClickListener(null);
    menuMyAboutClickView = null;
    menuMyHelpClickView.setOnClickListener(null);
    menuMyHelpClickView = null;
    menuOnlineServiceClickView.setOnClickListener(null);
    menuOnlineServiceClickView = null;
    menuMySoundsCollectClickView.setOnClickListener(null);
    menuMySoundsCollectClickView = null;
    menuMyMarkClickView.setOnClickListener(null);
    menuMyMarkClickView = null;
  }
}

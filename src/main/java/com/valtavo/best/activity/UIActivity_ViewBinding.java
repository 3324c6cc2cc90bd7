/*
 * Binds views of a UIActivity to its fields. The constructor looks up each id in the source view,
 * casts the view to the field's type and assigns it. It also wires the connect button to
 * onConnectBtnClick through a debouncing listener. unbind reverses this once, clearing every field
 * and the listener.
 */
package com.valtavo.best.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneoneoneone.vpn.cloudflare.R;

public class UIActivity_ViewBinding implements Unbinder {
  private UIActivity target;

  /**
   * Kept so unbind can remove the click listener after the target fields are cleared.
   */
  private View connectBtnView;

  @UiThread
  public UIActivity_ViewBinding(UIActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.connectedMessage = Utils.findRequiredViewAsType(source, R.id.tv_connect_message, "field 'connectedMessage'",
        TextView.class);
    target.timerTextView = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'timerTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.connect_btn, "field 'connectBtn' and method 'onConnectBtnClick'");
    target.connectBtn = Utils.castView(view, R.id.connect_btn, "field 'connectBtn'", ImageView.class);
    connectBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding a click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConnectBtnClick(clicked);
      }
    });
    target.imgGif = Utils.findRequiredViewAsType(source, R.id.image_gif, "field 'imgGif'", ImageView.class);
    target.connectionStateTextView = Utils.findRequiredViewAsType(source, R.id.connection_state, "field 'connectionStateTextView'", TextView.class);
    target.connectionProgressBar = Utils.findRequiredViewAsType(source, R.id.connection_progress, "field 'connectionProgressBar'", ProgressBar.class);
    target.speed = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speed'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UIActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.connectedMessage = null;
    target.timerTextView = null;
    target.connectBtn = null;
    target.imgGif = null;
    target.connectionStateTextView = null;
    target.connectionProgressBar = null;
    target.speed = null;

    connectBtnView.setOnClickListener(null);
    connectBtnView = null;
  }
}

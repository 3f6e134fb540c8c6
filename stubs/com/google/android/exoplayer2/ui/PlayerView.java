// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) ui.PlayerView: a plain FrameLayout holding the player. It draws
// no video and no controls, but keeps the controller's shown/hidden state: a tap shows it (or hides it when hide-on-touch
// is on), it hides itself after the show timeout (0: never), and each change goes to the VisibilityListener.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private final Runnable hideAction = this::hideController;
    private Player player;
    private boolean controllerVisible;
    private boolean controllerHideOnTouch = true;
    private int controllerShowTimeoutMs = 5000;
    private PlayerControlView.VisibilityListener visibilityListener;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    @Override
    public boolean performClick() {
        if (!controllerVisible) {
            showController();
        } else if (controllerHideOnTouch) {
            hideController();
        }
        return super.performClick();
    }

    public void setControllerHideOnTouch(boolean controllerHideOnTouch) {
        this.controllerHideOnTouch = controllerHideOnTouch;
    }

    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
        this.controllerShowTimeoutMs = controllerShowTimeoutMs;
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        visibilityListener = listener;
    }

    public boolean isControllerVisible() {
        return controllerVisible;
    }

    public void showController() {
        removeCallbacks(hideAction);
        if (controllerShowTimeoutMs > 0) {
            postDelayed(hideAction, controllerShowTimeoutMs);
        }
        setControllerVisible(true);
    }

    public void hideController() {
        removeCallbacks(hideAction);
        setControllerVisible(false);
    }

    private void setControllerVisible(boolean visible) {
        if (controllerVisible != visible) {
            controllerVisible = visible;
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChange(visible ? VISIBLE : GONE);
            }
        }
    }
}

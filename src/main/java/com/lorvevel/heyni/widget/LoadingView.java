/*
 * A loading overlay that inflates view_loading into itself and pads its parent layer down by the
 * status bar plus title bar height, keeping that top strip clear of its content. setStyle picks
 * which of three nested layers (parent, float, content) draws an opaque background, hides the
 * failure panel and shows the float layer. The reload button's click listener is supplied through
 * setRereshListener.
 */
package com.lorvevel.heyni.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.utils.StatusBarUtil;

public class LoadingView extends RelativeLayout {
	Context context ;

	@BindView(R.id.btn_reload)
	TextView button ;
	@BindView(R.id.linear_load_failed)
	LinearLayout failedLayout ;
	@BindView(R.id.frame_float)
	FrameLayout floatLayout ;
	@BindView(R.id.frame_content)
	FrameLayout contentLayout ;
	@BindView(R.id.relative_parent)
	RelativeLayout parentLayout ;
	@BindView(R.id.imageview_loading_bg)
	ImageView imageViewLoadingBg ;
	@BindView(R.id.btn_desc)
	TextView btnDesc ;

	/**
	 * Values accepted by setStyle; any other value leaves the views unchanged.
	 */
	public static final int STYLE_FLOAT = 0 ;
	public static final int STYLE_NO_TITLE = 1 ;
	public static final int STYLE_TITLE = 2 ;
	public LoadingView(Context context) {
		this(context,null);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context ;
		ButterKnife.bind(this,inflate(context, R.layout.view_loading,this));
		// If the status bar is 72 px and title_bar_height is 144 px, the top padding is 216 px;
		// the cast drops any fraction.
		int paddingTop = (int) (StatusBarUtil.getStatusBarHeight(context) + getResources().getDimension(R.dimen.title_bar_height)) ;
		parentLayout.setPadding(0,paddingTop,0,0);
	}


	/**
	 * Each style hides failedLayout and shows floatLayout. FLOAT gives only the float layer the
	 * bg_dialog background. NO_TITLE makes the parent white, and a view's background also fills
	 * its padding, so the top strip turns white. TITLE makes only contentLayout white, leaving the
	 * padded strip transparent.
	 */
	public void setStyle(int style){
		switch (style){
			case STYLE_FLOAT:
				parentLayout.setBackgroundResource(R.color.transparent);
				floatLayout.setBackgroundResource(R.drawable.bg_dialog);
				contentLayout.setBackgroundResource(R.color.transparent);
				failedLayout.setVisibility(GONE);
				floatLayout.setVisibility(VISIBLE);
				break;
			case STYLE_NO_TITLE:
				parentLayout.setBackgroundResource(R.color.white);
				floatLayout.setBackgroundResource(R.color.transparent);
				contentLayout.setBackgroundResource(R.color.transparent);
				failedLayout.setVisibility(GONE);
				floatLayout.setVisibility(VISIBLE);
				break;
			case STYLE_TITLE:
				parentLayout.setBackgroundResource(R.color.transparent);
				floatLayout.setBackgroundResource(R.color.transparent);
				contentLayout.setBackgroundResource(R.color.white);
				failedLayout.setVisibility(GONE);
				floatLayout.setVisibility(VISIBLE);
				break;
		}
	}


	/**
	 * Only wires the reload button; other taps on the overlay are not handled here.
	 */
	public void setRereshListener(View.OnClickListener listener){
		button.setOnClickListener(listener);
	}
}

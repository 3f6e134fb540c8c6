/*
 * Guide pager for first launches. initLogic inflates one page per drawable in imageRes, loads each
 * image through GlideUtil, and NormalPagerAdapter hands those prebuilt views to the ViewPager. A
 * page listener swaps the dots image and shows the enter button only on the last page. Both the
 * enter and skip buttons reach goNextAty, which opens FirstActivity and clears the show-welcome
 * flag, so SplashActivity skips this screen afterwards.
 */
package com.lorvevel.heyni.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.data.SharedPreferencesUtil;
import com.lorvevel.heyni.main.login.FirstActivity;
import com.lorvevel.heyni.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页
 */

public class WelcomeActivity extends BaseActivity {
    @BindView(R.id.welcome_viewpager)
    ViewPager viewPager;
    @BindView(R.id.ll_dots)
    ImageView dotsImage;
    @BindView(R.id.now_enter)
    Button button;

    /**
     * The page count follows this array's length, but onPageSelected treats index 2 as the last
     * page, so adding a page means updating that check.
     */
    int imageRes[] = {R.drawable.guide_page1, R.drawable.guide_page2, R.drawable.guide_page3};

    List<View> mDatas;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature must precede setContentView, which loadViewLayout calls, so it runs
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initIntent() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_welcome);
    }

    @Override
    public void initLogic() {
        // Each page view is built once here and kept, and the adapter reuses these same instances.
        mDatas = new ArrayList<>();

        for (int i = 0; i < imageRes.length; i++) {

            View view = View.inflate(context, R.layout.item_guide, null);
            ImageView imageView = view.findViewById(R.id.item_image);
            GlideUtil.getInstance().loadImage(context, imageView, imageRes[i], false);
            mDatas.add(view);
        }

        initAdapter();
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void setListener() {

    }

    /**
     * Both buttons take the same exit.
     */
    @OnClick({R.id.now_enter, R.id.skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.now_enter:
            case R.id.skip:
                goNextAty();
                break;
        }
    }

    private void goNextAty() {
        startActivity(new Intent(context, FirstActivity.class));

        // Clearing the flag stops SplashActivity from opening this guide again.
        SharedPreferencesUtil.getInstance(context).setShowWelcome(false);
        finish();

    }

    private void initAdapter() {
        NormalPagerAdapter adapter = new NormalPagerAdapter(this, mDatas);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 shows the enter button, index 1 hides it and shows the second dots
                // image, and index 0 shows the first dots image.
                if (position == 2) {
                    button.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    button.setVisibility(View.GONE);
                    dotsImage.setImageResource(R.drawable.dot_image2);
                } else {
                    dotsImage.setImageResource(R.drawable.dot_image1);
                    button.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    public class NormalPagerAdapter extends PagerAdapter {

        private List<View> mDatas;
        private Context mContext;

        public NormalPagerAdapter(Context mContext, List<View> mDatas) {
            this.mContext = mContext;
            this.mDatas = mDatas;

        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the views themselves, so the key returned by instantiateItem is matched by
            // view equality.
            return view.equals(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view must leave the container here, because instantiateItem adds the same
            // instance again when the page comes back.
            container.removeView((View) object);
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Returns the page view itself as its key, which isViewFromObject relies on.
            View itemView = mDatas.get(position);
            container.addView(itemView);
            return mDatas.get(position);
        }
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the guide without opening FirstActivity or clearing the flag, so the guide
        // shows again on the next launch.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

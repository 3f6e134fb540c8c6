/*
 * Hosts three MyBookFragment pages in a ViewPager linked to a TabLayout: upcoming (103), unpaid
 * (104) and past (105). loadViewLayout sets the content, binds views with ButterKnife, and writes
 * the user's time zone text. It then installs the pager adapter, attaches the tabs and gives tab 1
 * a custom view with a badge. Fragments report back through onNewUnpaid to toggle that badge.
 * Tapping the time zone text opens TimeZoneActivity, and onResume rewrites the text so a changed
 * zone shows on return.
 */
package com.lorvevel.heyni.main.me.book;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.main.me.setting.timezone.TimeZoneActivity;
import com.lorvevel.heyni.widget.GTitleBar;

/**
 * 我的预约
 */
public class MyBookActivity extends BaseActivity implements MyBookFragment.OnFragmentInteractionListener, View.OnClickListener {

    /**
     * Matches the three cases in getItem and getPageTitle; their default branches are only reached
     * for positions this count never produces.
     */
    private static final int NUM_FRAGMENTS = 3;

    /**
     * Each page fragment is created on first request in getItem and cached here, so the same
     * instance is returned afterwards.
     */
    MyBookFragment bookFragmentUnpaid;
    MyBookFragment bookFragmentUpcoming;
    MyBookFragment bookFragmentPast;
    GApplication gApplication;

    // views
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.home_location)
    TextView locationText;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    /**
     * Index of the last page reported by onPageSelected; it starts at 0 because the pager opens on
     * the upcoming page.
     */
    private int currentPage = 0;

    // custom unpaid tab content
    View unpaidView; // unpaid是自定义布局，包含一个提示标记ImageView，和一个显示textview
    TextView unpaidTextView;
    ImageView unpaidBadge;

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.book_activity_layout);
        // Binding has to follow setContentView so the ids exist, and has to precede the first use
        // of titleBar below.
        ButterKnife.bind(this);
        titleBar.setOnLeftClickListener(view -> finish());

        gApplication = GApplication.getInstance();
        // The application or its user may be missing, in which case the text is left as the layout
        // set it; it is also written only while the view is visible.
        if (gApplication != null && gApplication.getUserBean() != null) {
            String timeZoneText = gApplication.getUserBean().time_zone_text;
            if (locationText.getVisibility() == View.VISIBLE) {
                locationText.setText(timeZoneText);
            }
        }

        locationText.setOnClickListener(this);

        // view pager & tab layout
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // FragmentPagerAdapter calls this only when its fragment manager holds no fragment for
            // the position, and the cached fields keep one instance per page.
            @Override
            public Fragment getItem(int i) {
                switch (i) {
                    case 0:
                        if (bookFragmentUpcoming == null) {
                            bookFragmentUpcoming = MyBookFragment.newInstance(103); // 即将到来，未付款，往期
                        }
                        return bookFragmentUpcoming;
                    case 1:
                        if (bookFragmentUnpaid == null) {
                            bookFragmentUnpaid = MyBookFragment.newInstance(104);
                        }
                        return bookFragmentUnpaid;
                    case 2:
                        if (bookFragmentPast == null) {
                            bookFragmentPast = MyBookFragment.newInstance(105);
                        }
                        return bookFragmentPast;
                    default:
                        if (bookFragmentUpcoming == null) {
                            bookFragmentUpcoming = MyBookFragment.newInstance(103);
                        }
                        return bookFragmentUpcoming;
                }
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 0:
                        return getResources().getString(R.string.upcoming);
                    case 1:
                        return getResources().getString(R.string.unpaid);
                    case 2:
                        return getResources().getString(R.string.past);
                    default:
                        return "";
                }
            }

            @Override
            public int getCount() {
                return NUM_FRAGMENTS;
            }
        });
        // Tabs are created from getPageTitle here, so tab 1 exists by the time getTabAt(1) is
        // called below.
        tabLayout.setupWithViewPager(viewPager);
        // The custom tab view is inflated without a parent; the tab supplies its layout once it is
        // set as the custom view.
        unpaidView = LayoutInflater.from(this).inflate(R.layout.tabitem_with_notification, null);
        unpaidTextView = unpaidView.findViewById(R.id.tab_name);
        unpaidBadge = unpaidView.findViewById(R.id.unpaid_badge);
        tabLayout.getTabAt(1).setCustomView(unpaidView);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;

                if (i == 1) {
                    // The custom tab text is coloured by hand: blue while page 1 is shown, grey
                    // otherwise. The colour before the first page change is whatever the layout
                    // sets.
                    unpaidTextView.setTextColor(getResources().getColor(R.color.blue_33c0d7));
                } else {
                    unpaidTextView.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void initIntent() {

    }

    @Override
    public void initLogic() {

    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called by a MyBookFragment through the interaction interface; the badge on the unpaid tab is
     * shown only while isNewUnpaid is true.
     */
    @Override
    public void onNewUnpaid(boolean isNewUnpaid) {
        unpaidBadge.setVisibility(isNewUnpaid ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The text is re-read on every resume so a zone chosen in TimeZoneActivity appears when
        // the user comes back.
        if (gApplication != null && gApplication.getUserBean() != null) {
            String timeZoneText = gApplication.getUserBean().time_zone_text;
            if (locationText.getVisibility() == View.VISIBLE) {
                locationText.setText(timeZoneText);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the time zone text is registered with this listener, so other ids are ignored.
        if (v.getId() == R.id.home_location) {
            startActivity(new Intent(this, TimeZoneActivity.class));
        }
    }
}

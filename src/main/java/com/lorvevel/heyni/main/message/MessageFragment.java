/*
 * Shows a two-tab pager of recent-contact lists and sends a search box's text to whichever tab is
 * showing. initView inflates and binds the layout, links the TabLayout to the ViewPager, gives the
 * pager an adapter that makes one RecentContactsFragment per position, then attaches a query
 * listener to the search view. The listener finds the live page fragment by the tag the pager
 * adapter gives it. Search therefore acts only on the page in view, and does nothing before that
 * page exists.
 */
package com.lorvevel.heyni.main.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.fragment.BaseFragment;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Argument key under which each page fragment receives its pager position, 0 or 1.
     */
    private static final String MSG_TYPE = "msg_type";
    /**
     * Last page fragment the search listener found; it is looked up again on every query event and
     * may be null.
     */
    private RecentContactsFragment currentFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // The root is inflated and bound only on the first call; later calls reuse the same root
        // and its bound views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_message, container, false);
            ButterKnife.bind(this, rootView);
        }
        rootView.requestFocus();
        // Find our ViewPager
        viewPager = rootView.findViewById(R.id.view_pager);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        // 实例化TabPagerAdapter
        FragmentPagerAdapter tabPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Each call builds a new fragment; the pager asks for one only when the child
                // manager holds no fragment under that position's tag.
                Bundle bundle = new Bundle();
                RecentContactsFragment recentContactsFragment = new RecentContactsFragment();
                bundle.putInt(MSG_TYPE, position);
                recentContactsFragment.setArguments(bundle);
                return recentContactsFragment;
            }

            @Override
            public int getCount() {
                // Two pages: notifications at position 0 and messages at position 1, matching
                // getPageTitle.
                return 2;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 0:
                        return getString(R.string.message_center_notification);
                    case 1:
                        return getString(R.string.message_center_messages);
                }
                // Any other position falls back to the base adapter's title.
                return super.getPageTitle(position);
            }
        };
        // Set the ViewPagerAdapter into ViewPager
        viewPager.setAdapter(tabPagerAdapter);
        /// 准备绑定一个搜索框
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // 获取到当前的fragment
                currentFragment = (RecentContactsFragment) getChildFragmentManager().findFragmentByTag(
                        "android:switcher:" + R.id.view_pager + ":" + viewPager.getCurrentItem());
                // The lookup rebuilds the tag FragmentPagerAdapter assigns, "android:switcher:" +
                // pager id + ":" + position, so on the messages tab the position part is 1.
                if (null != currentFragment) {
                    // Empty text restores the full list through reload instead of filtering;
                    // non-empty text is trimmed before filtering.
                    if (query.length() > 0) {
                        currentFragment.filterItemsBySearch(query.trim());
                    } else {
                        currentFragment.reload();
                    }
                }
                // Returning true marks the submit as handled by this listener.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // 获取到当前的fragment
                currentFragment = (RecentContactsFragment) getChildFragmentManager().findFragmentByTag(
                        "android:switcher:" + R.id.view_pager + ":" + viewPager.getCurrentItem());
                // Before the visible page has been created, the typed text is ignored.
                if (null == currentFragment) {
                    return true;
                }
                if (newText.length() > 0) {
                    currentFragment.filterItemsBySearch(newText.trim());
                } else {
                    currentFragment.reload();
                }
                return true;
            }
        };
        ((SearchView) rootView.findViewById(R.id.message_search)).setOnQueryTextListener(queryTextListener);
        return rootView;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }
}

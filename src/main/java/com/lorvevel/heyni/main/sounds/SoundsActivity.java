/*
 * Shows a paged, pull-to-refresh list of audio entries grouped under day headers, with a title bar
 * that turns opaque as the list scrolls. getSoundsData fetches the current page and flattens each
 * AudioListBean into a header row followed by its DataBean rows in dataList. SoundsAdapter
 * displays that same list, so positions from click callbacks index dataList directly. onRefresh
 * resets page to 1 and onLoadMoreRequested increments it before fetching; a page-1 response
 * replaces the list, while later pages append. Tapping a content row opens its player, tapping its
 * source text opens book detail, and the toolbar icons reopen current playback, open search or
 * close the screen.
 */
package com.lorvevel.heyni.main.sounds;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.constant.PlayStateCache;
import com.lorvevel.heyni.main.search.SearchInputActivity;
import com.lorvevel.heyni.main.sounds.detail.SoundsDetailActivity;
import com.lorvevel.heyni.main.sounds.play.PlayDetailActivity;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.utils.GlideUtil;
import com.lorvevel.heyni.utils.play.AudioPlayer;
import com.lorvevel.heyni.utils.play.ManagedMediaPlayer;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SoundsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.sounds_recyclerview)
    RecyclerView soundsRecyclerview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.sounds_title)
    RelativeLayout titleView;
    @BindView(R.id.icon_search)
    ImageView iconSearch;
    @BindView(R.id.icon_playing)
    ImageView iconPlaying;
    @BindView(R.id.back_button)
    ImageView backButton;
    private SoundsAdapter adapter;
    private Banner banner;
    /**
     * Shared by the adapter and both click handlers: header and content rows in display order, so
     * an adapter position indexes it directly.
     */
    private List<MultiItemEntity> dataList = new ArrayList<>();
    /**
     * Page number sent with the request. It is set to 1 before the first fetch and on refresh, and
     * incremented on load-more.
     */
    private int page;
    /**
     * Running total of every onScrolled dy, in pixels. It drives the title bar alpha.
     */
    int distanceY = 0;


    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.frag_sounds);
    }

    @Override
    public void setListener() {
        Glide.with(context).load(R.drawable.gif_playing_black).into(iconPlaying);
        View bannerHeader = View.inflate(context, R.layout.head_sounds, null);
        banner = bannerHeader.findViewById(R.id.sounds_banner);
        soundsRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SoundsAdapter(dataList, context);
        soundsRecyclerview.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, soundsRecyclerview);
        adapter.setOnItemClickListener(this);
        // Fires for views registered with addOnClickListener in SoundsAdapter. Only the source
        // text on content rows is registered, so the cast to DataBean matches the row clicked.
        adapter.setOnItemChildClickListener((a, v, position) ->
                SoundsDetailActivity.start(context, ((AudioListBean.DataBean) dataList.get(position)).book_id));
        refreshLayout.setOnRefreshListener(this);
        page = 1;
        getSoundsData();
        // Fades the title bar background in as the list scrolls down
        soundsRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is negative on upward scrolls, so the sum falls and the bar fades back.
                // Example: at distanceY 100, f is 0.25 and alpha is (int) 63.75 = 63. At 400,
                // alpha is 255. Past 400 the white color resource is used instead.
                distanceY += dy;
                if (distanceY > 400) {
                    titleView.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    float f = distanceY / 400f;
                    titleView.setBackgroundColor(Color.argb((int) (255 * f), 255, 255, 255));
                }
            }
        });

    }

    @Override
    public void initIntent() {

    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void initLogic() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume because playback can start or stop while another screen is in
        // front. A paused session counts as active, so the icon stays visible while paused.
        ManagedMediaPlayer.Status status = AudioPlayer.getInstance().getStatus();
        if (status == ManagedMediaPlayer.Status.STARTED
                || status == ManagedMediaPlayer.Status.PAUSED) {
            iconPlaying.setVisibility(View.VISIBLE);
        } else {
            iconPlaying.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    private void getSoundsData() {
        // Only the success callback is handled here. It settles both loading indicators, then
        // rebuilds dataList from a non-null body.
        HttpData.getInstance().getAudioList(String.valueOf(page), new BaseObserver<List<AudioListBean>>(context) {
            @Override
            public void onSuccess(List<AudioListBean> bean) {
                // Both indicators are stopped before the data is touched, so they settle even when
                // bean is null.
                adapter.loadMoreComplete();
                // refreshLayout is null once the view bindings are cleared, so a late response
                // skips the spinner.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                if (bean != null) {
                    // A first-page response replaces the list, which is how pull-to-refresh drops
                    // old rows. Other pages append.
                    if (page == 1) {
                        dataList.clear();
                    }
                    // Each header row is followed directly by its entries. Example: groups with 3
                    // and 2 entries add 2 headers + 5 entries = 7 rows. A group whose data is null
                    // adds only its header.
                    for (AudioListBean one : bean) {
                        dataList.add(one);
                        if (one.data != null) {
                            dataList.addAll(one.data);
                        }
                    }
                    // Hands the adapter the rebuilt list, which is the same instance it already
                    // holds, and makes it refresh.
                    adapter.setNewData(dataList);
                    // The threshold counts day groups, not content rows. A response with fewer
                    // than 10 groups is treated as the last page and turns load-more off; 10 or
                    // more keeps it on.
                    if (bean.size() < 10) {
                        adapter.setEnableLoadMore(false);
                    } else {
                        adapter.setEnableLoadMore(true);
                    }
                }
            }
        });

    }

    /**
     * Collects each advert's img in list order, then starts the banner cycling every 3000 ms with
     * the default transition.
     */
    private void initBanner(List<SoundsData.AdvertsBean> adverts) {
        List<String> images = new ArrayList<>();
        for (SoundsData.AdvertsBean bean : adverts) {
            images.add(bean.img);
        }
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                    }
                })
                .start();
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the response replace dataList instead of appending.
        page = 1;
        getSoundsData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the fetch, so the response is requested for the next page and
        // appended.
        page++;
        getSoundsData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Header rows are ignored. Content rows open the player with false as the last argument,
        // whereas the playing icon passes true.
        MultiItemEntity entity = dataList.get(position);
        if (entity.getItemType() == SoundsAdapter.TYPE_CONTENT) {
            AudioListBean.DataBean bean = (AudioListBean.DataBean) entity;
            PlayDetailActivity.start(context, bean.id, false);
        }
    }

    /**
     * Loads each banner path by its string form with corner radius 8.
     */
    private class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            GlideUtil.getInstance().loadCornerImage(context, imageView, path.toString(), 8);
        }
    }

    @OnClick({R.id.back_button, R.id.icon_playing, R.id.icon_search})
    public void onViewClicked(View view) {
        // The playing icon reopens the player for the article id held in PlayStateCache and does
        // nothing when that id is null or empty. Search opens SearchInputActivity with 2. Back
        // finishes this activity.
        switch (view.getId()) {
            case R.id.icon_playing:
                String articleId = PlayStateCache.getInstance().getArticleId();
                if (!TextUtils.isEmpty(articleId)) {
                    PlayDetailActivity.start(context, articleId, true);
                }
                break;
            case R.id.icon_search:
                SearchInputActivity.start(context, 2);
                break;
            case R.id.back_button:
                finish();
                break;
        }
    }

}

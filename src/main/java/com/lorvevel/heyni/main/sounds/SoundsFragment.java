/*
 * Fragment form of the sounds screen: a paged, pull-to-refresh list of audio entries grouped under
 * day headers. Its title bar turns opaque on scroll, and a playing icon shows while audio is
 * active. View fields are bound in onCreateView and unbound in onDestroyView, so they are null
 * outside that span. getSoundsData fetches the current page and flattens headers and entries into
 * dataList, the list the adapter shows, so callback positions index it directly. Refresh resets
 * page to 1 and replaces the list; load-more increments page and appends. Unlike SoundsActivity,
 * it has no back button.
 */
package com.lorvevel.heyni.main.sounds;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.constant.PlayStateCache;
import com.lorvevel.heyni.fragment.BaseFragment;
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

public class SoundsFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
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
    /**
     * Built in setListener over dataList, so the adapter and this fragment share one list.
     */
    private SoundsAdapter adapter;
    private Banner banner;
    private List<MultiItemEntity> dataList = new ArrayList<>();
    /**
     * Current page number: 1 on setup and on refresh, and incremented on load-more.
     */
    private int page;
    /**
     * Running sum of each scroll dy in pixels. It rises on downward scrolls and falls on upward
     * ones.
     */
    int distanceY = 0;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_sounds, container, false);
    }

    @Override
    protected void setListener() {
        Glide.with(context).load(R.drawable.gif_playing_black).into(iconPlaying);
        View bannerHeader = View.inflate(context, R.layout.head_sounds, null);
        banner = bannerHeader.findViewById(R.id.sounds_banner);
        soundsRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SoundsAdapter(dataList, context);
        soundsRecyclerview.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, soundsRecyclerview);
        adapter.setOnItemClickListener(this);
        // The album name on a card opens that album (book_id).
        adapter.setOnItemChildClickListener((a, v, position) ->
                SoundsDetailActivity.start(context, ((AudioListBean.DataBean) dataList.get(position)).book_id));
        refreshLayout.setOnRefreshListener(this);
        // Set before the first fetch so that response clears the list and fills it.
        page = 1;
        getSoundsData();
        // Fades the title bar background in as the list scrolls down
        soundsRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: after dy values of 150 and 50, distanceY is 200, f is 0.5 and alpha is
                // (int) 127.5 = 127. Past 400 the white color resource is used instead.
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
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume because playback may have changed while the user was away. A
        // paused session still counts and keeps the icon shown.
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
        // Only a successful response is handled here. It stops both indicators, then rebuilds
        // dataList from a non-null body.
        HttpData.getInstance().getAudioList(String.valueOf(page), new BaseObserver<List<AudioListBean>>(context) {
            @Override
            public void onSuccess(List<AudioListBean> bean) {
                adapter.loadMoreComplete();
                // refreshLayout becomes null after onDestroyView unbinds, so a response arriving
                // later skips the spinner.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                if (bean != null) {
                    // Page 1 clears old rows, so a refresh shows only the new data.
                    if (page == 1) {
                        dataList.clear();
                    }
                    // Each header is followed directly by its entries. Example: groups of 4 and 1
                    // entries give 2 headers + 5 entries = 7 rows. A group whose data is null adds
                    // just its header.
                    for (AudioListBean one : bean) {
                        dataList.add(one);
                        if (one.data != null) {
                            dataList.addAll(one.data);
                        }
                    }
                    adapter.setNewData(dataList);
                    // Counts day groups, not rows. Fewer than 10 groups ends paging; otherwise
                    // load-more stays on.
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
     * Collects the advert img strings in order and starts the banner cycling every 3000 ms.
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
        // Back to page 1, so the response replaces dataList.
        page = 1;
        getSoundsData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before fetching, so the response for the next page is appended.
        page++;
        getSoundsData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Header rows are skipped. Content rows open the player with false, where the playing icon
        // passes true.
        MultiItemEntity entity = dataList.get(position);
        if (entity.getItemType() == SoundsAdapter.TYPE_CONTENT) {
            AudioListBean.DataBean bean = (AudioListBean.DataBean) entity;
            PlayDetailActivity.start(context,bean.id,false);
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields are bound against the view the base class returns, and the Unbinder is kept for
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is why the response callback checks
        // refreshLayout for null.
        unbinder.unbind();
    }

    @OnClick({R.id.icon_playing,R.id.icon_search})
    public void onViewClicked(View view) {
        // The playing icon opens the player for the cached article id and is skipped when that id
        // is null or empty. Search opens SearchInputActivity with 2.
        switch (view.getId()) {
            case R.id.icon_playing:
                String articleId = PlayStateCache.getInstance().getArticleId();
                if (!TextUtils.isEmpty(articleId)) {
                    PlayDetailActivity.start(context,articleId,true);
                }
                break;
            case R.id.icon_search:
                SearchInputActivity.start(context, 2);
                break;
        }
    }

}

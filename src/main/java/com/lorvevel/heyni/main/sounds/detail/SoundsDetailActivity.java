/*
 * Album detail screen. start opens it with an album id extra; setListener reads that id, asks the
 * presenter to load the album and sets up the section list; finishData later fills the header and
 * the list from the result. Tapping a section opens PlayDetailActivity for that article's id, and
 * the back icon finishes the screen. dataList is the one list held both by the adapter and by
 * onItemClick, so a clicked position indexes the same item the adapter shows.
 */
package com.lorvevel.heyni.main.sounds.detail;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseMvpActivity;
import com.lorvevel.heyni.main.sounds.play.PlayDetailActivity;
import com.lorvevel.heyni.utils.GlideUtil;
import com.lorvevel.heyni.widget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途：听力详情页
 */
public class SoundsDetailActivity extends BaseMvpActivity<SoundsDetailView, SoundsDetailPresenter> implements
        SoundsDetailView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.icon_share)
    ImageView iconShare;
    @BindView(R.id.icon_heart)
    ImageView iconHeart;
    @BindView(R.id.album_picture)
    ImageView albumPicture;
    @BindView(R.id.album_title)
    TextView albumTitle;
    @BindView(R.id.album_desc)
    TextView albumDesc;
    @BindView(R.id.see_more)
    TextView seeMore;
    @BindView(R.id.album_section_recyclerview)
    RecyclerView albumSectionRecyclerview;
    /**
     * Read from the launching intent in setListener and returned by getAlbumId to the presenter.
     * getStringExtra yields null when the extra is absent.
     */
    private String albumId;
    public static final String KEY_ALBUM_ID = "KEY_ALBUM_ID";
    private List<SoundsDetailData.AudioArticlesBean> dataList = new ArrayList<>();
    private SectionAdapter adapter;

    /**
     * The id travels as the KEY_ALBUM_ID extra, which setListener reads back when the screen is
     * set up.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, SoundsDetailActivity.class);
        intent.putExtra(KEY_ALBUM_ID, id);
        context.startActivity(intent);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void finishData(SoundsDetailData data) {
        // A null result leaves the screen unchanged. A null article list updates the header only
        // and keeps the previous sections.
        if (data != null) {
            albumTitle.setText(data.title);
            albumDesc.setText(data.min_desc);
            GlideUtil.getInstance().loadImage(context, albumPicture, data.image_url, false);
            if (data.audio_articles != null) {
                // Clearing before addAll replaces the sections instead of appending, so a repeated
                // load does not duplicate rows.
                dataList.clear();
                dataList.addAll(data.audio_articles);
                // The adapter already holds dataList itself; handing it back makes the adapter
                // redraw from the refilled contents.
                adapter.setNewData(dataList);
            }
        }
    }

    @Override
    public String getAlbumId() {
        return albumId;
    }

    @Override
    public SoundsDetailPresenter initPresenter() {
        return new SoundsDetailPresenter(this, this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_sounds_detail);
    }

    @Override
    public void setListener() {
        // The id must be stored before getAlbumDetail runs, because the presenter pulls it back
        // through getAlbumId when it builds the request.
        albumId = getIntent().getStringExtra(KEY_ALBUM_ID);
        presenter.getAlbumDetail();
        albumSectionRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        albumSectionRecyclerview.addItemDecoration(new RecyclerViewDivider(context, 0, 2,
                getResources().getColor(R.color.color_F4F4F4)));
        adapter = new SectionAdapter(dataList, context);
        albumSectionRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void initLogic() {

    }

    @OnClick({R.id.icon_back, R.id.icon_heart, R.id.icon_share, R.id.see_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.see_more:
                break;
            case R.id.icon_heart:
                break;
            case R.id.icon_share:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes dataList directly, since it holds the same items the adapter displays.
        // The false flag is passed through to PlayDetailActivity.start unchanged.
        PlayDetailActivity.start(this, dataList.get(position).id, false);
    }
}

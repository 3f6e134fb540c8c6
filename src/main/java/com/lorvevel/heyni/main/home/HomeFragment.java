/*
 * Fills the home tab from one home-page request: the search box opens the search screen, the
 * banner and scene list show the returned adverts and lessons, a pager shows the recommended
 * tutors, and a horizontal list plays the videos. setListener creates the adapters with an empty
 * video list, then showHomeData hands the fetched list to both the list view and its adapter
 * before the first video is loaded. The fullscreen player's result updates the like counts, and
 * pause and destroy are passed on to the video list so its player stops and is released.
 */
package com.lorvevel.heyni.main.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.fragment.BaseFragment;
import com.lorvevel.heyni.main.filter.FilterResultActivity;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.utils.GlideUtil;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab, filled from GET student/index/: search box, top banner, recommended scenes (each opens
 * the tutors teaching it), recommended tutors in pages of six, and the video carousel.
 */
public class HomeFragment extends BaseFragment {
    /**
     * Request code VideoPlayerRecyclerView uses for the fullscreen player, which returns "vid" and
     * "likes".
     */
    static final int REQUEST_FULLSCREEN = 11;

    private EditText searchInput;
    private Banner banner;
    private TextView sceneTitle;
    private RecyclerView sceneList;
    private TextView tutorTitle;
    private ViewPager tutorPager;
    private VideoPlayerRecyclerView videoList;
    private RecommendSceneAdapter sceneAdapter;
    private VideoPlayerViewAdapter videoAdapter;
    /**
     * Starts empty so that the adapter and the list view have a list before any data arrives;
     * showHomeData later replaces the reference.
     */
    private List<HomeData.VideoData> videoDataList = new ArrayList<>();

    /**
     * Only looks views up; setListener depends on these fields, so it must run after this.
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.frag_home, container, false);
        searchInput = view.findViewById(R.id.home_search_input);
        banner = view.findViewById(R.id.home_banner);
        sceneTitle = view.findViewById(R.id.home_scene_title);
        sceneList = view.findViewById(R.id.home_scene_list);
        tutorTitle = view.findViewById(R.id.home_tutor_title);
        tutorPager = view.findViewById(R.id.home_tutor_pager);
        videoList = view.findViewById(R.id.home_video_list);
        return view;
    }

    @Override
    protected void setListener() {
        // Only the keyboard's search action is consumed; other actions return false and keep their
        // default handling. The query is trimmed, so surrounding spaces are not sent.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                HomeSearchActivity.start(context, v.getText().toString().trim());
                return true;
            }
            return false;
        });
        sceneList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts without data; setNewData fills it once the home page arrives.
        sceneAdapter = new RecommendSceneAdapter(context, null);
        sceneList.setAdapter(sceneAdapter);
        // The scene id is the lesson the tutor filter searches by; its name becomes the title.
        sceneAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeData.LabelBean.LessonBean.SceneBean scene = sceneAdapter.getItem(position);
            FilterResultActivity.start(context, scene.id, scene.name);
        });
        videoList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Passing the fragment as well lets the fullscreen player return its result to
        // onActivityResult here.
        videoAdapter = new VideoPlayerViewAdapter(context, videoDataList, this);
        videoList.setAdapter(videoAdapter);
        videoList.setVideoDataList(videoDataList);
    }

    @Override
    protected void initData() {
        HttpData.getInstance().getHomePage(new BaseObserver<HomeData>(context) {
            @Override
            public void onSuccess(HomeData data) {
                // A null body leaves the tab as it was laid out, without banner, titles or lists.
                if (data != null) {
                    showHomeData(data);
                }
            }
        });
    }

    /**
     * Assumes every nested part of the response is present; for example, a missing top_adverts or
     * label would end this with a NullPointerException.
     */
    private void showHomeData(HomeData data) {
        List<String> images = new ArrayList<>();
        // The banner only needs the image URLs, so each advert is reduced to its img.
        for (HomeData.AdvertsBean.AdvertBean advert : data.top_adverts.data) {
            images.add(advert.img);
        }
        banner.setImageLoader(new BannerLoader());
        banner.setImages(images);
        banner.start();

        sceneTitle.setText(data.label.lesson.title);
        sceneAdapter.setNewData(data.label.lesson.data);

        tutorTitle.setText(data.label.teacher.title);
        final List<TeacherBean.Teacher> tutors = data.label.teacher.data;
        // TutorRecommendFragment shows tutors 1-6 on page 0 and 7-12 on page 1.
        tutorPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return TutorRecommendFragment.newInstance(position, tutors);
            }

            @Override
            public int getCount() {
                // Example: 9 tutors give 2 pages, and 6 or fewer give 1.
                return tutors.size() > 6 ? 2 : 1;
            }
        });

        // The field, the list view and the adapter still hold the old empty list, so all three
        // must get the new reference, or scrolling and binding would use different lists.
        videoDataList = data.video;
        videoList.setVideoDataList(videoDataList);
        videoAdapter.setVideoDataList(videoDataList);
        // The player goes to the first video once the list has laid it out; later to the video
        // the list settles on after a scroll.
        videoList.post(videoList::loadVideo);
    }

    /**
     * The fullscreen player returns the like count it ended with; it is copied to that video and
     * the inline player is prepared again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_FULLSCREEN) {
            return;
        }
        // A cancelled result or one without data changes no count, but the inline player is still
        // restarted below.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String vid = data.getStringExtra("vid");
            for (HomeData.VideoData video : videoDataList) {
                // TextUtils.equals also matches two nulls, and every video whose id matches gets
                // the new count; a missing "likes" extra keeps the current value.
                if (TextUtils.equals(video.id, vid)) {
                    video.like_num = data.getIntExtra("likes", video.like_num);
                }
            }
            videoAdapter.notifyDataSetChanged();
        }
        videoList.restartPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passed to the list so that playback stops while the tab is not visible.
        videoList.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player when the fragment is destroyed rather than when its view goes.
        videoList.releasePlayer();
    }

    private class BannerLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path is one of the URL strings given to setImages, drawn with a corner radius of 8.
            GlideUtil.getInstance().loadCornerImage(context, imageView, path.toString(), 8);
        }
    }
}

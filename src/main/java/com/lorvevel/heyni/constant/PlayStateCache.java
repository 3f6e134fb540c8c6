package com.lorvevel.heyni.constant;

import com.lorvevel.heyni.main.sounds.play.PlayDetailData;

/**
 * In-memory record of the article last opened in the player, so PlayDetailActivity can restore it
 * without fetching again.
 */
public class PlayStateCache {
    private static final PlayStateCache INSTANCE = new PlayStateCache();

    private String articleId;
    private PlayDetailData playDetailData;

    public static PlayStateCache getInstance() {
        return INSTANCE;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public PlayDetailData getPlayDetailData() {
        return playDetailData;
    }

    public void setPlayDetailData(PlayDetailData playDetailData) {
        this.playDetailData = playDetailData;
    }
}

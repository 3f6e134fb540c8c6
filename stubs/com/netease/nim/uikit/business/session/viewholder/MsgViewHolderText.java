// Stand-in for the NetEase IM UI kit text message view holder (com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText).
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MsgViewHolderText {

    protected IMMessage message;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
    }

    /** Binds the message to this item; returns the text the item shows. */
    public String bind(IMMessage message) {
        this.message = message;
        return getDisplayText();
    }

    protected String getDisplayText() {
        return message.getContent();
    }
}

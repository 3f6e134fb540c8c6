/*
 * Shows a system-message attachment as a plain text bubble by reusing the SDK text view holder and
 * supplying the attachment's msg field as its text.
 */
package com.lorvevel.heyni.nim.session.viewholder;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.lorvevel.heyni.nim.session.extension.SystemMessageAttachment;

public class MsgViewHolderSystemMessage extends MsgViewHolderText {

    public MsgViewHolderSystemMessage(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getDisplayText() {
         // The cast assumes this holder is only bound to messages carrying a
         // SystemMessageAttachment; any other attachment type throws ClassCastException.
         SystemMessageAttachment attachment = (SystemMessageAttachment) message.getAttachment();
         return attachment.getMsg();
    }

}

/*
 * A notice or message with its id, title, body, creation time and read state. The fields are
 * public so that RlllingBean can fill them in its constructor.
 */
package com.yf.module_bean.publicbean;

/**
 * 通知/消息
 */
public class Notice {
    public String messageId;
    public String title;
    public String content;
    public String createTime;
    /**
     * 1 已读
     */
    public int state;

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getState() {
        return state;
    }
}

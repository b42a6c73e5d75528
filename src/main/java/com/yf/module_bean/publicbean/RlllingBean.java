package com.yf.module_bean.publicbean;

/**
 * A notice as the home page's rolling banner shows it.
 */
public class RlllingBean extends Notice {

    public RlllingBean(String messageId, String content, String createTime, String title, int state) {
        this.messageId = messageId;
        this.content = content;
        this.createTime = createTime;
        this.title = title;
        this.state = state;
    }
}

/*
 * Both lists use the Notice type, so the same getters read either a notice or a message. Each
 * getter returns its stored list itself.
 */
package com.yf.module_bean.publicbean;

import java.util.List;

/**
 * 通知与消息, one page of either
 */
public class MessageAndNoticeBean {
    public List<Notice> noticeList;
    public List<Notice> messageList;

    public List<Notice> getNoticeList() {
        return noticeList;
    }

    public List<Notice> getMessageList() {
        return messageList;
    }
}

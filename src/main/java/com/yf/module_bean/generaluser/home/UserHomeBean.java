/*
 * Wraps the home page notice list; the getter returns the stored list itself.
 */
package com.yf.module_bean.generaluser.home;

import com.yf.module_bean.publicbean.Notice;

import java.util.List;

/**
 * 首页通告消息列表
 */
public class UserHomeBean {
    public List<Notice> noticeList;

    public List<Notice> getNoticeList() {
        return noticeList;
    }
}

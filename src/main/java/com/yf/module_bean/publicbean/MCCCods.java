package com.yf.module_bean.publicbean;

/**
 * 经营类目 (MCC) 列表. No caller reads its members yet.
 */
public class MCCCods {
}

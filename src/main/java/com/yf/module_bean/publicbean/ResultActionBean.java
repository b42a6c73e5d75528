package com.yf.module_bean.publicbean;

/**
 * 操作结果. Callers only check the type.
 */
public class ResultActionBean {
}

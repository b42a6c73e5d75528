package com.yf.module_bean.publicbean;

import java.util.List;

/**
 * 经营类目 (MCC) 列表: each entry's code and name (MCCActivigy).
 */
public class MCCCods {
    public List<MCC> list;

    public List<MCC> getList() {
        return list;
    }

    public static class MCC {
        public String mccCode;
        public String mccName;
    }
}

/*
 * Models a device detail response as plain nested lists, with no parceling. A DeviceBean holds a
 * name and customer number plus a list of Data entries. Each Data holds device fields and a list
 * of SnTxnList groups, and each group holds a left label and a list of RightList rows. Every level
 * exposes public fields and plain accessors, and DeviceBean, SnTxnList and RightList override
 * toString for readable output, but Data does not.
 */
package com.yf.module_bean.generaluser.mine;

import java.util.List;

/**
 * 设备详情
 */
public class DeviceBean {

    public String realName;
    public String customerNo;
    public List<Data> data;

    public String getCustomerNo() {
        return customerNo;
    }

    public List<Data> getData() {
        return data;
    }

    public String getRealName() {
        return realName;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    @Override
    public String toString() {
        // Prints data through List.toString, which calls each element's toString; Data does not
        // override it, so each entry shows only its class name and hash code rather than its
        // fields.
        return "DeviceBean{" +
                "realName='" + realName + '\'' +
                ", customerNo='" + customerNo + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One device entry; its snTxnList is the middle of three list levels, from DeviceBean.data
     * down to RightList rows.
     */
    public static class Data {

        public int bindType;
        /**
         * Held as an int, so it defaults to 0 when no value is set.
         */
        public int orderNo;
        public String fullSn;
        public String activationTime;
        public int activeType;
        /**
         * A plain long with no unit conversion in this class.
         */
        public long activityAmount;
        public List<SnTxnList> snTxnList;

        public String getActivationTime() {
            return activationTime;
        }

        public int getActiveType() {
            return activeType;
        }

        public long getActivityAmount() {
            return activityAmount;
        }

        public int getBindType() {
            return bindType;
        }

        public String getFullSn() {
            return fullSn;
        }

        public int getOrderNo() {
            return orderNo;
        }

        public List<SnTxnList> getSnTxnList() {
            return snTxnList;
        }

        public void setActivationTime(String activationTime) {
            this.activationTime = activationTime;
        }

        public void setActiveType(int activeType) {
            this.activeType = activeType;
        }

        public void setActivityAmount(long activityAmount) {
            this.activityAmount = activityAmount;
        }

        public void setBindType(int bindType) {
            this.bindType = bindType;
        }

        public void setFullSn(String fullSn) {
            this.fullSn = fullSn;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }

        public void setSnTxnList(List<SnTxnList> snTxnList) {
            this.snTxnList = snTxnList;
        }

        public static class SnTxnList {

            public String left;
            public List<RightList> right;
            /**
             * Changed through setCheck, and the only SnTxnList field left out of toString.
             */
            public boolean isCheck;

            public String getLeft() {
                return left;
            }

            public List<RightList> getRight() {
                return right;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public void setLeft(String left) {
                this.left = left;
            }

            public void setRight(List<RightList> right) {
                this.right = right;
            }

            @Override
            public String toString() {
                // Prints right through List.toString, so each row appears via RightList.toString.
                return "SnTxnList{" +
                        "left='" + left + '\'' +
                        ", right=" + right +
                        '}';
            }

            public static class RightList {
                /**
                 * left : 02-17
                 * middle : 支付宝
                 * right : 500
                 */

                public String left;
                public String middle;
                /**
                 * A long, so the amount in the sample above is held as the whole number 500.
                 */
                public long right;
                /**
                 * Has its own setter and is left out of RightList.toString.
                 */
                public boolean isShou;

                public String getLeft() {
                    return left;
                }

                public String getMiddle() {
                    return middle;
                }

                public long getRight() {
                    return right;
                }

                public boolean isShou() {
                    return isShou;
                }

                public void setLeft(String left) {
                    this.left = left;
                }

                public void setMiddle(String middle) {
                    this.middle = middle;
                }

                public void setRight(long right) {
                    this.right = right;
                }

                public void setShou(boolean shou) {
                    isShou = shou;
                }

                @Override
                public String toString() {
                    return "RightList{" +
                            "left='" + left + '\'' +
                            ", middle='" + middle + '\'' +
                            ", right=" + right +
                            '}';
                }
            }
        }
    }
}

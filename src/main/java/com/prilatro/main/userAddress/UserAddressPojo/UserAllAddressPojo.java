/*
 * Carries the address list reply: a message, a code and a list of entries with the same six String
 * fields as UsedDetailPojo's ResBean, declared as a separate type. UserAllAddressActivity parses
 * it with fastjson and treats code "200" as success.
 */
package com.prilatro.main.userAddress.UserAddressPojo;

import java.util.List;

public class UserAllAddressPojo {
    private String msg;
    private String code;
    /**
     * Can be null even on success; UserAllAddressActivity swaps a null list for an empty one
     * before passing it to the adapter.
     */
    private List<ResBean> res;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ResBean> getRes() {
        return res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    /**
     * Matches UsedDetailPojo.ResBean field for field, and a change to one is not carried over to
     * the other.
     */
    public static class ResBean {
        private String id;
        private String receivename;
        private String receiveconnectcode;
        private String receiveregion;
        private String address;
        /**
         * Text as sent, such as "1" or "0"; nothing here converts it to a boolean.
         */
        private String isused;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReceivename() {
            return receivename;
        }

        public void setReceivename(String receivename) {
            this.receivename = receivename;
        }

        public String getReceiveconnectcode() {
            return receiveconnectcode;
        }

        public void setReceiveconnectcode(String receiveconnectcode) {
            this.receiveconnectcode = receiveconnectcode;
        }

        public String getReceiveregion() {
            return receiveregion;
        }

        public void setReceiveregion(String receiveregion) {
            this.receiveregion = receiveregion;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIsused() {
            return isused;
        }

        public void setIsused(String isused) {
            this.isused = isused;
        }
    }
}

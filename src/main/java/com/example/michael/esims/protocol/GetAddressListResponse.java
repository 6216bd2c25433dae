/*
 * Maps the address-list reply, in which the rows sit one level down under Message.Message. The
 * field names must match the JSON keys exactly, because a plain Gson instance fills fields by
 * name.
 */
package com.example.michael.esims.protocol;

import java.util.List;

/**
 * Response listing the user's delivery addresses, rows reached through getMessage().getMessage().
 */
public class GetAddressListResponse extends BaseResponse {

    /**
     * Null when the reply has no Message key, so callers must check it before going down to the
     * rows.
     */
    private MessageBean Message;

    public MessageBean getMessage() {
        return Message;
    }

    public static class MessageBean {
        private List<Msg> Message;

        public List<Msg> getMessage() {
            return Message;
        }

        /**
         * One address. DefaultFlag 1 marks the default address; isChecked is the client's pick.
         */
        public static class Msg {
            private int IDX;
            private String ContactName;
            private String ContactTel;
            private String Province;
            private String City;
            private String Area;
            private String Address;
            /**
             * Compared with 1 to find the default. The setter lets the client move the default
             * locally after a successful change.
             */
            private int DefaultFlag;
            /**
             * Starts false for every row unless the JSON carries the same key. Only setChecked
             * changes it.
             */
            private boolean isChecked;

            public int getIDX() {
                return IDX;
            }

            public String getContactName() {
                return ContactName;
            }

            public String getContactTel() {
                return ContactTel;
            }

            public String getProvince() {
                return Province;
            }

            public String getCity() {
                return City;
            }

            public String getArea() {
                return Area;
            }

            public String getAddress() {
                return Address;
            }

            public int getDefaultFlag() {
                return DefaultFlag;
            }

            public void setDefaultFlag(int DefaultFlag) {
                this.DefaultFlag = DefaultFlag;
            }

            public boolean getChecked() {
                return isChecked;
            }

            public void setChecked(boolean isChecked) {
                this.isChecked = isChecked;
            }
        }
    }
}

/*
 * Maps the brand-list reply. Unlike the address and audit replies, Message here is the list
 * itself.
 */
package com.example.michael.esims.protocol;

import java.util.List;

/**
 * Response listing the brands of the contracted materials.
 */
public class GetBrandListResponse extends BaseResponse {

    private List<MessageBean> Message;

    public List<MessageBean> getMessage() {
        return Message;
    }

    public static class MessageBean {
        /**
         * The id chosen here is what the purchase list sends as brandId.
         */
        private int BrandID;
        private String BrandName;

        public int getBrandID() {
            return BrandID;
        }

        public String getBrandName() {
            return BrandName;
        }
    }
}

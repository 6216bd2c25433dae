/*
 * Maps the pending-approval reply, whose rows sit under Message.Message. Each row carries the
 * approval id, company id and business code that identify it, along with display text.
 */
package com.example.michael.esims.protocol;

import java.util.List;

/**
 * Response listing the approvals waiting for the user, rows reached through
 * getMessage().getMessage().
 */
public class GetAuditResponse extends BaseResponse {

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
         * One approval. ApprovalTitle holds the order id after the full-width colon "：".
         */
        public static class Msg {
            private int ApprovalID;
            private String BusinessCode;
            private int CompanyID;
            private String ApprovalTitle;
            /**
             * Kept as the server's text, so ordering by it compares strings, not points in time.
             */
            private String UpdateTime;
            /**
             * The display name of the person shown on the approval row.
             */
            private String NickName;

            public int getApprovalID() {
                return ApprovalID;
            }

            public String getBusinessCode() {
                return BusinessCode;
            }

            public int getCompanyID() {
                return CompanyID;
            }

            public String getApprovalTitle() {
                return ApprovalTitle;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public String getNickName() {
                return NickName;
            }
        }
    }
}

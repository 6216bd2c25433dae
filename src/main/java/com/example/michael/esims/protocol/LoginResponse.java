/*
 * Maps the login reply, whose single Message object holds the signed-in user's ids and contact
 * details.
 */
package com.example.michael.esims.protocol;

/**
 * Reply to a login: the user's account, department and company on success.
 */
public class LoginResponse extends BaseResponse {

    private MessageBean Message;

    public MessageBean getMessage() {
        return Message;
    }

    public static class MessageBean {
        /**
         * The int ids read 0 when their keys are missing, which cannot be told apart from a real
         * 0.
         */
        private int UserID;
        private String UserName;
        private String NickName;
        private int DeptID;
        private String DeptName;
        /**
         * The purchase list signs every request with the company id it reads from the "companyId"
         * preference.
         */
        private int CompanyID;
        private String Mobile;
        private String Email;

        public int getUserID() {
            return UserID;
        }

        public String getUserName() {
            return UserName;
        }

        public String getNickName() {
            return NickName;
        }

        public int getDeptID() {
            return DeptID;
        }

        public String getDeptName() {
            return DeptName;
        }

        public int getCompanyID() {
            return CompanyID;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getEmail() {
            return Email;
        }
    }
}

/*
 * Holds a reply that lists material types: a status code, message and total, plus a list of
 * entries, each with an ID, name, level, parent ID, delete flag and two timestamps. Every accessor
 * is a plain pass-through with no checks.
 */
package com.example.michael.esims.protocol;

import java.util.List;

public class GetTypeListResponse {

    private String RetCode;
    private String RetMsg;
    private int Total;
    /**
     * Stored and returned by reference, with no copy; it is null until setMessage is called, and
     * Total is never compared with its size.
     */
    private List<MessageBean> Message;

    public String getRetCode() {
        return RetCode;
    }

    public void setRetCode(String RetCode) {
        this.RetCode = RetCode;
    }

    public String getRetMsg() {
        return RetMsg;
    }

    public void setRetMsg(String RetMsg) {
        this.RetMsg = RetMsg;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public List<MessageBean> getMessage() {
        return Message;
    }

    public void setMessage(List<MessageBean> Message) {
        this.Message = Message;
    }

    /**
     * Entries refer to a parent only through the ParentTypeID number, and entries are not linked
     * to each other. Building a hierarchy means matching ParentTypeID against other entries'
     * MaterialTypeID. A parent ID that matches no entry is not detected here.
     */
    public static class MessageBean {
        private int MaterialTypeID;
        private String MaterialTypeName;
        /**
         * TypeLevel is stored as given and is not checked against the parent's level.
         */
        private int TypeLevel;
        private int ParentTypeID;
        /**
         * DelFlag is stored, not acted on: entries keep their place in the list whatever its
         * value, so filtering is left to the caller.
         */
        private int DelFlag;
        private String WriteTime;
        private String UpdateTime;

        public int getMaterialTypeID() {
            return MaterialTypeID;
        }

        public void setMaterialTypeID(int MaterialTypeID) {
            this.MaterialTypeID = MaterialTypeID;
        }

        public String getMaterialTypeName() {
            return MaterialTypeName;
        }

        public void setMaterialTypeName(String MaterialTypeName) {
            this.MaterialTypeName = MaterialTypeName;
        }

        public int getTypeLevel() {
            return TypeLevel;
        }

        public void setTypeLevel(int TypeLevel) {
            this.TypeLevel = TypeLevel;
        }

        public int getParentTypeID() {
            return ParentTypeID;
        }

        public void setParentTypeID(int ParentTypeID) {
            this.ParentTypeID = ParentTypeID;
        }

        public int getDelFlag() {
            return DelFlag;
        }

        public void setDelFlag(int DelFlag) {
            this.DelFlag = DelFlag;
        }

        public String getWriteTime() {
            return WriteTime;
        }

        public void setWriteTime(String WriteTime) {
            this.WriteTime = WriteTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }
    }
}

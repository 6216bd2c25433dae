/*
 * Holds a paged list of settings rows inside the same envelope shape as GetInRecordResponse:
 * RetCode, RetMsg and Total at the top, then a MessageBean with PageSize, PageIndex, Count and a
 * list of Msg rows. The rows are reached through getMessage().getMessage(), and either call
 * returns null if that level was never set. Each accessor only stores or returns its field, with
 * no checks or copies, so lists and objects are shared with the caller that set them. Each Msg row
 * carries int ids, descriptive Strings, in and out unit codes with their names, and two int rates.
 */
package com.example.michael.esims.protocol;

import java.util.List;

public class GetMaterialSetListResponse {

    /**
     * The status fields are stored as given and never interpreted here.
     */
    private String RetCode;
    private String RetMsg;
    /**
     * Total is independent of MessageBean.Count and of the list size; nothing keeps them equal.
     */
    private int Total;
    /**
     * This holds a single wrapper object, not a list, and it is null until setMessage is called.
     */
    private MessageBean Message;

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

    public MessageBean getMessage() {
        return Message;
    }

    public void setMessage(MessageBean Message) {
        this.Message = Message;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * Paging wrapper whose fields and accessors mirror GetInRecordResponse.MessageBean, but it
     * holds this file's own Msg type.
     */
    public static class MessageBean {

        /**
         * No range or consistency check is made, so PageIndex 3 with an empty list is stored as
         * is.
         */
        private int PageSize;
        private int PageIndex;
        private int Count;
        private List<Msg> Message;

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        /**
         * Returns the stored list itself, or null if it was never set.
         */
        public List<Msg> getMessage() {
            return Message;
        }

        public void setMessage(List<Msg> Message) {
            this.Message = Message;
        }

        /**
         * One settings row. Every accessor is a plain get/set pair.
         */
        public static class Msg {

            /**
             * The int ids default to 0 when they are not set, so 0 cannot be told apart from an
             * absent value.
             */
            private int IDX;
            private int CompanyID;
            private int DeptID;
            private int MaterialID;
            private String InvCode;
            private String InvName;
            private String BrandName;
            private String RegisterName;
            private String Specification;
            /**
             * DefaultUnit, InStockUnit and OutStockUnit are code Strings. Only the in and out
             * units have a paired name field, and DefaultUnit has none.
             */
            private String DefaultUnit;
            private String InStockUnit;
            private String InStockUnitName;
            private String OutStockUnit;
            private String OutStockUnitName;
            /**
             * The rates are ints, so they cannot hold a fraction. Filling one from a double needs
             * a cast that truncates, so 1.5 becomes 1, unlike the double StockRate in
             * GetInRecordResponse.
             */
            private int InStockRate;
            private int OutStockRate;
            private int UserID;
            /**
             * DelFlag is an int that is never checked in this class, and it reads 0 when unset.
             */
            private int DelFlag;
            /**
             * WriteTime and UpdateTime are kept as unparsed Strings.
             */
            private String WriteTime;
            private String UpdateTime;

            public int getIDX() {
                return IDX;
            }

            public void setIDX(int IDX) {
                this.IDX = IDX;
            }

            public int getCompanyID() {
                return CompanyID;
            }

            public void setCompanyID(int CompanyID) {
                this.CompanyID = CompanyID;
            }

            public int getDeptID() {
                return DeptID;
            }

            public void setDeptID(int DeptID) {
                this.DeptID = DeptID;
            }

            public int getMaterialID() {
                return MaterialID;
            }

            public void setMaterialID(int MaterialID) {
                this.MaterialID = MaterialID;
            }

            public String getInvCode() {
                return InvCode;
            }

            public void setInvCode(String InvCode) {
                this.InvCode = InvCode;
            }

            public String getInvName() {
                return InvName;
            }

            public void setInvName(String InvName) {
                this.InvName = InvName;
            }

            /**
             * The RegisterName accessors come before BrandName's although the fields are in the
             * other order; nothing depends on accessor order.
             */
            public String getRegisterName() {
                return RegisterName;
            }

            public void setRegisterName(String RegisterName) {
                this.RegisterName = RegisterName;
            }

            public String getBrandName() {
                return BrandName;
            }

            public void setBrandName(String BrandName) {
                this.BrandName = BrandName;
            }

            public String getSpecification() {
                return Specification;
            }

            public void setSpecification(String Specification) {
                this.Specification = Specification;
            }

            public String getDefaultUnit() {
                return DefaultUnit;
            }

            public void setDefaultUnit(String DefaultUnit) {
                this.DefaultUnit = DefaultUnit;
            }

            public String getInStockUnit() {
                return InStockUnit;
            }

            public void setInStockUnit(String InStockUnit) {
                this.InStockUnit = InStockUnit;
            }

            public String getInStockUnitName() {
                return InStockUnitName;
            }

            public void setInStockUnitName(String InStockUnitName) {
                this.InStockUnitName = InStockUnitName;
            }

            public String getOutStockUnit() {
                return OutStockUnit;
            }

            public void setOutStockUnit(String OutStockUnit) {
                this.OutStockUnit = OutStockUnit;
            }

            public String getOutStockUnitName() {
                return OutStockUnitName;
            }

            public void setOutStockUnitName(String OutStockUnitName) {
                this.OutStockUnitName = OutStockUnitName;
            }

            public int getInStockRate() {
                return InStockRate;
            }

            public void setInStockRate(int InStockRate) {
                this.InStockRate = InStockRate;
            }

            public int getOutStockRate() {
                return OutStockRate;
            }

            public void setOutStockRate(int OutStockRate) {
                this.OutStockRate = OutStockRate;
            }

            public int getUserID() {
                return UserID;
            }

            public void setUserID(int UserID) {
                this.UserID = UserID;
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

            /**
             * The last setter, like the rest, overwrites without checks, so passing null clears
             * the stored time.
             */
            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }
        }
    }
}

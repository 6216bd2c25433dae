/*
 * Holds a stock-query reply in two layers. The outer object carries a status code, message and
 * total, and its Message is a single page holder, not a list. That holder carries a page index,
 * page size, count and the list of stock rows. Each row pairs stock fields with a checked flag and
 * an out quantity that change only when a caller sets them. Getters return what setters stored,
 * and Java defaults otherwise.
 */
package com.example.michael.esims.protocol;

import java.util.List;

public class GetStockResponse {

    private String RetCode;
    private String RetMsg;
    /**
     * Unlike the order-detail and type-list replies, Message here is one MessageBean, not a List.
     * The rows are reached through getMessage().getMessage(), and either level may be null.
     */
    private MessageBean Message;
    /**
     * Total here and Count in the page holder are separate ints; neither is checked against the
     * other or against the row list size.
     */
    private int Total;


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

    public static class MessageBean {

        /**
         * PageIndex and PageSize are stored as given. Nothing fixes whether the index starts at 0
         * or 1, and nothing checks that the row list holds at most PageSize rows.
         */
        private int PageIndex;
        private int PageSize;
        private int Count;
        /**
         * Same name as the outer field but a List of rows; it is shared by reference and null
         * until setMessage runs.
         */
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

        public List<Msg> getMessage() {
            return Message;
        }

        public void setMessage(List<Msg> Message) {
            this.Message = Message;
        }

        public static class Msg {

            private int CompanyID;
            private int DeptID;
            private int StoreHouseID;
            private int MaterialID;
            private String InvCode;
            private String InvName;
            private String BrandName;
            private String Specification;
            private String LotNo;
            private String ExpiredDate;
            /**
             * CurrentQty is a double, so fractional stock is kept exactly as set and compared with
             * binary rounding.
             */
            private double CurrentQty;
            private String UsingUnit;

            /**
             * isChecked starts false and OutQty 0.0 on each new row. They are plain mutable state,
             * so a row keeps its mark until setChecked(false) is called on that same object.
             */
            private boolean isChecked;
            /**
             * OutQty is not bounded by CurrentQty: setOutQty stores values above current stock,
             * negative values or NaN without complaint.
             */
            private double OutQty;

            public void setOutQty(double outQty) {
                OutQty = outQty;
            }

            public double getOutQty() {
                return OutQty;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            /**
             * The boolean is read through getChecked rather than an isChecked method.
             */
            public boolean getChecked() {
                return isChecked;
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

            public int getStoreHouseID() {
                return StoreHouseID;
            }

            public void setStoreHouseID(int StoreHouseID) {
                this.StoreHouseID = StoreHouseID;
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

            public String getLotNo() {
                return LotNo;
            }

            public void setLotNo(String LotNo) {
                this.LotNo = LotNo;
            }

            public String getExpiredDate() {
                return ExpiredDate;
            }

            public void setExpiredDate(String ExpiredDate) {
                this.ExpiredDate = ExpiredDate;
            }

            public double getCurrentQty() {
                return CurrentQty;
            }

            public void setCurrentQty(double CurrentQty) {
                this.CurrentQty = CurrentQty;
            }

            public String getUsingUnit() {
                return UsingUnit;
            }

            public void setUsingUnit(String UsingUnit) {
                this.UsingUnit = UsingUnit;
            }
        }
    }
}

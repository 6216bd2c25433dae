/*
 * Holds a paged response: a status code, a message text and a total at the top, then a MessageBean
 * carrying page size, page index, a count and the list of Msg records. Reaching the records takes
 * two calls, getMessage() on the outer object and then getMessage() on the MessageBean, and either
 * call returns null if that level was never set. Every accessor in the three nested levels only
 * stores or returns its field, with no validation or copying, so object and list references are
 * shared with whoever set them. Quantities and a rate are doubles, most identifiers and flags are
 * ints, and dates, codes and names are Strings.
 */
package com.example.michael.esims.protocol;

import java.util.List;

public class GetInRecordResponse {

    /**
     * The status code and message are stored as given, and nothing in this class interprets them.
     */
    private String RetCode;
    private String RetMsg;
    /**
     * The top-level Total and the Count inside MessageBean are two independent fields: neither is
     * computed from the other or from the list size.
     */
    private int Total;
    /**
     * In GetDeliveryListResponse, Message is the list itself. Here it is a MessageBean wrapping
     * the list, so code that reads both responses must make one extra getMessage call on this one.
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

    /**
     * Stores the wrapper reference, so replacing it swaps the paging values and the record list
     * together.
     */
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
     * Paging wrapper: three int values plus the record list, all stored as given.
     */
    public static class MessageBean {

        /**
         * There is no check that PageIndex is in range or that the list fits PageSize, so PageSize
         * 20 with a list of 25 records is kept unchanged. Whether pages count from 0 or from 1 is
         * not decided in this class.
         */
        private int PageSize;
        private int PageIndex;
        private int Count;
        /**
         * The list field reuses the name Message, so the same name appears on two levels with
         * different types.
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

        /**
         * Returns the stored list itself, or null if it was never set, so a caller should check
         * before iterating.
         */
        public List<Msg> getMessage() {
            return Message;
        }

        public void setMessage(List<Msg> Message) {
            this.Message = Message;
        }

        /**
         * One record row. Each field has a plain get/set pair and no derived values.
         */
        public static class Msg {

            /**
             * The int identifiers default to 0 when they are not set, so 0 cannot be told apart
             * from an absent id.
             */
            private int IDX;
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
             * LotID is a String while the other identifiers in this row are ints, so comparing it
             * with an int id needs an explicit conversion.
             */
            private String LotID;
            private String LotNoSerial;
            /**
             * Quantities are doubles, so they can hold fractional amounts. Exact == comparison can
             * fail on sums such as 0.1 + 0.2, so compare with a tolerance.
             */
            private double ReceivingQty;
            private double UsableQty;
            private double CurrentQty;
            /**
             * Each unit is kept as a code String and a separate name String. They are set
             * independently, and nothing keeps a code and its name in step.
             */
            private String ReceivingUnit;
            private String ReceivingUnitName;
            private String UsingUnit;
            private String UsingUnitName;
            /**
             * StockRate is a double here, while GetMaterialSetListResponse keeps its rates as
             * ints. Moving a value into one of those int fields needs a cast that truncates, so
             * 2.5 becomes 2.
             */
            private double StockRate;
            /**
             * ExtDeliveryID and ExtDeliveryNo are Strings and ExtDeliveryDetailsID is an int.
             * These match the types of DeliveryID, DeliveryNo and DeliveryDetailsID in
             * GetDeliveryListResponse.MessageBean, so the values can be compared without
             * conversion.
             */
            private String ExtDeliveryID;
            private String ExtDeliveryNo;
            private int ExtDeliveryDetailsID;
            /**
             * StorageConditionName is a String here but an Object in
             * GetDeliveryListResponse.MessageBean, so a value carried over from that class needs a
             * cast or toString first.
             */
            private String StorageConditionName;
            /**
             * Process (an int) and ProcessCode (a String) are stored separately, and neither is
             * derived from the other.
             */
            private int Process;
            private String ProcessCode;
            private int SourceID;
            private int UserID;
            private String UserName;
            /**
             * The In and Out department and storehouse ids sit beside DeptID and StoreHouseID, and
             * no rule here links them or requires them to differ.
             */
            private int DeptIDIn;
            private int DeptIDOut;
            private int StoreHouseIDIn;
            private int StoreHouseIDOut;
            /**
             * DelFlag is an int whose value is never checked in this class.
             */
            private int DelFlag;
            /**
             * WriteTime and UpdateTime are raw Strings, with no parsing and no ordering check
             * between them.
             */
            private String WriteTime;
            private String UpdateTime;

            /**
             * The accessors are not in field order, and nothing depends on their order.
             */
            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getUserName() {
                return UserName;
            }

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

            public String getLotID() {
                return LotID;
            }

            public void setLotID(String LotID) {
                this.LotID = LotID;
            }

            public String getLotNoSerial() {
                return LotNoSerial;
            }

            public void setLotNoSerial(String LotNoSerial) {
                this.LotNoSerial = LotNoSerial;
            }

            public double getReceivingQty() {
                return ReceivingQty;
            }

            public void setReceivingQty(double ReceivingQty) {
                this.ReceivingQty = ReceivingQty;
            }

            public double getUsableQty() {
                return UsableQty;
            }

            public void setUsableQty(double UsableQty) {
                this.UsableQty = UsableQty;
            }

            public double getCurrentQty() {
                return CurrentQty;
            }

            public void setCurrentQty(double CurrentQty) {
                this.CurrentQty = CurrentQty;
            }

            public String getReceivingUnit() {
                return ReceivingUnit;
            }

            public void setReceivingUnit(String ReceivingUnit) {
                this.ReceivingUnit = ReceivingUnit;
            }

            public String getReceivingUnitName() {
                return ReceivingUnitName;
            }

            public void setReceivingUnitName(String ReceivingUnitName) {
                this.ReceivingUnitName = ReceivingUnitName;
            }

            public String getUsingUnit() {
                return UsingUnit;
            }

            public void setUsingUnit(String UsingUnit) {
                this.UsingUnit = UsingUnit;
            }

            public String getUsingUnitName() {
                return UsingUnitName;
            }

            public void setUsingUnitName(String UsingUnitName) {
                this.UsingUnitName = UsingUnitName;
            }

            public double getStockRate() {
                return StockRate;
            }

            public void setStockRate(double StockRate) {
                this.StockRate = StockRate;
            }

            public String getExtDeliveryID() {
                return ExtDeliveryID;
            }

            public void setExtDeliveryID(String ExtDeliveryID) {
                this.ExtDeliveryID = ExtDeliveryID;
            }

            public String getExtDeliveryNo() {
                return ExtDeliveryNo;
            }

            public void setExtDeliveryNo(String ExtDeliveryNo) {
                this.ExtDeliveryNo = ExtDeliveryNo;
            }

            public int getExtDeliveryDetailsID() {
                return ExtDeliveryDetailsID;
            }

            public void setExtDeliveryDetailsID(int ExtDeliveryDetailsID) {
                this.ExtDeliveryDetailsID = ExtDeliveryDetailsID;
            }

            public String getStorageConditionName() {
                return StorageConditionName;
            }

            public void setStorageConditionName(String StorageConditionName) {
                this.StorageConditionName = StorageConditionName;
            }

            public int getProcess() {
                return Process;
            }

            public void setProcess(int Process) {
                this.Process = Process;
            }

            public String getProcessCode() {
                return ProcessCode;
            }

            public void setProcessCode(String ProcessCode) {
                this.ProcessCode = ProcessCode;
            }

            public int getSourceID() {
                return SourceID;
            }

            public void setSourceID(int SourceID) {
                this.SourceID = SourceID;
            }

            public int getUserID() {
                return UserID;
            }

            public void setUserID(int UserID) {
                this.UserID = UserID;
            }

            public int getDeptIDIn() {
                return DeptIDIn;
            }

            public void setDeptIDIn(int DeptIDIn) {
                this.DeptIDIn = DeptIDIn;
            }

            public int getDeptIDOut() {
                return DeptIDOut;
            }

            public void setDeptIDOut(int DeptIDOut) {
                this.DeptIDOut = DeptIDOut;
            }

            public int getStoreHouseIDIn() {
                return StoreHouseIDIn;
            }

            public void setStoreHouseIDIn(int StoreHouseIDIn) {
                this.StoreHouseIDIn = StoreHouseIDIn;
            }

            public int getStoreHouseIDOut() {
                return StoreHouseIDOut;
            }

            public void setStoreHouseIDOut(int StoreHouseIDOut) {
                this.StoreHouseIDOut = StoreHouseIDOut;
            }

            /**
             * Returns the flag exactly as stored, or 0 if it was never set.
             */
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
             * Like every setter here, this overwrites with no check, so passing null clears the
             * value.
             */
            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }
        }
    }
}

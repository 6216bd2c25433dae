/*
 * Holds a response made of a status code, a message text, a total and a flat list of delivery line
 * records, each one a MessageBean. The outer class and the nested static MessageBean only store
 * and return values. No accessor checks, converts or copies anything, so getMessage hands back the
 * very list that setMessage received, and a change made through either reference is seen by both.
 * Unset String and Object fields read as null and unset int fields read as 0, so a real zero
 * cannot be told apart from a missing value.
 */
package com.example.michael.esims.protocol;

import java.util.List;

public class GetDeliveryListResponse {

    /**
     * RetCode and RetMsg are plain Strings, and nothing in this class parses or tests them, so any
     * success check must be written by the caller.
     */
    private String RetCode;
    private String RetMsg;
    /**
     * Total is kept apart from Message, and nothing ties it to the list size: Total 50 with a list
     * of 10 items is stored exactly as given.
     */
    private int Total;
    /**
     * This is the list itself, not a wrapper object, and it stays null until setMessage is called,
     * so a loop over getMessage() needs a null guard.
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

    /**
     * The list reference is stored without a copy, so items the caller adds to its list afterwards
     * also appear in this response.
     */
    public void setMessage(List<MessageBean> Message) {
        this.Message = Message;
    }

    /**
     * One delivery line. Because the class is static, it can be created without an outer
     * GetDeliveryListResponse instance.
     */
    public static class MessageBean {

        private String DeliveryID;
        private String DeliveryNo;
        private int DeliveryDetailsID;
        private String InvCode;
        /**
         * OutQty, Price, Amount and Unitprice are Strings with no numeric conversion, so any sum
         * or product requires the caller to parse them and to handle null or non-numeric text.
         */
        private String OutQty;
        private String LotNo;
        /**
         * ExpiredDate, OutDate and DeliveryTime are kept as raw Strings, and no date format is
         * checked or parsed here.
         */
        private String ExpiredDate;
        private String LotNoSerial;
        private String Price;
        private String Amount;
        private String Unitprice;
        private String Position;
        private String DptCode;
        private String OutDate;
        private String ExternalID;
        /**
         * These three fields are typed Object, so their setters accept a value of any type and a
         * reader must test its runtime type before using it as text or as a number.
         */
        private Object StockUnit;
        private Object StockUnitN;
        private Object StorageConditionName;
        private String OrderID;
        private int SellCompanyID;
        private String SellCompanyName;
        private String SimsOrderNo;
        private String DeliveryTime;

        public void setDeliveryTime(String DeliveryTime) {
            this.DeliveryTime = DeliveryTime;
        }

        public String getDeliveryTime() {
            return DeliveryTime;
        }

        public String getSimsOrderNo() {
            return SimsOrderNo;
        }

        public void setSimsOrderNo(String SimsOrderNo) {
            this.SimsOrderNo = SimsOrderNo;
        }

        public String getDeliveryID() {
            return DeliveryID;
        }

        public void setDeliveryID(String DeliveryID) {
            this.DeliveryID = DeliveryID;
        }

        public String getDeliveryNo() {
            return DeliveryNo;
        }

        public void setDeliveryNo(String DeliveryNo) {
            this.DeliveryNo = DeliveryNo;
        }

        public int getDeliveryDetailsID() {
            return DeliveryDetailsID;
        }

        public void setDeliveryDetailsID(int DeliveryDetailsID) {
            this.DeliveryDetailsID = DeliveryDetailsID;
        }

        public String getInvCode() {
            return InvCode;
        }

        public void setInvCode(String InvCode) {
            this.InvCode = InvCode;
        }

        public String getOutQty() {
            return OutQty;
        }

        public void setOutQty(String OutQty) {
            this.OutQty = OutQty;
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

        public String getLotNoSerial() {
            return LotNoSerial;
        }

        public void setLotNoSerial(String LotNoSerial) {
            this.LotNoSerial = LotNoSerial;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getUnitprice() {
            return Unitprice;
        }

        public void setUnitprice(String Unitprice) {
            this.Unitprice = Unitprice;
        }

        public String getPosition() {
            return Position;
        }

        public void setPosition(String Position) {
            this.Position = Position;
        }

        public String getDptCode() {
            return DptCode;
        }

        public void setDptCode(String DptCode) {
            this.DptCode = DptCode;
        }

        public String getOutDate() {
            return OutDate;
        }

        public void setOutDate(String OutDate) {
            this.OutDate = OutDate;
        }

        public String getExternalID() {
            return ExternalID;
        }

        public void setExternalID(String ExternalID) {
            this.ExternalID = ExternalID;
        }

        public String getOrderID() {
            return OrderID;
        }

        public void setOrderID(String OrderID) {
            this.OrderID = OrderID;
        }

        public int getSellCompanyID() {
            return SellCompanyID;
        }

        public void setSellCompanyID(int SellCompanyID) {
            this.SellCompanyID = SellCompanyID;
        }

        public String getSellCompanyName() {
            return SellCompanyName;
        }

        public void setSellCompanyName(String SellCompanyName) {
            this.SellCompanyName = SellCompanyName;
        }

        /**
         * Returns Object, so a caller casting the result to String gets a ClassCastException if a
         * value of another type was stored.
         */
        public Object getStockUnit() {
            return StockUnit;
        }

        public void setStockUnit(Object StockUnit) {
            this.StockUnit = StockUnit;
        }

        public Object getStockUnitN() {
            return StockUnitN;
        }

        public void setStockUnitN(Object StockUnitN) {
            this.StockUnitN = StockUnitN;
        }

        public Object getStorageConditionName() {
            return StorageConditionName;
        }

        public void setStorageConditionName(Object StorageConditionName) {
            this.StorageConditionName = StorageConditionName;
        }
    }
}

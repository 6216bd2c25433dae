/*
 * Holds one reply for a list of delivery detail rows: a return code and message text, a total
 * count, and a list of per-row records, each a nested MessageBean. Every field is private and is
 * reached only through a getter and setter pair that stores or returns the value unchanged, with
 * no checks, copying or derived values. A new instance has null strings and list, zero numbers and
 * a false flag until the setters are called, so readers must allow for those defaults. Nothing in
 * the class links Total to the size of Message, and each is set on its own.
 */
package com.example.michael.esims.protocol;

import java.util.List;

public class GetB2bDeliveryDetailListResponse {

    /**
     * RetCode and RetMsg are kept as free text and no code here tests them, so deciding whether a
     * reply succeeded is left to the caller.
     */
    private String RetCode;
    private String RetMsg;
    /**
     * Total is stored as given and never recomputed: after setTotal(5) with a two-element list,
     * getTotal() still returns 5.
     */
    private int Total;
    /**
     * Stays null until setMessage is called, so looping over getMessage() on a new instance throws
     * a NullPointerException.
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through the returned
     * list, where the list allows that, changes this object's contents.
     */
    public List<MessageBean> getMessage() {
        return Message;
    }

    public void setMessage(List<MessageBean> Message) {
        this.Message = Message;
    }

    /**
     * This nested type belongs to this response only. RemoveCartProtocol declares its own
     * MessageBean with the same simple name, so code that uses both must qualify one of them.
     */
    public static class MessageBean {

        /**
         * Unset int identifiers read as 0, which cannot be told apart from a real zero ID.
         */
        private int IDX;
        private int CompanyID;
        /**
         * DeliveryID is a String while DeliveryDetailsID and MaterialID are ints, so comparisons
         * need equals for the former and == for the latter.
         */
        private String DeliveryID;
        private String DeliveryNo;
        private int DeliveryDetailsID;
        private int MaterialID;
        private String InvCode;
        private String LotNo;
        /**
         * ExpiredDate and DeliveryTime are kept as raw strings; no parsing or format check happens
         * here.
         */
        private String ExpiredDate;
        private String LotNoSerial;
        private String LotID;
        /**
         * Qty, Price and Amount are independent doubles and Amount is never derived: with Qty 2.0
         * and Price 3.5 it stays whatever was last set rather than 7.0. As doubles they also carry
         * binary rounding, so 0.1 + 0.2 is not exactly 0.3.
         */
        private double Qty;
        private double Price;
        private double Amount;
        private String Position;
        private String StockUnit;
        private String StockUnitN;
        private String StorageConditionName;
        private String InvName;
        private String BrandName;
        private String Specification;
        private String OrderID;
        private String DeliveryTime;
        private int SellCompanyID;
        private String SellCompanyName;
        private int UserID;
        /**
         * The only field without a same-named accessor pair: it is written by setChecked and read
         * by getChecked, and it starts false, so every row begins unchecked until set.
         */
        private boolean isChecked;

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public boolean getChecked(){
            return isChecked;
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

        public String getLotID() {
            return LotID;
        }

        public void setLotID(String LotID) {
            this.LotID = LotID;
        }

        public double getQty() {
            return Qty;
        }

        public void setQty(double Qty) {
            this.Qty = Qty;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public String getPosition() {
            return Position;
        }

        public void setPosition(String Position) {
            this.Position = Position;
        }

        public String getStockUnit() {
            return StockUnit;
        }

        public void setStockUnit(String StockUnit) {
            this.StockUnit = StockUnit;
        }

        public String getStockUnitN() {
            return StockUnitN;
        }

        public void setStockUnitN(String StockUnitN) {
            this.StockUnitN = StockUnitN;
        }

        public String getStorageConditionName() {
            return StorageConditionName;
        }

        public void setStorageConditionName(String StorageConditionName) {
            this.StorageConditionName = StorageConditionName;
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

        public String getOrderID() {
            return OrderID;
        }

        public void setOrderID(String OrderID) {
            this.OrderID = OrderID;
        }

        public String getDeliveryTime() {
            return DeliveryTime;
        }

        public void setDeliveryTime(String DeliveryTime) {
            this.DeliveryTime = DeliveryTime;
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

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }
    }
}

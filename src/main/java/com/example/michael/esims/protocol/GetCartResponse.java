/*
 * Holds one cart listing as plain mutable objects: a top-level status and count, plus a list of
 * per-item records held in MessageBean. Neither class has logic beyond direct get and set of its
 * own fields, so nothing is validated, converted or cross-checked on the way in or out. Callers
 * fill an instance through the setters or a binder and then read it back through the getters, in
 * any order. Every unset reference field reads as null, every unset int as 0 and every unset
 * double as 0.0.
 */
package com.example.michael.esims.protocol;

import java.util.List;

/**
 * Top-level wrapper whose field names keep their leading capitals; any reflection-based binder
 * that matches keys to field names depends on these exact spellings, so renaming a field changes
 * what it binds to.
 */
public class GetCartResponse {

    /**
     * RetCode and RetMsg are free strings; nothing here checks or interprets their values, and
     * both stay null until set.
     */
    private String RetCode;
    private String RetMsg;
    /**
     * Total is stored on its own and is never derived from Message, so it can disagree with the
     * list size, for example Total 5 with a list of 2 items.
     */
    private int Total;
    /**
     * The list may be null if never set, and may be empty, so readers must handle both before
     * iterating.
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
     * Returns the same list instance that was stored, so adding to or removing from the result
     * changes this response's contents.
     */
    public List<MessageBean> getMessage() {
        return Message;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show up here too.
     */
    public void setMessage(List<MessageBean> Message) {
        this.Message = Message;
    }

    /**
     * Static nested class, so an item has no tie to an enclosing GetCartResponse and can be
     * created and filled on its own.
     */
    public static class MessageBean {

        /**
         * CartID is a String while the other ID fields are int; an int ID left unset reads as 0,
         * not null, so 0 cannot be told apart from a stored 0.
         */
        private String CartID;
        private int MaterialID;
        private int ContactDetailsID;
        private int ContractID;
        private String InvCode;
        /**
         * Fields typed Object accept any value and fix no type, so a reader must check the runtime
         * type with instanceof before casting or the cast can throw ClassCastException.
         */
        private Object ManuPartNum;
        private String InvName;
        private String BrandName;
        private String Specification;
        private String Unit;
        private Object StockUnit;
        /**
         * Num is a double, so quantities may be fractional, such as 2.5, and an unset count reads
         * as 0.0.
         */
        private double Num;
        private Object LotNum;
        private String LotNo;
        /**
         * ExpireDate and WriteTime are kept as raw strings; no date parsing or format check
         * happens here, so any text, including an empty string, is accepted.
         */
        private String ExpireDate;
        private Object LocationName;
        private Object Remark;
        private Object CustomCode;
        private String MaterialTypeName;
        private String MaterialSubTypeName;
        private int SellCompanyID;
        private String SellCompanyName;
        private int BuyCompanyID;
        private Object BuyCompanyName;
        private int MaterialStockSellID;
        private String WriteTime;
        private int OrderDetailsID;
        private int OrderPurchaseID;
        private int OrderPurchaseBasicID;
        private Object Contract;
        private String ImgUrl;
        /**
         * Price and Num are binary doubles, so a value like 0.1 is not held exactly; adding 0.1
         * three times gives 0.30000000000000004, which matters if amounts are summed or compared
         * with ==.
         */
        private double Price;
        /**
         * IsOpen and the other int flags below take any int; no range is enforced, so a value such
         * as 7 is stored as readily as 0 or 1.
         */
        private int IsOpen;
        private Object SimsLocationName;
        private Object UserLotNum;
        private Object UserExpiredDate;
        private Object SIMSInvCode;
        private Object SIMSInvName;
        private Object SimsBrandName;
        private Object SimsSpecification;
        private Object CMSInvCode;
        private int IsSPSSpecified;
        private Object BusinessScope;
        private int DrugFlag;
        private int LotNumShowNum;
        private int FlagShowStockNum;
        private int PartID;
        private Object SAPPurchaseGroup;
        /**
         * PurchasePrice is typed Object, unlike the double Price field, so it can hold a number, a
         * string or null depending on what was assigned.
         */
        private Object PurchasePrice;
        private int SendID;
        private Object SourceOrderID;
        /**
         * The field is named isChecked, but its accessors are getChecked and setChecked, so
         * accessor-based tools see a property called checked while field-based tools see
         * isChecked.
         */
        private int isChecked;

        public String getCartID() {
            return CartID;
        }

        public void setCartID(String CartID) {
            this.CartID = CartID;
        }

        public int getMaterialID() {
            return MaterialID;
        }

        public void setMaterialID(int MaterialID) {
            this.MaterialID = MaterialID;
        }

        public int getContactDetailsID() {
            return ContactDetailsID;
        }

        public void setContactDetailsID(int ContactDetailsID) {
            this.ContactDetailsID = ContactDetailsID;
        }

        public int getContractID() {
            return ContractID;
        }

        public void setContractID(int ContractID) {
            this.ContractID = ContractID;
        }

        public String getInvCode() {
            return InvCode;
        }

        public void setInvCode(String InvCode) {
            this.InvCode = InvCode;
        }

        /**
         * Returns whatever object was stored; a caller expecting text or a number must cast after
         * a type check.
         */
        public Object getManuPartNum() {
            return ManuPartNum;
        }

        public void setManuPartNum(Object ManuPartNum) {
            this.ManuPartNum = ManuPartNum;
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

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public Object getStockUnit() {
            return StockUnit;
        }

        public void setStockUnit(Object StockUnit) {
            this.StockUnit = StockUnit;
        }

        /**
         * Returns the stored quantity unchanged; no rounding is applied, so 2.5 comes back as 2.5.
         */
        public double getNum() {
            return Num;
        }

        public void setNum(double Num) {
            this.Num = Num;
        }

        public Object getLotNum() {
            return LotNum;
        }

        public void setLotNum(Object LotNum) {
            this.LotNum = LotNum;
        }

        public String getLotNo() {
            return LotNo;
        }

        public void setLotNo(String LotNo) {
            this.LotNo = LotNo;
        }

        public String getExpireDate() {
            return ExpireDate;
        }

        public void setExpireDate(String ExpireDate) {
            this.ExpireDate = ExpireDate;
        }

        public Object getLocationName() {
            return LocationName;
        }

        public void setLocationName(Object LocationName) {
            this.LocationName = LocationName;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public Object getCustomCode() {
            return CustomCode;
        }

        public void setCustomCode(Object CustomCode) {
            this.CustomCode = CustomCode;
        }

        public String getMaterialTypeName() {
            return MaterialTypeName;
        }

        public void setMaterialTypeName(String MaterialTypeName) {
            this.MaterialTypeName = MaterialTypeName;
        }

        public String getMaterialSubTypeName() {
            return MaterialSubTypeName;
        }

        public void setMaterialSubTypeName(String MaterialSubTypeName) {
            this.MaterialSubTypeName = MaterialSubTypeName;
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

        public int getBuyCompanyID() {
            return BuyCompanyID;
        }

        public void setBuyCompanyID(int BuyCompanyID) {
            this.BuyCompanyID = BuyCompanyID;
        }

        public Object getBuyCompanyName() {
            return BuyCompanyName;
        }

        public void setBuyCompanyName(Object BuyCompanyName) {
            this.BuyCompanyName = BuyCompanyName;
        }

        public int getMaterialStockSellID() {
            return MaterialStockSellID;
        }

        public void setMaterialStockSellID(int MaterialStockSellID) {
            this.MaterialStockSellID = MaterialStockSellID;
        }

        public String getWriteTime() {
            return WriteTime;
        }

        public void setWriteTime(String WriteTime) {
            this.WriteTime = WriteTime;
        }

        public int getOrderDetailsID() {
            return OrderDetailsID;
        }

        public void setOrderDetailsID(int OrderDetailsID) {
            this.OrderDetailsID = OrderDetailsID;
        }

        public int getOrderPurchaseID() {
            return OrderPurchaseID;
        }

        public void setOrderPurchaseID(int OrderPurchaseID) {
            this.OrderPurchaseID = OrderPurchaseID;
        }

        public int getOrderPurchaseBasicID() {
            return OrderPurchaseBasicID;
        }

        public void setOrderPurchaseBasicID(int OrderPurchaseBasicID) {
            this.OrderPurchaseBasicID = OrderPurchaseBasicID;
        }

        public Object getContract() {
            return Contract;
        }

        public void setContract(Object Contract) {
            this.Contract = Contract;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        /**
         * Returns the stored price as is; no currency, scale or rounding rule is applied in this
         * class.
         */
        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getIsOpen() {
            return IsOpen;
        }

        public void setIsOpen(int IsOpen) {
            this.IsOpen = IsOpen;
        }

        public Object getSimsLocationName() {
            return SimsLocationName;
        }

        public void setSimsLocationName(Object SimsLocationName) {
            this.SimsLocationName = SimsLocationName;
        }

        public Object getUserLotNum() {
            return UserLotNum;
        }

        public void setUserLotNum(Object UserLotNum) {
            this.UserLotNum = UserLotNum;
        }

        public Object getUserExpiredDate() {
            return UserExpiredDate;
        }

        public void setUserExpiredDate(Object UserExpiredDate) {
            this.UserExpiredDate = UserExpiredDate;
        }

        public Object getSIMSInvCode() {
            return SIMSInvCode;
        }

        public void setSIMSInvCode(Object SIMSInvCode) {
            this.SIMSInvCode = SIMSInvCode;
        }

        public Object getSIMSInvName() {
            return SIMSInvName;
        }

        public void setSIMSInvName(Object SIMSInvName) {
            this.SIMSInvName = SIMSInvName;
        }

        public Object getSimsBrandName() {
            return SimsBrandName;
        }

        public void setSimsBrandName(Object SimsBrandName) {
            this.SimsBrandName = SimsBrandName;
        }

        public Object getSimsSpecification() {
            return SimsSpecification;
        }

        public void setSimsSpecification(Object SimsSpecification) {
            this.SimsSpecification = SimsSpecification;
        }

        public Object getCMSInvCode() {
            return CMSInvCode;
        }

        public void setCMSInvCode(Object CMSInvCode) {
            this.CMSInvCode = CMSInvCode;
        }

        public int getIsSPSSpecified() {
            return IsSPSSpecified;
        }

        public void setIsSPSSpecified(int IsSPSSpecified) {
            this.IsSPSSpecified = IsSPSSpecified;
        }

        public Object getBusinessScope() {
            return BusinessScope;
        }

        public void setBusinessScope(Object BusinessScope) {
            this.BusinessScope = BusinessScope;
        }

        public int getDrugFlag() {
            return DrugFlag;
        }

        public void setDrugFlag(int DrugFlag) {
            this.DrugFlag = DrugFlag;
        }

        public int getLotNumShowNum() {
            return LotNumShowNum;
        }

        public void setLotNumShowNum(int LotNumShowNum) {
            this.LotNumShowNum = LotNumShowNum;
        }

        public int getFlagShowStockNum() {
            return FlagShowStockNum;
        }

        public void setFlagShowStockNum(int FlagShowStockNum) {
            this.FlagShowStockNum = FlagShowStockNum;
        }

        public int getPartID() {
            return PartID;
        }

        public void setPartID(int PartID) {
            this.PartID = PartID;
        }

        public Object getSAPPurchaseGroup() {
            return SAPPurchaseGroup;
        }

        public void setSAPPurchaseGroup(Object SAPPurchaseGroup) {
            this.SAPPurchaseGroup = SAPPurchaseGroup;
        }

        public Object getPurchasePrice() {
            return PurchasePrice;
        }

        public void setPurchasePrice(Object PurchasePrice) {
            this.PurchasePrice = PurchasePrice;
        }

        public int getSendID() {
            return SendID;
        }

        public void setSendID(int SendID) {
            this.SendID = SendID;
        }

        /**
         * SourceOrderID is an Object, unlike OrderDetailsID and the other int order IDs, so it can
         * be null even when those read as 0.
         */
        public Object getSourceOrderID() {
            return SourceOrderID;
        }

        public void setSourceOrderID(Object SourceOrderID) {
            this.SourceOrderID = SourceOrderID;
        }

        /**
         * Returns an int rather than a boolean, so callers choose their own rule for which values
         * count as checked; an item never set reads as 0.
         */
        public int getChecked() {
            return isChecked;
        }

        /**
         * Accepts any int with no check, so values other than 0 and 1 are stored unchanged.
         */
        public void setChecked(int isChecked) {
            this.isChecked = isChecked;
        }
    }
}

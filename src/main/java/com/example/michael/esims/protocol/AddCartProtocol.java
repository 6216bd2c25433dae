/*
 * Holds one result as RetCode, RetMsg, an int Total and a list of MessageBean rows, where each row
 * is a flat record of cart and material fields. Both classes are plain holders. Their fields are
 * private and are read and written through get/set pairs that do no checking, conversion or
 * copying. Values go in through the setters and come back unchanged through the getters, so no
 * call order is needed. Until a setter runs, each reference field is null, each int is 0 and each
 * double is 0.0.
 */
package com.example.michael.esims.protocol;

import java.util.List;

public class AddCartProtocol {

    /**
     * RetCode is a String, so a check against an expected code must use equals rather than ==. It
     * is null until setRetCode runs.
     */
    private String RetCode;
    private String RetMsg;
    /**
     * Total is stored independently of Message. Nothing here keeps it equal to
     * getMessage().size(), so a Total of 5 can sit beside a list of 2 rows or a null list.
     */
    private int Total;

    /**
     * Message keeps whatever List reference setMessage was given. It is null on a fresh instance,
     * so getMessage().size() throws NullPointerException before a list is set.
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
     * Returns the stored list itself, not a copy, so adding or removing rows through the result
     * also changes this holder's content.
     */
    public List<MessageBean> getMessage() {
        return Message;
    }

    /**
     * Stores the caller's list reference as is. Later changes the caller makes to that list show
     * up through getMessage, and passing null clears it.
     */
    public void setMessage(List<MessageBean> Message) {
        this.Message = Message;
    }

    /**
     * Static nested, so rows are built without an outer instance, as in new
     * AddCartProtocol.MessageBean(). With no constructor declared it gets the implicit no-argument
     * one and starts with all defaults.
     */
    public static class MessageBean {
        /**
         * CartID is a String while MaterialID and the other IDs below are int. Matching two rows
         * by CartID therefore needs equals, and a numeric-looking CartID is never parsed here.
         */
        private String CartID;
        /**
         * int IDs hold values up to 2147483647. The setters take int, so a larger value cannot be
         * stored, and no range check is made here.
         */
        private int MaterialID;
        private int ContactDetailsID;
        private int ContractID;
        private String InvCode;
        /**
         * Fields typed Object accept any value, so code reading them must check the runtime type
         * before casting; a cast to the wrong type throws ClassCastException.
         */
        private Object ManuPartNum;
        private String InvName;
        private String BrandName;
        private String Specification;
        private String Unit;
        private Object StockUnit;
        /**
         * Num is a double, so fractional amounts such as 2.5 fit. A == test on it is exact, so 0.1
         * + 0.2 == 0.3 is false.
         */
        private double Num;
        private Object LotNum;
        /**
         * LotNo is a String but LotNum is an Object. They are separate fields, and setting one
         * leaves the other untouched.
         */
        private String LotNo;
        /**
         * ExpireDate and WriteTime are kept as raw Strings. Nothing here parses or validates them,
         * so any format, including empty, is stored as given.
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
         * Price is a double with binary rounding: adding a price of 0.1 to one of 0.2 gives
         * 0.30000000000000004, so totals shown to a user need rounding.
         */
        private double Price;
        /**
         * IsOpen, IsSPSSpecified, DrugFlag and the two show flags below are ints, not booleans,
         * and any int is accepted. Code testing == 1 and code testing != 0 will therefore disagree
         * on a value such as 2.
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
         * PurchasePrice is an Object, unlike the double Price. It may be null and has no numeric
         * type until its content is checked.
         */
        private Object PurchasePrice;
        private int SendID;
        /**
         * SourceOrderID is an Object while OrderDetailsID, OrderPurchaseID and
         * OrderPurchaseBasicID are ints. Only SourceOrderID can be null; the int IDs read 0 when
         * unset.
         */
        private Object SourceOrderID;

        /**
         * Getters return the field directly. For String and Object fields that is the same
         * reference the setter received.
         */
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
         * Returns 0.0 until setNum runs, which cannot be told apart from a stored 0.0.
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
         * Follows the same unset rule as getNum: an unset Price reads 0.0, so a zero price and a
         * missing one look alike.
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

        /**
         * Returns Object, so converting it to a number needs a type check first. The stored value
         * may be a Number, a String, null or anything else that was set.
         */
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

        public Object getSourceOrderID() {
            return SourceOrderID;
        }

        /**
         * Last setter of the row. Like the others, it overwrites the previous value and tells
         * nothing else of the change.
         */
        public void setSourceOrderID(Object SourceOrderID) {
            this.SourceOrderID = SourceOrderID;
        }
    }
}

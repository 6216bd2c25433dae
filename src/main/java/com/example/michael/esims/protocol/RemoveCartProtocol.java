/*
 * Holds one reply for a cart-removal call in the same outer shape as the delivery detail response:
 * a return code, message text, a total and a list of nested MessageBean rows. It shares no
 * supertype or interface with that class, so code that handles both must treat each type on its
 * own. Every accessor stores or returns its field unchanged, with no validation, copying or
 * computation. Many row fields are typed Object rather than a concrete type, so readers get back
 * whatever value was set and must check its type before use.
 */
package com.example.michael.esims.protocol;

import java.util.List;

public class RemoveCartProtocol {

    /**
     * Neither RetCode nor RetMsg is inspected in this class; a new instance holds null for both
     * until they are set.
     */
    private String RetCode;
    private String RetMsg;
    /**
     * Total is independent of the list: nothing here recomputes it from Message.size(), so the two
     * can disagree.
     */
    private int Total;
    /**
     * Null until setMessage runs, so iterate only after a null check.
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
     * Hands back the held list reference itself, so callers share any later changes made to it.
     */
    public List<MessageBean> getMessage() {
        return Message;
    }

    public void setMessage(List<MessageBean> Message) {
        this.Message = Message;
    }

    /**
     * Row record for this reply only. Its fields differ from the delivery response's row type even
     * where the names are close: StockUnit is an Object here but a String there, and the expiry
     * field is ExpireDate here but ExpiredDate there. Values therefore cannot be copied across by
     * name without conversion.
     */
    public static class MessageBean {

        /**
         * CartID is a String, while the other identifiers such as MaterialID and ContractID are
         * ints that read as 0 when never set.
         */
        private String CartID;
        private int MaterialID;
        private int ContactDetailsID;
        private int ContractID;
        private String InvCode;
        /**
         * Fields typed Object, such as ManuPartNum, accept any value and return it as Object. A
         * caller must test with instanceof before casting, because a wrong cast throws
         * ClassCastException.
         */
        private Object ManuPartNum;
        private String InvName;
        private String BrandName;
        private String Specification;
        private String Unit;
        private Object StockUnit;
        /**
         * Num is a double, so fractional quantities are kept. No total is derived from Num and
         * Price: with Num 3.0 and Price 2.5, nothing here yields 7.5.
         */
        private double Num;
        private Object LotNum;
        private String LotNo;
        /**
         * ExpireDate and WriteTime are stored as plain strings, with no parsing or format check.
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
        /**
         * ImgUrl is kept exactly as given; no check of its form is made.
         */
        private String ImgUrl;
        private double Price;
        /**
         * IsOpen, IsSPSSpecified, DrugFlag and the other int flags are plain ints, not booleans.
         * Any int is accepted, and an unset one reads as 0.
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
         * PurchasePrice is an Object while Price is a double, so the two prices cannot be compared
         * or added without first checking and converting PurchasePrice's runtime type.
         */
        private Object PurchasePrice;
        private int SendID;
        private Object SourceOrderID;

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

        /**
         * Returns Object, unlike the String StockUnit getter of the delivery row type. Shared
         * display code therefore cannot treat the two alike without a cast or a toString call, and
         * toString on a null value throws.
         */
        public Object getStockUnit() {
            return StockUnit;
        }

        public void setStockUnit(Object StockUnit) {
            this.StockUnit = StockUnit;
        }

        /**
         * Returns the raw double. Because binary rounding stores a value such as 0.1 only
         * approximately, exact equality tests on quantities can fail.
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

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        /**
         * Returns the stored int unchanged. Nothing restricts it to 0 or 1, so callers that test
         * it as a flag must decide how to treat other values.
         */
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
         * SourceOrderID comes back as Object even though OrderDetailsID and the other order IDs
         * are ints, so matching rows by order needs a type check on this value first.
         */
        public Object getSourceOrderID() {
            return SourceOrderID;
        }

        public void setSourceOrderID(Object SourceOrderID) {
            this.SourceOrderID = SourceOrderID;
        }
    }
}

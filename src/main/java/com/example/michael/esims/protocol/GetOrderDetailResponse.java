/*
 * Holds one order-detail reply: a status code and message, a total count, and a list of line
 * entries, where each entry is a flat set of fields behind getter/setter pairs. Nothing here
 * computes, validates or converts anything: each getter returns what its setter last stored.
 * Fields that were never set keep Java defaults, which are null for references, 0 for int and 0.0
 * for double. The outer object and its entries share only the list reference. The class never acts
 * on RetCode, so callers decide for themselves whether the reply succeeded.
 */
package com.example.michael.esims.protocol;

import java.util.List;

/**
 * The outer level has only four fields; all per-line data lives in the nested entries.
 */
public class GetOrderDetailResponse {

    /**
     * RetCode is a String, not a number, so checks against it need string equality (equals), not
     * ==; it stays null if setRetCode was never called.
     */
    private String RetCode;
    private String RetMsg;
    /**
     * Total is stored on its own and is never compared with Message. For example, it can read 0
     * while the list holds three entries, if setTotal was never called.
     */
    private int Total;
    /**
     * The list is stored and returned by reference, with no copy. Adding to the list obtained from
     * getMessage() changes this object, and a list passed to setMessage stays shared with the
     * caller. It is null until setMessage runs, so iterating without a null check throws
     * NullPointerException.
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
     * Static nested, so entries can be built without an outer instance; an entry keeps no link
     * back to the response or its Total.
     */
    public static class MessageBean {
        /**
         * Like every int field in this entry, IDX reads 0 when never set, which cannot be told
         * apart from a real 0.
         */
        private int IDX;
        /**
         * OrderID is a String while the other IDs here are int, so order identifiers compare as
         * text: "10" sorts before "9".
         */
        private String OrderID;
        private int MaterialID;
        private String MaterialName;
        private int MaterialTypeID;
        private int MaterialSubTypeID;
        private int BrandID;
        private String BrandName;
        private String StandardName;
        private String Specification;
        private String StockUnit;
        /**
         * LotNum and LotNo are typed Object, like the other Object fields below. They accept any
         * value, including null, and hand it back unchanged, so a cast to the wrong type throws
         * ClassCastException. GetStockResponse.Msg and OutDetailBean type LotNo as String, so
         * moving a value there needs a conversion. String.valueOf(null value) gives the text
         * "null", not null.
         */
        private Object LotNum;
        private Object LotNo;
        /**
         * ExpiredDate, WriteTime and UpdateTime are plain Strings with no parsing or format check.
         * Ordering or expiry tests must parse them first, because comparing the text orders dates
         * correctly only when every value uses the same fixed-width layout.
         */
        private String ExpiredDate;
        private int LotType;
        private String InvCode;
        private String ManuPartNum;
        /**
         * MaterialStockSellID is int here but String in OrderedJson, so copying between the two
         * needs Integer.parseInt or String.valueOf.
         */
        private int MaterialStockSellID;
        private int ODPMaterialStockSellID;
        /**
         * Price and the quantity fields are double, so fractions are allowed and sums carry binary
         * rounding. For example, 0.1 + 0.2 evaluates to 0.30000000000000004, so compare with a
         * tolerance or round before showing the result.
         */
        private double Price;
        private int PriceConfirmStatus;
        /**
         * Num, StockNum and NumLeft are stored independently. Nothing keeps NumLeft equal to Num
         * minus NumSend or any other formula, so each reflects only what was set.
         */
        private double Num;
        private double StockNum;
        private double NumLeft;
        private int ContactID;
        private int ContactDetailsID;
        private Object SAPContractID;
        private Object SAPContractDetailRowNum;
        private int BuyCompanyID;
        private int SellCompanyID;
        private Object SAPNumber;
        private double NumSend;
        private double NumToPR;
        /**
         * UploadFlag and UploadFlagString are set separately and neither is derived from the
         * other, so they can disagree; the same holds for the PurchaseUploadFlag pair below.
         */
        private int UploadFlag;
        private String UploadFlagString;
        private int PurchaseUploadFlag;
        private String PurchaseUploadFlagString;
        private Object OrderSapID;
        private Object WriterName;
        private String WriteTime;
        private String UpdateTime;
        /**
         * IsOpen is an int here but a String in OrderedJson; String.valueOf(1) gives "1" when
         * copying across.
         */
        private int IsOpen;
        /**
         * Typed Object like the other loosely typed fields: any runtime type is kept as is.
         */
        private Object CandicateMaterialInfo;
        private double NumToPRTemp;
        private double ReturnNum;
        private double ChangeNum;
        private String Remark;
        private String Remark1;
        /**
         * The Sims fields mix types: SimsInvCode and SimsInvName are String while SimsBrandName
         * and SimsSpecification are Object, so each needs different handling when read.
         */
        private String SimsInvCode;
        private String SimsInvName;
        private Object SimsBrandName;
        private Object SimsSpecification;
        private Object ContractName;
        private Object InvName;
        private String InvTypeName;
        private String BuyCompanyName;
        private Object SendCompanyName;
        private String MaterialStorageConditionName;
        private String ExternalID;

        public int getIDX() {
            return IDX;
        }

        public void setIDX(int IDX) {
            this.IDX = IDX;
        }

        public String getOrderID() {
            return OrderID;
        }

        public void setOrderID(String OrderID) {
            this.OrderID = OrderID;
        }

        public int getMaterialID() {
            return MaterialID;
        }

        public void setMaterialID(int MaterialID) {
            this.MaterialID = MaterialID;
        }

        public String getMaterialName() {
            return MaterialName;
        }

        public void setMaterialName(String MaterialName) {
            this.MaterialName = MaterialName;
        }

        public int getMaterialTypeID() {
            return MaterialTypeID;
        }

        public void setMaterialTypeID(int MaterialTypeID) {
            this.MaterialTypeID = MaterialTypeID;
        }

        public int getMaterialSubTypeID() {
            return MaterialSubTypeID;
        }

        public void setMaterialSubTypeID(int MaterialSubTypeID) {
            this.MaterialSubTypeID = MaterialSubTypeID;
        }

        public int getBrandID() {
            return BrandID;
        }

        public void setBrandID(int BrandID) {
            this.BrandID = BrandID;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public String getStandardName() {
            return StandardName;
        }

        public void setStandardName(String StandardName) {
            this.StandardName = StandardName;
        }

        public String getSpecification() {
            return Specification;
        }

        public void setSpecification(String Specification) {
            this.Specification = Specification;
        }

        public String getStockUnit() {
            return StockUnit;
        }

        public void setStockUnit(String StockUnit) {
            this.StockUnit = StockUnit;
        }

        /**
         * Returns the stored Object as is; callers check its runtime type before casting.
         */
        public Object getLotNum() {
            return LotNum;
        }

        public void setLotNum(Object LotNum) {
            this.LotNum = LotNum;
        }

        public Object getLotNo() {
            return LotNo;
        }

        public void setLotNo(Object LotNo) {
            this.LotNo = LotNo;
        }

        public String getExpiredDate() {
            return ExpiredDate;
        }

        public void setExpiredDate(String ExpiredDate) {
            this.ExpiredDate = ExpiredDate;
        }

        public int getLotType() {
            return LotType;
        }

        public void setLotType(int LotType) {
            this.LotType = LotType;
        }

        public String getInvCode() {
            return InvCode;
        }

        public void setInvCode(String InvCode) {
            this.InvCode = InvCode;
        }

        public String getManuPartNum() {
            return ManuPartNum;
        }

        public void setManuPartNum(String ManuPartNum) {
            this.ManuPartNum = ManuPartNum;
        }

        public int getMaterialStockSellID() {
            return MaterialStockSellID;
        }

        public void setMaterialStockSellID(int MaterialStockSellID) {
            this.MaterialStockSellID = MaterialStockSellID;
        }

        public int getODPMaterialStockSellID() {
            return ODPMaterialStockSellID;
        }

        public void setODPMaterialStockSellID(int ODPMaterialStockSellID) {
            this.ODPMaterialStockSellID = ODPMaterialStockSellID;
        }

        public double getPrice() {
            return Price;
        }

        /**
         * No range check: negative values, NaN or infinity are stored as given.
         */
        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getPriceConfirmStatus() {
            return PriceConfirmStatus;
        }

        public void setPriceConfirmStatus(int PriceConfirmStatus) {
            this.PriceConfirmStatus = PriceConfirmStatus;
        }

        public double getNum() {
            return Num;
        }

        /**
         * Accepts any double, including values larger than StockNum; nothing here enforces stock
         * limits.
         */
        public void setNum(double Num) {
            this.Num = Num;
        }

        public double getStockNum() {
            return StockNum;
        }

        public void setStockNum(double StockNum) {
            this.StockNum = StockNum;
        }

        public double getNumLeft() {
            return NumLeft;
        }

        public void setNumLeft(double NumLeft) {
            this.NumLeft = NumLeft;
        }

        public int getContactID() {
            return ContactID;
        }

        public void setContactID(int ContactID) {
            this.ContactID = ContactID;
        }

        public int getContactDetailsID() {
            return ContactDetailsID;
        }

        public void setContactDetailsID(int ContactDetailsID) {
            this.ContactDetailsID = ContactDetailsID;
        }

        public Object getSAPContractID() {
            return SAPContractID;
        }

        public void setSAPContractID(Object SAPContractID) {
            this.SAPContractID = SAPContractID;
        }

        public Object getSAPContractDetailRowNum() {
            return SAPContractDetailRowNum;
        }

        public void setSAPContractDetailRowNum(Object SAPContractDetailRowNum) {
            this.SAPContractDetailRowNum = SAPContractDetailRowNum;
        }

        public int getBuyCompanyID() {
            return BuyCompanyID;
        }

        public void setBuyCompanyID(int BuyCompanyID) {
            this.BuyCompanyID = BuyCompanyID;
        }

        public int getSellCompanyID() {
            return SellCompanyID;
        }

        public void setSellCompanyID(int SellCompanyID) {
            this.SellCompanyID = SellCompanyID;
        }

        public Object getSAPNumber() {
            return SAPNumber;
        }

        public void setSAPNumber(Object SAPNumber) {
            this.SAPNumber = SAPNumber;
        }

        public double getNumSend() {
            return NumSend;
        }

        public void setNumSend(double NumSend) {
            this.NumSend = NumSend;
        }

        public double getNumToPR() {
            return NumToPR;
        }

        public void setNumToPR(double NumToPR) {
            this.NumToPR = NumToPR;
        }

        public int getUploadFlag() {
            return UploadFlag;
        }

        public void setUploadFlag(int UploadFlag) {
            this.UploadFlag = UploadFlag;
        }

        public String getUploadFlagString() {
            return UploadFlagString;
        }

        public void setUploadFlagString(String UploadFlagString) {
            this.UploadFlagString = UploadFlagString;
        }

        public int getPurchaseUploadFlag() {
            return PurchaseUploadFlag;
        }

        public void setPurchaseUploadFlag(int PurchaseUploadFlag) {
            this.PurchaseUploadFlag = PurchaseUploadFlag;
        }

        public String getPurchaseUploadFlagString() {
            return PurchaseUploadFlagString;
        }

        public void setPurchaseUploadFlagString(String PurchaseUploadFlagString) {
            this.PurchaseUploadFlagString = PurchaseUploadFlagString;
        }

        public Object getOrderSapID() {
            return OrderSapID;
        }

        public void setOrderSapID(Object OrderSapID) {
            this.OrderSapID = OrderSapID;
        }

        public Object getWriterName() {
            return WriterName;
        }

        public void setWriterName(Object WriterName) {
            this.WriterName = WriterName;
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

        public int getIsOpen() {
            return IsOpen;
        }

        public void setIsOpen(int IsOpen) {
            this.IsOpen = IsOpen;
        }

        public Object getCandicateMaterialInfo() {
            return CandicateMaterialInfo;
        }

        public void setCandicateMaterialInfo(Object CandicateMaterialInfo) {
            this.CandicateMaterialInfo = CandicateMaterialInfo;
        }

        public double getNumToPRTemp() {
            return NumToPRTemp;
        }

        public void setNumToPRTemp(double NumToPRTemp) {
            this.NumToPRTemp = NumToPRTemp;
        }

        public double getReturnNum() {
            return ReturnNum;
        }

        public void setReturnNum(double ReturnNum) {
            this.ReturnNum = ReturnNum;
        }

        public double getChangeNum() {
            return ChangeNum;
        }

        public void setChangeNum(double ChangeNum) {
            this.ChangeNum = ChangeNum;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getRemark1() {
            return Remark1;
        }

        public void setRemark1(String Remark1) {
            this.Remark1 = Remark1;
        }

        public String getSimsInvCode() {
            return SimsInvCode;
        }

        public void setSimsInvCode(String SimsInvCode) {
            this.SimsInvCode = SimsInvCode;
        }

        public String getSimsInvName() {
            return SimsInvName;
        }

        public void setSimsInvName(String SimsInvName) {
            this.SimsInvName = SimsInvName;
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

        public Object getContractName() {
            return ContractName;
        }

        public void setContractName(Object ContractName) {
            this.ContractName = ContractName;
        }

        public Object getInvName() {
            return InvName;
        }

        public void setInvName(Object InvName) {
            this.InvName = InvName;
        }

        public String getInvTypeName() {
            return InvTypeName;
        }

        public void setInvTypeName(String InvTypeName) {
            this.InvTypeName = InvTypeName;
        }

        public String getBuyCompanyName() {
            return BuyCompanyName;
        }

        public void setBuyCompanyName(String BuyCompanyName) {
            this.BuyCompanyName = BuyCompanyName;
        }

        public Object getSendCompanyName() {
            return SendCompanyName;
        }

        public void setSendCompanyName(Object SendCompanyName) {
            this.SendCompanyName = SendCompanyName;
        }

        public String getMaterialStorageConditionName() {
            return MaterialStorageConditionName;
        }

        public void setMaterialStorageConditionName(String MaterialStorageConditionName) {
            this.MaterialStorageConditionName = MaterialStorageConditionName;
        }

        public String getExternalID() {
            return ExternalID;
        }

        public void setExternalID(String ExternalID) {
            this.ExternalID = ExternalID;
        }
    }
}

/*
 * Holds one response made of a return code, a return message, a count and a list of line records,
 * where each line record is a flat set of order line values with a matching getter and setter. No
 * method computes, converts or checks anything: each setter overwrites one field and each getter
 * hands back exactly what was last stored. The outer object and its records share nothing except
 * the list reference the outer object keeps. Calls need no particular order, but a getter read
 * before its setter returns the Java default: null for String, Object and List fields, 0 for int
 * and 0.0 for double.
 */
package com.example.michael.esims.protocol;

import java.util.List;

/**
 * Field names keep their leading capital letters and the accessor names are built from them, so
 * any code that fills this object by field name or by bean property must use the same spelling and
 * casing.
 */
public class GetOrderAuditDetialResponse {

    /**
     * RetCode and RetMsg are stored independently, so setting one never changes the other, and
     * nothing here checks whether they agree.
     */
    private String RetCode;
    private String RetMsg;
    /**
     * Total is a plain int that nothing ties to Message; setting Total to 5 while Message holds 3
     * records leaves both values as given, so callers must not assume Total equals
     * getMessage().size().
     */
    private int Total;
    /**
     * Stays null until setMessage is called, so a caller iterating it must handle null as well as
     * an empty list.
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
     * Returns the stored reference itself, so adding or removing records through the returned list
     * changes what this response holds.
     */
    public List<MessageBean> getMessage() {
        return Message;
    }

    /**
     * Keeps the caller's list reference rather than a copy of it; later changes the caller makes
     * to that list show up here, and passing null clears the stored list.
     */
    public void setMessage(List<MessageBean> Message) {
        this.Message = Message;
    }

    /**
     * Static nested class, so a record can be created and used without an outer response instance,
     * and it holds no link back to the response that lists it.
     */
    public static class MessageBean {

        /**
         * Every int field in this record starts at 0 until set, so a 0 read back cannot tell "set
         * to zero" apart from "never set".
         */
        private int IDX;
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
         * Fields typed Object accept any value with no conversion or check; callers must test the
         * runtime type before casting, and a value that was never set comes back as null.
         */
        private Object LotNum;
        private Object LotNo;
        /**
         * Dates and times in this record are kept as raw Strings with no parsing or format check,
         * so comparing or sorting them needs the caller to parse first.
         */
        private String ExpiredDate;
        private int LotType;
        private String InvCode;
        private String ManuPartNum;
        private int MaterialStockSellID;
        private int ODPMaterialStockSellID;
        /**
         * Price is a double, so it carries binary floating-point rounding; for example 0.1 + 0.2
         * read back as a sum gives 0.30000000000000004, not exactly 0.3.
         */
        private double Price;
        private int PriceConfirmStatus;
        /**
         * Quantity fields are doubles, so fractional amounts such as 2.5 are accepted, and
         * negative values are not rejected by any setter.
         */
        private double Num;
        private double StockNum;
        /**
         * NumLeft is stored, not derived: after setNum(10) and setNumSend(4), getNumLeft() still
         * returns whatever was last set, or 0.0 if nothing was, rather than 6.
         */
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
         * Each flag is kept apart from its String partner; calling setUploadFlag(1) leaves
         * UploadFlagString unchanged, so the caller must set both to keep them consistent.
         */
        private int UploadFlag;
        private String UploadFlagString;
        private int PurchaseUploadFlag;
        private String PurchaseUploadFlagString;
        private Object OrderSapID;
        private Object WriterName;
        private String WriteTime;
        private String UpdateTime;
        private int IsOpen;
        private Object CandicateMaterialInfo;
        private double NumToPRTemp;
        private double ReturnNum;
        private double ChangeNum;
        private String Remark;

        /**
         * Declared above the Remark1 field; Java lets methods refer to fields declared later in
         * the class, so this ordering has no effect on behaviour.
         */
        public String getRemark1() {
            return Remark1;
        }

        /**
         * Assigns without a this qualifier because the parameter name differs from the field only
         * in the case of its first letter, so Remark1 here can only mean the field.
         */
        public void setRemark1(String remark1) {
            Remark1 = remark1;
        }

        /**
         * Remark1 is separate from Remark: setting one leaves the other as it was.
         */
        private String Remark1;
        private String SimsInvCode;
        private String SimsInvName;
        private Object SimsBrandName;
        private Object SimsSpecification;
        private Object ContractName;
        private Object InvName;
        private String InvTypeName;
        private String BuyCompanyName;
        private Object SendCompanyName;

        /**
         * Returns the field declared a few lines below; as with Remark1, the accessor placement
         * does not matter to Java.
         */
        public String getExternalID() {
            return ExternalID;
        }

        /**
         * The parameter is lowercase externalID, so the unqualified ExternalID on the left side
         * refers to the field.
         */
        public void setExternalID(String externalID) {
            ExternalID = externalID;
        }

        /**
         * Both fields are Strings that start as null until their setters run.
         */
        private String MaterialStorageConditionName;
        private String ExternalID;

        /**
         * Accessors from here on follow one pattern: the getter returns the field directly, and
         * the setter copies its argument over the field with this qualification, since the
         * parameter name and the field name are identical.
         */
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
         * Returns the stored Object as is; LotNum and LotNo are two separate fields even though
         * their names are close, so setting one leaves the other untouched.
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

        /**
         * Returns the stored double; there is no rounding to currency precision, so formatting for
         * display is left to the caller.
         */
        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getPriceConfirmStatus() {
            return PriceConfirmStatus;
        }

        public void setPriceConfirmStatus(int PriceConfirmStatus) {
            this.PriceConfirmStatus = PriceConfirmStatus;
        }

        /**
         * Num, StockNum, NumLeft, NumSend, NumToPR, NumToPRTemp, ReturnNum and ChangeNum are each
         * stored on their own; no setter updates any other quantity.
         */
        public double getNum() {
            return Num;
        }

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

        /**
         * Returns the numeric flag only; the text form comes from getUploadFlagString and may have
         * been set to something that does not match.
         */
        public int getUploadFlag() {
            return UploadFlag;
        }

        public void setUploadFlag(int UploadFlag) {
            this.UploadFlag = UploadFlag;
        }

        /**
         * May be null even when getUploadFlag returns a non-zero value, because the two fields are
         * set independently.
         */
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

        /**
         * WriteTime and UpdateTime are separate Strings; nothing orders them or checks that one
         * comes after the other.
         */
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

        /**
         * IsOpen is an int rather than a boolean, so any int value can be stored and read back,
         * not only 0 and 1.
         */
        public int getIsOpen() {
            return IsOpen;
        }

        public void setIsOpen(int IsOpen) {
            this.IsOpen = IsOpen;
        }

        /**
         * Typed Object, so the stored value keeps whatever runtime type the caller passed in.
         */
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

        /**
         * Remark and Remark1 are read through different getters; this one returns only Remark.
         */
        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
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

        /**
         * The Sims-prefixed brand and specification fields are Objects while SimsInvCode and
         * SimsInvName are Strings, so only the first two need a type check before use.
         */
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

        /**
         * Last accessor pair of the record; like the others, it stores and returns the String
         * without trimming or checking it.
         */
        public String getMaterialStorageConditionName() {
            return MaterialStorageConditionName;
        }

        public void setMaterialStorageConditionName(String MaterialStorageConditionName) {
            this.MaterialStorageConditionName = MaterialStorageConditionName;
        }
    }
}

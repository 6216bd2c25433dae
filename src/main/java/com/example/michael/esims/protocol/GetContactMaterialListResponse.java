/*
 * Holds the reply to a contact material list request as three nested plain data types: the outer
 * class carries a return code, a return message, a total and one MessageBean; MessageBean carries
 * paging numbers and a list of Msg rows; each Msg is one material row with stock, unit, price,
 * company and contract values. Nothing here parses, validates or computes, since every method
 * either returns one field or overwrites it. No call order is required, but until something is
 * set, object fields read as null, ints and doubles as 0 and booleans as false. Setters store the
 * reference they are given, so the caller and this object share the same list or object
 * afterwards.
 */
package com.example.michael.esims.protocol;

import java.util.List;

/**
 * Instances are mutable and unsynchronized; each setter is a plain field write, so one thread
 * filling an object while another reads it needs outside coordination for the reader to see the
 * values.
 */
public class GetContactMaterialListResponse {

    /**
     * Stored with no check; a null or empty message is kept and returned unchanged.
     */
    private String RetMsg;
    /**
     * The code is a String, not a number, so it has to be compared with equals; == tests identity
     * and can be false for equal text held in two separate String instances.
     */
    private String RetCode;
    /**
     * Null until setMessage runs, so getMessage().getMsg() throws NullPointerException on a reply
     * whose body was never set.
     */
    private MessageBean Message;
    /**
     * A primitive int, so a reply that never sets it reads 0, which cannot be told apart from a
     * real total of zero; it is not tied to Count in MessageBean or to the list size.
     */
    private int Total;

    public String getRetCode() {
        return RetCode;
    }

    /**
     * The parameter differs from the field only in case, and Java treats the two as distinct
     * names, so the write reaches the field with or without this.
     */
    public void setRetCode(String retCode) {
        this.RetCode = retCode;
    }

    public String getRetMsg() {
        return RetMsg;
    }

    public void setRetMsg(String retMsg) {
        this.RetMsg = retMsg;
    }

    public MessageBean getMessage() {
        return Message;
    }

    /**
     * Here the parameter has exactly the field's name, so this. is what makes the write reach the
     * field; without it the parameter would be assigned to itself and the field would stay
     * unchanged.
     */
    public void setMessage(MessageBean Message) {
        this.Message = Message;
    }

    public int getTotal() {
        return Total;
    }

    /**
     * The bare Total works only because the parameter is spelled total; renaming the parameter to
     * Total would shadow the field and turn this line into a self-assignment.
     */
    public void setTotal(int total) {
        Total = total;
    }

    /**
     * Static nested, so it can be built as new GetContactMaterialListResponse.MessageBean()
     * without an outer instance, and it holds no reference back to the reply containing it.
     */
    public static class MessageBean {

        /**
         * No base is fixed here: whether the first page is 0 or 1 is up to whoever fills the
         * field, and any int, negatives included, is stored.
         */
        private int PageIndex;
        /**
         * The list length is never checked against this value, so a list of 7 rows with PageSize
         * 20, or 25 rows with PageSize 20, is stored as given.
         */
        private int PageSize;
        /**
         * Separate from Message.size() and from the outer Total; the code keeps no relation among
         * the three, so code that needs a single row count has to pick which field it relies on.
         */
        private int Count;
        /**
         * The field is named Message while its accessors are getMsg and setMsg, so a tool that
         * derives properties from accessor names sees msg, while one that reads fields sees
         * Message; renaming either side changes the name such a tool uses.
         */
        private List<Msg> Message;

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.PageIndex = pageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int count) {
            Count = count;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this bean; the result is null when no list was set.
         */
        public List<Msg> getMsg() {
            return Message;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through getMsg; passing null clears the rows.
         */
        public void setMsg(List<Msg> MsgList) {
            this.Message = MsgList;
        }

        /**
         * One row of the list. Most fields are Strings, so a caller that needs a number from one,
         * such as Cost or RatioQty1, must parse it itself: Double.parseDouble("") throws
         * NumberFormatException and Double.parseDouble(null) throws NullPointerException.
         */
        public static class Msg {

            /**
             * Date and time values here, like ModifyDate, WriteTime and UpdateTime, are raw
             * Strings with no format parsed or enforced; ordering them with compareTo matches time
             * order only when all values share one fixed-width layout.
             */
            private String Instime;
            /**
             * Defaults to 0 when unset, the same value as an explicit zero.
             */
            private int Num;
            private int IDX;
            private String Flag;
            private String Usage;
            private String InvCode;
            private String InvName;
            private String MergeCode;
            private String InvType;
            private String InvTypeName;
            private String RtxCode;
            /**
             * InsuFee, Cost, EmpFee and UserFee are Strings, so summing them needs parsing first;
             * "1.5" + "2" as Strings concatenates to "1.52" rather than adding to 3.5.
             */
            private String InsuFee;
            private String Cost;
            private String EmpFee;
            private String UserFee;
            private String FeeType;
            /**
             * The unit names and the two ratio fields are independent Strings; nothing converts
             * between units here, so a caller that does must parse RatioQty1 and RatioQty2 itself
             * and handle null or blank values.
             */
            private String BigUnit;
            private String MiddleUnit;
            private String RatioQty1;
            private String SmallUnit;
            private String RatioQty2;
            private String GetUnit;
            private String StockUnit;
            private String StockUnitN;
            private String ImportUnit;
            /**
             * Lowest, ImportDay, PurchaseDay and SafeDay are Strings too, so comparing them as
             * text orders "10" before "9"; numeric comparison needs parsing.
             */
            private String Lowest;
            private String ImportDay;
            private String PurchaseDay;
            private String SafeDay;
            private String Purchase;
            private String Dose;
            private String Control;
            private String Supply;
            private String Inventory;
            private String BatchNo;
            private String PharmaType;
            private String DoseType;
            private String IsCheck;
            private String StockPlace;
            private String Vendor;
            private String Process;
            private String ModifyDate;
            private String ModifyTime;
            private String ModifyMan;
            /**
             * A double, unlike the String day fields around it, so 30 reads back as 30.0 and an
             * unset value as 0.0.
             */
            private double Openvalidday;
            private String Contract;
            private String MachineID;
            private String Specification;
            private String Acceptance;
            private String SampleRatio;
            private String usefulDate;
            private String InventoryCode;
            private String ReminderDay;
            private String Remark;
            private String Place;
            private String Insdate;
            private String Insman;
            private String Temperature;
            private String InsName;
            private String ModifyName;
            private String RegisterName;
            private String RegisterNo;
            private String RegisterEnd;
            /**
             * An int rather than a boolean, so any value is stored; a test written as != 0 and one
             * written as == 1 disagree for a value such as 2.
             */
            private int IsSPSSpecified;
            private String BusinessScope;
            /**
             * User and ID fields below are primitive ints, so an unset value reads 0 and looks the
             * same as an ID of 0.
             */
            private int UserID;
            private String PYCODE;
            private String Unicode;
            private String ManuPartNum;
            private int BrandID;
            private String BrandName;
            private String StandardName;
            private int MaterialTypeID;
            private String MaterialTypeName;
            private int MaterialSubTypeID;
            private String MaterialSubTypeName;
            private int SellCompanyID;
            private String SellCompanyName;
            private int BuyCompanyID;
            private String BuyCompanyName;
            /**
             * ContactPrice and Price are binary doubles, so 0.1 + 0.2 gives 0.30000000000000004;
             * sums of many prices collect such error, and exact money totals need a conversion
             * such as BigDecimal.valueOf before adding.
             */
            private double ContactPrice;
            private double Price;
            /**
             * Adding many of these in an int wraps past 2147483647 to a negative number; a long
             * accumulator avoids that.
             */
            private int SalesVolume;
            private String MeasureUnit;
            private int ContactDetailsID;
            /**
             * Stored as any int, so a value like 2 passes a != 0 check but fails an == 1 check.
             */
            private int IsOpen;
            private int MRCSalesVolume;
            private int StockUpNum;
            private String WriteTime;
            private String UpdateTime;
            /**
             * Typed as Object, so whatever value is assigned keeps its runtime type; a reader has
             * to test with instanceof before casting, or a ClassCastException follows. The same
             * holds for the other Object fields below.
             */
            private Object NickName;
            private Object CompanyNickName;
            private Object UserNickName;
            /**
             * Because the field starts with Is, the getter is named isIsFavorite, and bean-style
             * tools derive the property name isFavorite from it, which differs from the field
             * name.
             */
            private boolean IsFavorite;
            /**
             * Price and StockUpNum are returned by their getters whatever these two flags hold; no
             * getter here consults them, and both flags read false when unset.
             */
            private boolean DisplayPrice;
            private boolean DisplayStockUpNum;
            private int InvTypeID;
            private String InvTypeCode;
            private Object SellCompanySapID;
            /**
             * An int flag, stored as given; 0 is both its default and a possible explicit value.
             */
            private int ContactDetailsDelFlag;
            private String ContractName;
            private int ContractID;
            private String CustomInvCode;
            /**
             * Doubles, so a whole count like 3 reads back as 3.0, and comparing with == after
             * arithmetic can fail by a tiny rounding difference.
             */
            private double BuyCount;
            private double BuyCountLast3Month;
            private Object SapRowNumber;

            public String getInstime() {
                return Instime;
            }

            public void setInstime(String instime) {
                this.Instime = instime;
            }

            public int getNum() {
                return Num;
            }

            public void setNum(int num) {
                this.Num = num;
            }

            public int getIDX() {
                return IDX;
            }

            /**
             * The parameter has the field's exact name, so this. is required for the assignment to
             * reach the field.
             */
            public void setIDX(int IDX) {
                this.IDX = IDX;
            }

            public String getFlag() {
                return Flag;
            }

            public void setFlag(String flag) {
                this.Flag = flag;
            }

            public String getUsage() {
                return Usage;
            }

            public void setUsage(String usage) {
                this.Usage = usage;
            }

            public String getInvCode() {
                return InvCode;
            }

            public void setInvCode(String invCode) {
                this.InvCode = invCode;
            }

            public String getInvName() {
                return InvName;
            }

            public void setInvName(String invName) {
                this.InvName = invName;
            }

            public String getMergeCode() {
                return MergeCode;
            }

            public void setMergeCode(String mergeCode) {
                this.MergeCode = mergeCode;
            }

            public String getInvType() {
                return InvType;
            }

            public void setInvType(String invType) {
                this.InvType = invType;
            }

            public String getInvTypeName() {
                return InvTypeName;
            }

            public void setInvTypeName(String invTypeName) {
                this.InvTypeName = invTypeName;
            }

            public String getRtxCode() {
                return RtxCode;
            }

            public void setRtxCode(String rtxCode) {
                this.RtxCode = rtxCode;
            }

            public String getInsuFee() {
                return InsuFee;
            }

            public void setInsuFee(String insuFee) {
                this.InsuFee = insuFee;
            }

            public String getCost() {
                return Cost;
            }

            public void setCost(String cost) {
                this.Cost = cost;
            }

            public String getEmpFee() {
                return EmpFee;
            }

            public void setEmpFee(String empFee) {
                this.EmpFee = empFee;
            }

            public String getUserFee() {
                return UserFee;
            }

            public void setUserFee(String userFee) {
                this.UserFee = userFee;
            }

            public String getFeeType() {
                return FeeType;
            }

            public void setFeeType(String feeType) {
                this.FeeType = feeType;
            }

            public String getBigUnit() {
                return BigUnit;
            }

            public void setBigUnit(String bigUnit) {
                this.BigUnit = bigUnit;
            }

            public String getMiddleUnit() {
                return MiddleUnit;
            }

            public void setMiddleUnit(String middleUnit) {
                this.MiddleUnit = middleUnit;
            }

            public String getRatioQty1() {
                return RatioQty1;
            }

            public void setRatioQty1(String ratioQty1) {
                this.RatioQty1 = ratioQty1;
            }

            public String getSmallUnit() {
                return SmallUnit;
            }

            public void setSmallUnit(String smallUnit) {
                this.SmallUnit = smallUnit;
            }

            public String getRatioQty2() {
                return RatioQty2;
            }

            public void setRatioQty2(String ratioQty2) {
                this.RatioQty2 = ratioQty2;
            }

            public String getGetUnit() {
                return GetUnit;
            }

            public void setGetUnit(String getUnit) {
                this.GetUnit = getUnit;
            }

            public String getStockUnit() {
                return StockUnit;
            }

            public void setStockUnit(String stockUnit) {
                this.StockUnit = stockUnit;
            }

            public String getStockUnitN() {
                return StockUnitN;
            }

            public void setStockUnitN(String stockUnitN) {
                this.StockUnitN = stockUnitN;
            }

            public String getImportUnit() {
                return ImportUnit;
            }

            public void setImportUnit(String importUnit) {
                this.ImportUnit = importUnit;
            }

            public String getLowest() {
                return Lowest;
            }

            public void setLowest(String lowest) {
                this.Lowest = lowest;
            }

            public String getImportDay() {
                return ImportDay;
            }

            public void setImportDay(String importDay) {
                this.ImportDay = importDay;
            }

            public String getPurchaseDay() {
                return PurchaseDay;
            }

            public void setPurchaseDay(String purchaseDay) {
                this.PurchaseDay = purchaseDay;
            }

            public String getSafeDay() {
                return SafeDay;
            }

            public void setSafeDay(String safeDay) {
                this.SafeDay = safeDay;
            }

            public String getPurchase() {
                return Purchase;
            }

            public void setPurchase(String purchase) {
                this.Purchase = purchase;
            }

            public String getDose() {
                return Dose;
            }

            public void setDose(String dose) {
                this.Dose = dose;
            }

            public String getControl() {
                return Control;
            }

            public void setControl(String control) {
                this.Control = control;
            }

            public String getSupply() {
                return Supply;
            }

            public void setSupply(String supply) {
                this.Supply = supply;
            }

            public String getInventory() {
                return Inventory;
            }

            public void setInventory(String inventory) {
                this.Inventory = inventory;
            }

            public String getBatchNo() {
                return BatchNo;
            }

            public void setBatchNo(String batchNo) {
                this.BatchNo = batchNo;
            }

            public String getPharmaType() {
                return PharmaType;
            }

            public void setPharmaType(String pharmaType) {
                this.PharmaType = pharmaType;
            }

            public String getDoseType() {
                return DoseType;
            }

            public void setDoseType(String doseType) {
                this.DoseType = doseType;
            }

            public String getIsCheck() {
                return IsCheck;
            }

            public void setIsCheck(String isCheck) {
                this.IsCheck = isCheck;
            }

            public String getStockPlace() {
                return StockPlace;
            }

            public void setStockPlace(String stockPlace) {
                this.StockPlace = stockPlace;
            }

            public String getVendor() {
                return Vendor;
            }

            public void setVendor(String vendor) {
                this.Vendor = vendor;
            }

            public String getProcess() {
                return Process;
            }

            public void setProcess(String process) {
                this.Process = process;
            }

            public String getModifyDate() {
                return ModifyDate;
            }

            public void setModifyDate(String modifyDate) {
                this.ModifyDate = modifyDate;
            }

            public String getModifyTime() {
                return ModifyTime;
            }

            public void setModifyTime(String modifyTime) {
                this.ModifyTime = modifyTime;
            }

            public String getModifyMan() {
                return ModifyMan;
            }

            public void setModifyMan(String modifyMan) {
                this.ModifyMan = modifyMan;
            }

            /**
             * Returns the double as stored; callers wanting a whole number of days must round or
             * cast, and a cast truncates, turning 29.9 into 29.
             */
            public double getOpenvalidday() {
                return Openvalidday;
            }

            public void setOpenvalidday(double openvalidday) {
                this.Openvalidday = openvalidday;
            }

            public String getContract() {
                return Contract;
            }

            public void setContract(String contract) {
                this.Contract = contract;
            }

            public String getMachineID() {
                return MachineID;
            }

            public void setMachineID(String machineID) {
                this.MachineID = machineID;
            }

            public String getSpecification() {
                return Specification;
            }

            public void setSpecification(String specification) {
                this.Specification = specification;
            }

            public String getAcceptance() {
                return Acceptance;
            }

            public void setAcceptance(String acceptance) {
                this.Acceptance = acceptance;
            }

            public String getSampleRatio() {
                return SampleRatio;
            }

            public void setSampleRatio(String sampleRatio) {
                this.SampleRatio = sampleRatio;
            }

            public String getUsefulDate() {
                return usefulDate;
            }

            /**
             * The field name starts in lower case, unlike its neighbours, and the parameter shares
             * it exactly, so this. is what keeps the write from being a self-assignment; a
             * field-based tool reads this one as usefulDate.
             */
            public void setUsefulDate(String usefulDate) {
                this.usefulDate = usefulDate;
            }

            public String getInventoryCode() {
                return InventoryCode;
            }

            public void setInventoryCode(String inventoryCode) {
                this.InventoryCode = inventoryCode;
            }

            public String getReminderDay() {
                return ReminderDay;
            }

            public void setReminderDay(String reminderDay) {
                this.ReminderDay = reminderDay;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String remark) {
                this.Remark = remark;
            }

            public String getPlace() {
                return Place;
            }

            public void setPlace(String place) {
                this.Place = place;
            }

            public String getInsdate() {
                return Insdate;
            }

            public void setInsdate(String insdate) {
                this.Insdate = insdate;
            }

            public String getInsman() {
                return Insman;
            }

            public void setInsman(String insman) {
                this.Insman = insman;
            }

            public String getTemperature() {
                return Temperature;
            }

            public void setTemperature(String temperature) {
                this.Temperature = temperature;
            }

            public String getInsName() {
                return InsName;
            }

            public void setInsName(String insName) {
                this.InsName = insName;
            }

            public String getModifyName() {
                return ModifyName;
            }

            public void setModifyName(String modifyName) {
                this.ModifyName = modifyName;
            }

            public String getUnicode() {
                return Unicode;
            }

            public void setUnicode(String unicode) {
                this.Unicode = unicode;
            }

            public String getManuPartNum() {
                return ManuPartNum;
            }

            public void setManuPartNum(String manuPartNum) {
                this.ManuPartNum = manuPartNum;
            }

            public int getBrandID() {
                return BrandID;
            }

            public void setBrandID(int brandID) {
                this.BrandID = brandID;
            }

            public String getBrandName() {
                return BrandName;
            }

            public void setBrandName(String brandName) {
                this.BrandName = brandName;
            }

            public String getStandardName() {
                return StandardName;
            }

            public void setStandardName(String standardName) {
                this.StandardName = standardName;
            }

            public int getMaterialTypeID() {
                return MaterialTypeID;
            }

            public void setMaterialTypeID(int materialTypeID) {
                this.MaterialTypeID = materialTypeID;
            }

            public String getMaterialTypeName() {
                return MaterialTypeName;
            }

            public void setMaterialTypeName(String materialTypeName) {
                this.MaterialTypeName = materialTypeName;
            }

            public int getMaterialSubTypeID() {
                return MaterialSubTypeID;
            }

            public void setMaterialSubTypeID(int materialSubTypeID) {
                this.MaterialSubTypeID = materialSubTypeID;
            }

            public String getMaterialSubTypeName() {
                return MaterialSubTypeName;
            }

            public void setMaterialSubTypeName(String materialSubTypeName) {
                this.MaterialSubTypeName = materialSubTypeName;
            }

            public int getSellCompanyID() {
                return SellCompanyID;
            }

            public void setSellCompanyID(int sellCompanyID) {
                this.SellCompanyID = sellCompanyID;
            }

            public String getSellCompanyName() {
                return SellCompanyName;
            }

            public void setSellCompanyName(String sellCompanyName) {
                this.SellCompanyName = sellCompanyName;
            }

            public int getBuyCompanyID() {
                return BuyCompanyID;
            }

            public void setBuyCompanyID(int buyCompanyID) {
                this.BuyCompanyID = buyCompanyID;
            }

            public String getBuyCompanyName() {
                return BuyCompanyName;
            }

            public void setBuyCompanyName(String buyCompanyName) {
                this.BuyCompanyName = buyCompanyName;
            }

            public double getContactPrice() {
                return ContactPrice;
            }

            public void setContactPrice(double contactPrice) {
                this.ContactPrice = contactPrice;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double price) {
                this.Price = price;
            }

            public int getSalesVolume() {
                return SalesVolume;
            }

            public void setSalesVolume(int salesVolume) {
                this.SalesVolume = salesVolume;
            }

            public String getMeasureUnit() {
                return MeasureUnit;
            }

            public void setMeasureUnit(String measureUnit) {
                this.MeasureUnit = measureUnit;
            }

            public int getContactDetailsID() {
                return ContactDetailsID;
            }

            public void setContactDetailsID(int contactDetailsID) {
                this.ContactDetailsID = contactDetailsID;
            }

            public int getIsOpen() {
                return IsOpen;
            }

            public void setIsOpen(int isOpen) {
                this.IsOpen = isOpen;
            }

            public int getMRCSalesVolume() {
                return MRCSalesVolume;
            }

            /**
             * Parameter and field share the name MRCSalesVolume, so dropping this. would leave the
             * field untouched.
             */
            public void setMRCSalesVolume(int MRCSalesVolume) {
                this.MRCSalesVolume = MRCSalesVolume;
            }

            public int getStockUpNum() {
                return StockUpNum;
            }

            public void setStockUpNum(int stockUpNum) {
                this.StockUpNum = stockUpNum;
            }

            public String getWriteTime() {
                return WriteTime;
            }

            public void setWriteTime(String writeTime) {
                this.WriteTime = writeTime;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.UpdateTime = updateTime;
            }

            /**
             * Returns the stored object as is, possibly null; its concrete type is whatever was
             * last assigned.
             */
            public Object getNickName() {
                return NickName;
            }

            public void setNickName(Object nickName) {
                this.NickName = nickName;
            }

            public Object getCompanyNickName() {
                return CompanyNickName;
            }

            public void setCompanyNickName(Object companyNickName) {
                this.CompanyNickName = companyNickName;
            }

            public Object getUserNickName() {
                return UserNickName;
            }

            public void setUserNickName(Object userNickName) {
                this.UserNickName = userNickName;
            }

            /**
             * Returns false for a row whose flag was never set, the same value as an explicit
             * false.
             */
            public boolean isIsFavorite() {
                return IsFavorite;
            }

            public void setIsFavorite(boolean isFavorite) {
                this.IsFavorite = isFavorite;
            }

            public boolean isDisplayPrice() {
                return DisplayPrice;
            }

            public void setDisplayPrice(boolean displayPrice) {
                this.DisplayPrice = displayPrice;
            }

            public boolean isDisplayStockUpNum() {
                return DisplayStockUpNum;
            }

            public void setDisplayStockUpNum(boolean displayStockUpNum) {
                this.DisplayStockUpNum = displayStockUpNum;
            }

            public int getInvTypeID() {
                return InvTypeID;
            }

            public void setInvTypeID(int invTypeID) {
                this.InvTypeID = invTypeID;
            }

            public String getInvTypeCode() {
                return InvTypeCode;
            }

            public void setInvTypeCode(String invTypeCode) {
                this.InvTypeCode = invTypeCode;
            }

            /**
             * The result may be any type or null, so callers check before casting to a String or a
             * number.
             */
            public Object getSellCompanySapID() {
                return SellCompanySapID;
            }

            public void setSellCompanySapID(Object sellCompanySapID) {
                this.SellCompanySapID = sellCompanySapID;
            }

            public int getContactDetailsDelFlag() {
                return ContactDetailsDelFlag;
            }

            public void setContactDetailsDelFlag(int contactDetailsDelFlag) {
                this.ContactDetailsDelFlag = contactDetailsDelFlag;
            }

            public String getContractName() {
                return ContractName;
            }

            public void setContractName(String contractName) {
                this.ContractName = contractName;
            }

            public int getContractID() {
                return ContractID;
            }

            public void setContractID(int contractID) {
                this.ContractID = contractID;
            }

            public String getCustomInvCode() {
                return CustomInvCode;
            }

            public void setCustomInvCode(String customInvCode) {
                this.CustomInvCode = customInvCode;
            }

            public double getBuyCount() {
                return BuyCount;
            }

            public void setBuyCount(double buyCount) {
                this.BuyCount = buyCount;
            }

            public double getBuyCountLast3Month() {
                return BuyCountLast3Month;
            }

            public void setBuyCountLast3Month(double buyCountLast3Month) {
                this.BuyCountLast3Month = buyCountLast3Month;
            }

            /**
             * Same Object handling as the other Object getters: test the type before use.
             */
            public Object getSapRowNumber() {
                return SapRowNumber;
            }

            public void setSapRowNumber(Object sapRowNumber) {
                this.SapRowNumber = sapRowNumber;
            }

            /**
             * These accessors come after SapRowNumber although their fields are declared earlier;
             * member order has no effect on behavior, so new accessors can go anywhere.
             */
            public String getRegisterName() {
                return RegisterName;
            }

            public void setRegisterName(String registerName) {
                this.RegisterName = registerName;
            }

            public int getUserID() {
                return UserID;
            }

            public void setUserID(int userID) {
                this.UserID = userID;
            }

            public String getRegisterNo() {
                return RegisterNo;
            }

            public void setRegisterNo(String registerNo) {
                this.RegisterNo = registerNo;
            }

            public String getRegisterEnd() {
                return RegisterEnd;
            }

            public void setRegisterEnd(String registerEnd) {
                this.RegisterEnd = registerEnd;
            }

            /**
             * Returns the raw int; deciding what counts as set is left to the caller.
             */
            public int getIsSPSSpecified() {
                return IsSPSSpecified;
            }

            public void setIsSPSSpecified(int isSPSSpecified) {
                this.IsSPSSpecified = isSPSSpecified;
            }

            public String getPYCODE() {
                return PYCODE;
            }

            /**
             * Parameter and field share the name PYCODE, so this. is what makes the assignment
             * reach the field.
             */
            public void setPYCODE(String PYCODE) {
                this.PYCODE = PYCODE;
            }

            public String getBusinessScope() {
                return BusinessScope;
            }

            /**
             * Stores the value as given, null or empty included, with no trimming or check.
             */
            public void setBusinessScope(String businessScope) {
                this.BusinessScope = businessScope;
            }
        }
    }
}

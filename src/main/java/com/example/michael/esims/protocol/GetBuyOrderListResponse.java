/*
 * Holds a paged list result as a tree of plain mutable beans. The top level keeps a return code, a
 * message text, a total and one MessageBean. MessageBean keeps page index, page size, a count and
 * a list of Msg records, and each Msg keeps order-level values plus a list of OrderDetailsBean
 * line items. No method computes anything: every getter returns its field and every setter stores
 * its argument, so callers read the data by walking getMessage().getMessage() and then
 * getOrderDetails() on each record. Any nested bean or list that was never set reads as null, and
 * nothing is synchronized or volatile, so values written by one thread are not guaranteed to be
 * visible to another without outside synchronization.
 */
package com.example.michael.esims.protocol;

import java.util.List;

/**
 * 获取采购订单列表响应实体类
 */
public class GetBuyOrderListResponse {

        /**
         * RetCode is a String, not a number, so compare it with equals after a null check; ==
         * compares references rather than text, and a code that was never set stays null.
         */
        private String RetCode;
        /**
         * RetMsg is stored on its own, and nothing here ties it to RetCode, so it may be null or
         * empty whatever the code holds.
         */
        private String RetMsg;
        /**
         * Message is the single page wrapper and stays null until setMessage runs, so check it
         * before chaining getMessage() on it or a NullPointerException follows.
         */
        private MessageBean Message;
        /**
         * Total is a primitive int, so an instance that never had it set reads 0, which cannot be
         * told apart from a real zero; no check ties it to Count or to the size of the nested
         * list.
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

        /**
         * Returns the stored bean itself, not a copy, so changes made through the returned object
         * show up in this response as well.
         */
        public MessageBean getMessage() {
            return Message;
        }

        /**
         * Accepts null without complaint and replaces any earlier bean outright; there is no
         * merging of old and new pages.
         */
        public void setMessage(MessageBean Message) {
            this.Message = Message;
        }

        public int getTotal() {
            return Total;
        }

        /**
         * Any int is accepted, including negatives. A caller adding to a value near the limit
         * wraps around: Integer.MAX_VALUE + 1 becomes Integer.MIN_VALUE.
         */
        public void setTotal(int Total) {
            this.Total = Total;
        }

        /**
         * MessageBean is static, so it holds no hidden reference to an enclosing response and can
         * be created alone with new GetBuyOrderListResponse.MessageBean(). A non-static inner
         * class would need an outer instance for every construction, and its constructor would
         * then take that instance as a parameter instead of having no arguments.
         */
        public static class MessageBean {

            /**
             * PageIndex and PageSize are stored as given with no range check, so this class fixes
             * neither whether pages start at zero or one nor any upper bound on the page size.
             */
            private int PageIndex;
            private int PageSize;
            /**
             * Count is a separate int, and nothing keeps it equal to the number of elements in the
             * list below. A caller that needs the number of rows actually present should measure
             * the list.
             */
            private int Count;
            /**
             * A field named Message inside a bean that is itself reached through getMessage()
             * makes the full path response.getMessage().getMessage(): the first call yields this
             * MessageBean, the second the list of order records.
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
             * Returns the live list, so adding or removing elements through it changes this bean.
             * The result is null if the list was never set and may also be empty, so check for
             * null before iterating.
             */
            public List<Msg> getMessage() {
                return Message;
            }

            /**
             * Keeps the caller's list reference rather than a copy, so later edits the caller
             * makes to that list are seen here too.
             */
            public void setMessage(List<Msg> Message) {
                this.Message = Message;
            }

            /**
             * Msg is static for the same reason as MessageBean, and each element is one order
             * record with its line items. equals and hashCode are not overridden, so two records
             * with identical values are unequal, and contains, remove or HashMap lookups match
             * only the same instance.
             */
            public static class Msg {

                /**
                 * IDX is a primitive int and reads 0 when never set.
                 */
                private int IDX;
                /**
                 * OrderID is text while IDX is an int; the two are kept separately and neither is
                 * derived from the other. OrderDetailsBean also has an OrderID, and nothing here
                 * checks that a line item's value matches its parent record's.
                 */
                private String OrderID;
                private int CompanyID;
                /**
                 * Company names are stored next to their numeric IDs, but setting an ID never
                 * updates the matching name, so code that changes one should change the other if
                 * both are shown.
                 */
                private String CompanyName;
                private String SAPCustomID;
                private String SellCompanyName;
                private int SendID;
                private int CreateUserID;
                private String CreateUserName;
                private int AgreeUserID;
                private String AgreeUserName;
                private int SellCompanyID;
                private int AgentCompanyID;
                private String AgentCompanyName;
                private int OrderSource;
                /**
                 * OrderStatus and OrderStatusString are independent fields, so setting the number
                 * leaves the text unchanged and the two can disagree.
                 */
                private int OrderStatus;
                private String OrderStatusString;
                private int OrderType;
                private int SendTimeType;
                private int InvoiceType;
                private int OperationCompanyID;
                /**
                 * FlagDelivery and FlagNeedConfirm are ints, not booleans, and any int can be
                 * stored. A test of == 1 and a test of != 0 disagree for a value such as 2, so
                 * pick one test and use it everywhere.
                 */
                private int FlagDelivery;
                private int FlagNeedConfirm;
                /**
                 * WriteTime and UpdateTime are raw strings with no parsing or format check.
                 * Sorting them compares text, which matches time order only when every value has
                 * the same fixed-width layout: as text, "10:00" sorts before "9:00".
                 */
                private String WriteTime;
                private String UpdateTime;
                private int OrderConfirm;
                /**
                 * Fields typed Object, from SellSAPCompanyID through SimsSectionName, accept any
                 * value, and their runtime type depends entirely on whoever filled them. Read them
                 * with an instanceof check, because a blind cast throws ClassCastException on a
                 * mismatch. String.valueOf on such a field turns null into the text "null".
                 */
                private Object SellSAPCompanyID;
                /**
                 * Remark is Object here but String in OrderDetailsBean, so a value cannot be
                 * copied from one to the other without a check or conversion.
                 */
                private Object Remark;
                private String CommonRemark;
                private Object Province;
                private Object City;
                private Object Area;
                private Object Street;
                private Object Address;
                private Object DeptName;
                private Object ContactName;
                private Object ContactTel;
                private Object SimsOrderID;
                private Object SimsSectionID;
                private Object SimsSectionName;
                /**
                 * OrderSapIDX is an int, while OrderDetailsBean has a separate OrderSapID typed
                 * Object. The two are unrelated fields of different objects, and nothing converts
                 * between them.
                 */
                private int OrderSapIDX;
                private int PrintFlag;
                private int SendCompanyID;
                private String SendCompanyName;
                /**
                 * DeliveryList is typed Object despite its name, so test it with instanceof
                 * java.util.List before casting or iterating.
                 */
                private Object DeliveryList;
                /**
                 * TakeSelf is an int flag like the other Flag fields, and any value can be stored.
                 */
                private int TakeSelf;
                /**
                 * ShipmentStatus and ShipmentStatusString form another independent pair: changing
                 * the number never rewrites the text.
                 */
                private int ShipmentStatus;
                private String ShipmentStatusString;
                private int SPSProjectID;
                private Object SPSProjectCode;
                private Object SPSProjectName;
                private int ApprovalInfoID;
                private Object SourceOrderID;
                private Object SellCompanySupplierID;
                /**
                 * Type is a plain int. Since its getter is getType(), a generic helper that looks
                 * up properties by getter name sees it as "type".
                 */
                private int Type;
                private int SyncFlag;
                /**
                 * SyncTime is raw text like WriteTime, and the same text-versus-time ordering rule
                 * applies; SyncFlag is an int stored separately beside it.
                 */
                private String SyncTime;
                /**
                 * OrderDetails is null until set, and an order record may legitimately carry an
                 * empty list, so handle both cases before iterating.
                 */
                private List<OrderDetailsBean> OrderDetails;

                /**
                 * The parameter name differs from the field only in case, so the bare assignment
                 * reaches the field. Renamed to ShipmentStatusString, the parameter would shadow
                 * the field and this line would assign it to itself, leaving the field unchanged.
                 */
                public void setShipmentStatusString(String shipmentStatusString) {
                    ShipmentStatusString = shipmentStatusString;
                }

                public String getShipmentStatusString() {
                    return ShipmentStatusString;
                }

                public int getIDX() {
                    return IDX;
                }

                /**
                 * Setters whose parameter has the field's exact name need this. to reach the
                 * field; without it the line assigns the parameter to itself and the field keeps
                 * its previous value.
                 */
                public void setIDX(int IDX) {
                    this.IDX = IDX;
                }

                public String getOrderID() {
                    return OrderID;
                }

                public void setOrderID(String OrderID) {
                    this.OrderID = OrderID;
                }

                public int getCompanyID() {
                    return CompanyID;
                }

                public void setCompanyID(int CompanyID) {
                    this.CompanyID = CompanyID;
                }

                public String getCompanyName() {
                    return CompanyName;
                }

                public void setCompanyName(String CompanyName) {
                    this.CompanyName = CompanyName;
                }

                public String getSAPCustomID() {
                    return SAPCustomID;
                }

                public void setSAPCustomID(String SAPCustomID) {
                    this.SAPCustomID = SAPCustomID;
                }

                public String getSellCompanyName() {
                    return SellCompanyName;
                }

                public void setSellCompanyName(String SellCompanyName) {
                    this.SellCompanyName = SellCompanyName;
                }

                public int getSendID() {
                    return SendID;
                }

                public void setSendID(int SendID) {
                    this.SendID = SendID;
                }

                public int getCreateUserID() {
                    return CreateUserID;
                }

                public void setCreateUserID(int CreateUserID) {
                    this.CreateUserID = CreateUserID;
                }

                public String getCreateUserName() {
                    return CreateUserName;
                }

                public void setCreateUserName(String CreateUserName) {
                    this.CreateUserName = CreateUserName;
                }

                public int getAgreeUserID() {
                    return AgreeUserID;
                }

                public void setAgreeUserID(int AgreeUserID) {
                    this.AgreeUserID = AgreeUserID;
                }

                public String getAgreeUserName() {
                    return AgreeUserName;
                }

                public void setAgreeUserName(String AgreeUserName) {
                    this.AgreeUserName = AgreeUserName;
                }

                public int getSellCompanyID() {
                    return SellCompanyID;
                }

                public void setSellCompanyID(int SellCompanyID) {
                    this.SellCompanyID = SellCompanyID;
                }

                public int getAgentCompanyID() {
                    return AgentCompanyID;
                }

                public void setAgentCompanyID(int AgentCompanyID) {
                    this.AgentCompanyID = AgentCompanyID;
                }

                public String getAgentCompanyName() {
                    return AgentCompanyName;
                }

                public void setAgentCompanyName(String AgentCompanyName) {
                    this.AgentCompanyName = AgentCompanyName;
                }

                public int getOrderSource() {
                    return OrderSource;
                }

                public void setOrderSource(int OrderSource) {
                    this.OrderSource = OrderSource;
                }

                public int getOrderStatus() {
                    return OrderStatus;
                }

                public void setOrderStatus(int OrderStatus) {
                    this.OrderStatus = OrderStatus;
                }

                public String getOrderStatusString() {
                    return OrderStatusString;
                }

                public void setOrderStatusString(String OrderStatusString) {
                    this.OrderStatusString = OrderStatusString;
                }

                public int getOrderType() {
                    return OrderType;
                }

                public void setOrderType(int OrderType) {
                    this.OrderType = OrderType;
                }

                public int getSendTimeType() {
                    return SendTimeType;
                }

                public void setSendTimeType(int SendTimeType) {
                    this.SendTimeType = SendTimeType;
                }

                public int getInvoiceType() {
                    return InvoiceType;
                }

                public void setInvoiceType(int InvoiceType) {
                    this.InvoiceType = InvoiceType;
                }

                public int getOperationCompanyID() {
                    return OperationCompanyID;
                }

                public void setOperationCompanyID(int OperationCompanyID) {
                    this.OperationCompanyID = OperationCompanyID;
                }

                public int getFlagDelivery() {
                    return FlagDelivery;
                }

                public void setFlagDelivery(int FlagDelivery) {
                    this.FlagDelivery = FlagDelivery;
                }

                public int getFlagNeedConfirm() {
                    return FlagNeedConfirm;
                }

                public void setFlagNeedConfirm(int FlagNeedConfirm) {
                    this.FlagNeedConfirm = FlagNeedConfirm;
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

                public int getOrderConfirm() {
                    return OrderConfirm;
                }

                public void setOrderConfirm(int OrderConfirm) {
                    this.OrderConfirm = OrderConfirm;
                }

                /**
                 * Returns whatever object was stored, with no conversion. Callers decide how to
                 * interpret it after checking its runtime type.
                 */
                public Object getSellSAPCompanyID() {
                    return SellSAPCompanyID;
                }

                public void setSellSAPCompanyID(Object SellSAPCompanyID) {
                    this.SellSAPCompanyID = SellSAPCompanyID;
                }

                public Object getRemark() {
                    return Remark;
                }

                public void setRemark(Object Remark) {
                    this.Remark = Remark;
                }

                public String getCommonRemark() {
                    return CommonRemark;
                }

                public void setCommonRemark(String CommonRemark) {
                    this.CommonRemark = CommonRemark;
                }

                public Object getProvince() {
                    return Province;
                }

                public void setProvince(Object Province) {
                    this.Province = Province;
                }

                public Object getCity() {
                    return City;
                }

                public void setCity(Object City) {
                    this.City = City;
                }

                public Object getArea() {
                    return Area;
                }

                public void setArea(Object Area) {
                    this.Area = Area;
                }

                public Object getStreet() {
                    return Street;
                }

                public void setStreet(Object Street) {
                    this.Street = Street;
                }

                public Object getAddress() {
                    return Address;
                }

                public void setAddress(Object Address) {
                    this.Address = Address;
                }

                public Object getDeptName() {
                    return DeptName;
                }

                public void setDeptName(Object DeptName) {
                    this.DeptName = DeptName;
                }

                public Object getContactName() {
                    return ContactName;
                }

                public void setContactName(Object ContactName) {
                    this.ContactName = ContactName;
                }

                public Object getContactTel() {
                    return ContactTel;
                }

                public void setContactTel(Object ContactTel) {
                    this.ContactTel = ContactTel;
                }

                public Object getSimsOrderID() {
                    return SimsOrderID;
                }

                public void setSimsOrderID(Object SimsOrderID) {
                    this.SimsOrderID = SimsOrderID;
                }

                public Object getSimsSectionID() {
                    return SimsSectionID;
                }

                public void setSimsSectionID(Object SimsSectionID) {
                    this.SimsSectionID = SimsSectionID;
                }

                public Object getSimsSectionName() {
                    return SimsSectionName;
                }

                public void setSimsSectionName(Object SimsSectionName) {
                    this.SimsSectionName = SimsSectionName;
                }

                public int getOrderSapIDX() {
                    return OrderSapIDX;
                }

                public void setOrderSapIDX(int OrderSapIDX) {
                    this.OrderSapIDX = OrderSapIDX;
                }

                public int getPrintFlag() {
                    return PrintFlag;
                }

                public void setPrintFlag(int PrintFlag) {
                    this.PrintFlag = PrintFlag;
                }

                public int getSendCompanyID() {
                    return SendCompanyID;
                }

                public void setSendCompanyID(int SendCompanyID) {
                    this.SendCompanyID = SendCompanyID;
                }

                public String getSendCompanyName() {
                    return SendCompanyName;
                }

                public void setSendCompanyName(String SendCompanyName) {
                    this.SendCompanyName = SendCompanyName;
                }

                /**
                 * Returns the stored object unchanged. Code that expects a collection must verify
                 * the type before casting, because this getter does not.
                 */
                public Object getDeliveryList() {
                    return DeliveryList;
                }

                public void setDeliveryList(Object DeliveryList) {
                    this.DeliveryList = DeliveryList;
                }

                public int getTakeSelf() {
                    return TakeSelf;
                }

                public void setTakeSelf(int TakeSelf) {
                    this.TakeSelf = TakeSelf;
                }

                public int getShipmentStatus() {
                    return ShipmentStatus;
                }

                public void setShipmentStatus(int ShipmentStatus) {
                    this.ShipmentStatus = ShipmentStatus;
                }

                public int getSPSProjectID() {
                    return SPSProjectID;
                }

                public void setSPSProjectID(int SPSProjectID) {
                    this.SPSProjectID = SPSProjectID;
                }

                public Object getSPSProjectCode() {
                    return SPSProjectCode;
                }

                public void setSPSProjectCode(Object SPSProjectCode) {
                    this.SPSProjectCode = SPSProjectCode;
                }

                public Object getSPSProjectName() {
                    return SPSProjectName;
                }

                public void setSPSProjectName(Object SPSProjectName) {
                    this.SPSProjectName = SPSProjectName;
                }

                public int getApprovalInfoID() {
                    return ApprovalInfoID;
                }

                public void setApprovalInfoID(int ApprovalInfoID) {
                    this.ApprovalInfoID = ApprovalInfoID;
                }

                public Object getSourceOrderID() {
                    return SourceOrderID;
                }

                public void setSourceOrderID(Object SourceOrderID) {
                    this.SourceOrderID = SourceOrderID;
                }

                public Object getSellCompanySupplierID() {
                    return SellCompanySupplierID;
                }

                public void setSellCompanySupplierID(Object SellCompanySupplierID) {
                    this.SellCompanySupplierID = SellCompanySupplierID;
                }

                public int getType() {
                    return Type;
                }

                public void setType(int Type) {
                    this.Type = Type;
                }

                public int getSyncFlag() {
                    return SyncFlag;
                }

                public void setSyncFlag(int SyncFlag) {
                    this.SyncFlag = SyncFlag;
                }

                public String getSyncTime() {
                    return SyncTime;
                }

                public void setSyncTime(String SyncTime) {
                    this.SyncTime = SyncTime;
                }

                /**
                 * Returns the live list reference, so edits through it change this record; null
                 * means the list was never set.
                 */
                public List<OrderDetailsBean> getOrderDetails() {
                    return OrderDetails;
                }

                /**
                 * Stores the given reference without copying or null-checking it, so the same list
                 * object may end up shared by two records if a caller passes it twice.
                 */
                public void setOrderDetails(List<OrderDetailsBean> OrderDetails) {
                    this.OrderDetails = OrderDetails;
                }

                /**
                 * OrderDetailsBean is static and has the implicit public no-argument constructor,
                 * so it can be created on its own. Like Msg, it keeps default identity-based
                 * equals and hashCode, and its default toString prints only the class name and a
                 * hash.
                 */
                public static class OrderDetailsBean {

                    /**
                     * IDX, OrderID, SellCompanyID, WriteTime and UpdateTime repeat names used in
                     * Msg, but they are separate fields of a separate object, and setting one
                     * never touches the other.
                     */
                    private int IDX;
                    private String OrderID;
                    /**
                     * MaterialID, MaterialTypeID, MaterialSubTypeID and BrandID are primitive ints
                     * that read 0 when unset, which cannot be told apart from a stored zero.
                     */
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
                     * LotNum and LotNo are both typed Object and are independent, so neither is
                     * filled from the other, and their runtime types may differ.
                     */
                    private Object LotNum;
                    private Object LotNo;
                    /**
                     * ExpiredDate is kept as unparsed text. Comparing it with other dates needs
                     * parsing, or a fixed-width format on both sides for a text comparison to
                     * follow time order.
                     */
                    private String ExpiredDate;
                    private int LotType;
                    private String InvCode;
                    private String ManuPartNum;
                    private int MaterialStockSellID;
                    private int ODPMaterialStockSellID;
                    /**
                     * Price is a binary double, so decimal amounts are approximate: 0.1 + 0.1 +
                     * 0.1 evaluates to 0.30000000000000004. Round results, or convert through
                     * BigDecimal, before showing or summing money.
                     */
                    private double Price;
                    private int PriceConfirmStatus;
                    /**
                     * Num, StockNum, NumLeft, NumSend, NumToPR, NumToPRTemp, ReturnNum and
                     * ChangeNum are doubles so fractional quantities fit. Each is stored on its
                     * own and none is computed from the others, so updating one leaves the rest
                     * unchanged. Compare them with a small tolerance rather than ==.
                     */
                    private double Num;
                    private double StockNum;
                    private double NumLeft;
                    /**
                     * ContactID and ContactDetailsID are ints defaulting to 0, while SAPContractID
                     * and SAPContractDetailRowNum just below are typed Object, so the two pairs
                     * need different null and type handling.
                     */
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
                     * UploadFlag and PurchaseUploadFlag are ints, each paired with a separately
                     * stored display string, and setting a flag never updates its string.
                     */
                    private int UploadFlag;
                    private String UploadFlagString;
                    private int PurchaseUploadFlag;
                    private String PurchaseUploadFlagString;
                    /**
                     * OrderSapID and WriterName are typed Object, so they can hold null or any
                     * runtime type and need an instanceof check before use.
                     */
                    private Object OrderSapID;
                    private Object WriterName;
                    private String WriteTime;
                    private String UpdateTime;
                    /**
                     * IsOpen is an int, not a boolean; any value can be stored, so agree on one
                     * test, such as != 0, wherever it is read.
                     */
                    private int IsOpen;
                    /**
                     * CandicateMaterialInfo is typed Object, so nested content reaches callers in
                     * whatever form the filler chose. Inspect its runtime type before casting.
                     */
                    private Object CandicateMaterialInfo;
                    private double NumToPRTemp;
                    private double ReturnNum;
                    private double ChangeNum;
                    /**
                     * Remark and Remark1 are two independent free-text Strings; either may be
                     * null, and neither falls back to the other.
                     */
                    private String Remark;
                    private String Remark1;
                    /**
                     * InvName is typed Object while InvTypeName, SimsInvCode and SimsInvName are
                     * Strings, so neighbouring name fields need different handling when read.
                     */
                    private Object InvName;
                    private String InvTypeName;
                    private String SimsInvCode;
                    private String SimsInvName;
                    private Object SimsBrandName;
                    private Object SimsSpecification;
                    private Object ContractName;
                    private String BuyCompanyName;
                    /**
                     * SendCompanyName is Object here but String in Msg, so moving the value
                     * between a record and its line items needs a type check.
                     */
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
                     * Primitive getters return a copy of the value, so callers cannot change the
                     * bean through the result, unlike the list getters, which hand out live
                     * references.
                     */
                    public double getNum() {
                        return Num;
                    }

                    /**
                     * Any double is accepted, including negatives and NaN. NaN compares unequal
                     * even to itself, so an equality test against a stored NaN is always false.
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

                    /**
                     * Returns the stored object as is; check instanceof String or instanceof
                     * Number before use, because either or neither may be present.
                     */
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

                    /**
                     * Returns the stored object unchanged, and changes to a mutable object
                     * obtained here also change what this line item holds.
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

                    /**
                     * Accessors need not follow field declaration order, and reordering them
                     * changes no behaviour.
                     */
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

                    /**
                     * Returns Object, unlike the String getter of the same name in Msg, so generic
                     * code reading both classes cannot assume one return type.
                     */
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

                    /**
                     * Like setShipmentStatusString, this setter relies on the parameter's
                     * lowercase first letter to tell it apart from the field; giving the parameter
                     * the field's exact name without adding this. would leave ExternalID
                     * unchanged.
                     */
                    public void setExternalID(String externalID) {
                        ExternalID = externalID;
                    }
                }
            }
        }
    }

/*
 * Holds one order line entirely as text. Every field, including the IDs, quantities, price and
 * IsOpen, is a String, and each accessor stores or returns the value unchanged. Any numeric use
 * needs parsing by the caller, and no setter checks format or range.
 */
package com.example.michael.esims.protocol;

public class OrderedJson {

    /**
     * MaterialID is a String here but an int in the response types. Integer.parseInt("12") gives
     * 12, while text such as "12a" or a null value makes it throw NumberFormatException.
     */
    private String MaterialID;
    private String InvCode;
    private String InvName;
    private String BrandName;
    private String Specification;
    private String LotNo;
    private String SellCompanyID;
    private String SellCompanyName;
    private String MaterialStockSellID;
    /**
     * StockNum and Num are text, so comparing them as strings misorders numbers:
     * "10".compareTo("9") is negative. Parse them before comparing or checking Num against
     * StockNum.
     */
    private String StockNum;
    private String Num;
    private String CartID;
    private String OrderPurchaseID;
    private String ContactDetailsID;
    /**
     * IsOpen is text here, while the order-detail entry holds it as an int.
     */
    private String IsOpen;

    /**
     * Price is kept exactly as the setter received it: "12.50" stays "12.50", whereas a double
     * holding 12.50 would print as 12.5.
     */
    private String Price;

    public String getMaterialID() {
        return MaterialID;
    }

    public void setMaterialID(String materialID) {
        MaterialID = materialID;
    }

    public String getInvCode() {
        return InvCode;
    }

    public void setInvCode(String invCode) {
        InvCode = invCode;
    }

    public String getInvName() {
        return InvName;
    }

    public void setInvName(String invName) {
        InvName = invName;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    public String getLotNo() {
        return LotNo;
    }

    public void setLotNo(String lotNo) {
        LotNo = lotNo;
    }

    public String getSellCompanyID() {
        return SellCompanyID;
    }

    public void setSellCompanyID(String sellCompanyID) {
        SellCompanyID = sellCompanyID;
    }

    public String getSellCompanyName() {
        return SellCompanyName;
    }

    public void setSellCompanyName(String sellCompanyName) {
        SellCompanyName = sellCompanyName;
    }

    public String getMaterialStockSellID() {
        return MaterialStockSellID;
    }

    public void setMaterialStockSellID(String materialStockSellID) {
        MaterialStockSellID = materialStockSellID;
    }

    public String getStockNum() {
        return StockNum;
    }

    public void setStockNum(String stockNum) {
        StockNum = stockNum;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String num) {
        Num = num;
    }

    public String getCartID() {
        return CartID;
    }

    public void setCartID(String cartID) {
        CartID = cartID;
    }

    public String getOrderPurchaseID() {
        return OrderPurchaseID;
    }

    public void setOrderPurchaseID(String orderPurchaseID) {
        OrderPurchaseID = orderPurchaseID;
    }

    public String getContactDetailsID() {
        return ContactDetailsID;
    }

    public void setContactDetailsID(String contactDetailsID) {
        ContactDetailsID = contactDetailsID;
    }

    public String getIsOpen() {
        return IsOpen;
    }

    public void setIsOpen(String isOpen) {
        IsOpen = isOpen;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }
}

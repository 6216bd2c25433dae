/*
 * Holds one outbound line: a material ID, code, lot number, stock unit and quantity, behind plain
 * accessors with no checks.
 */
package com.example.michael.esims.protocol;

public class OutDetailBean {
    private int MaterialID;
    private String InvCode;
    private String LotNo;
    private String StockUnit;
    /**
     * Qty is a double with no range check; it reads 0.0 when never set, and negative values are
     * stored as given.
     */
    private double Qty;

    public int getMaterialID() {
        return MaterialID;
    }

    public void setMaterialID(int materialID) {
        MaterialID = materialID;
    }

    public String getInvCode() {
        return InvCode;
    }

    public void setInvCode(String invCode) {
        InvCode = invCode;
    }

    public String getLotNo() {
        return LotNo;
    }

    public void setLotNo(String lotNo) {
        LotNo = lotNo;
    }

    public String getStockUnit() {
        return StockUnit;
    }

    public void setStockUnit(String stockUnit) {
        StockUnit = stockUnit;
    }

    public double getQty() {
        return Qty;
    }

    public void setQty(double qty) {
        Qty = qty;
    }
}

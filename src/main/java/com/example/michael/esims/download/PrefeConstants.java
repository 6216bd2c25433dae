/*
 * Holds the key strings used to store values through preferences. The string values, not the
 * constant names, are what get saved. Changing a value makes data stored under the old key
 * unreachable.
 */
package com.example.michael.esims.download;

/**
 * @packageName: com.example.michael.esims.download
 * @description: 缓存key
 */
public class PrefeConstants {


    /**
     * The saved key is "is_first", not a name matching the constant. DownloadNewVersion.openFile
     * sets it to false before installing an update.
     */
    public static final String SHOWED_GUIDE_PAGE = "is_first";
    public static final String IDENTITY = "identity";
    public static final String IS_SIGN = "is_sign";
    public static final String IS_TAKE_TASK = "is_take_task";
    public static final String SIGN_CONITNUE_DAYS = "sign_continue_days";
    public static final String THRESHOLD_ACCOUNT = "threshold_account";//阀值
    public static final String WEALTH_ACCOUNT = "wealth_account";//账户可用资金
    public static final String SIGN_DATE = "sign_date";
    public static final String MONTH_SIGN_DAYS = "sign_month_days";
    public static final String IS_CLICK_SCAN = "is_click_scan";

    public static final String SHOWED_GUIDE_PERSON = "show_guide_person";
    /**
     * Stored under the short key "showed". Any new key must not reuse this string.
     */
    public static final String SHOWED_MY_BADGEVIEW = "showed";
    public static final String SHOWED_MY_BADGEVIEW_MY_ACCOUNT = "showed_myaccout";
    public static final String START_ACCOUNT = "startAccount";
    public static final String TELE = "tele";

    public static final String REAL_AUTH = "real_auth";
    public static final String VERSION = "version";

    public static final String LATITUDE = "latitude";//经纬度
    public static final String LONGITUDE = "longitude";//经纬度
    public static final String SUBSCRIBE_ACCOUNT = "subscribe_account";//认购账户
    public static final String UTOUU_SESSION_TYPE = "utouu_session_type";
    public static final String SUGAR_ACCOUNT = "sugar_account";
    public static final String INCOME_SUGAR_COUNT = "income_sugar_count";//糖果收入记录
    /**
     * The saved key is spelled "expanse_sugar_count" and must stay that way to read existing
     * values.
     */
    public static final String EXPENSE_SUGAR_COUNT = "expanse_sugar_count";//糖果支出记录
    public static final String ALL_SUGAR_COUNT = "all_sugar_count";//历史糖果总额
    public static final String UNIT_ID = "unitId";
    public static final String START_LEADER = "startLeader";
    public static final String HAS_EQUIP = "haseqt";
    public static final String IS_REAL_AUTH = "is_real_auth";
    public static final String SETTING_HINED="hinted";
    public static final String SETTING_HINED_MYACCOUNT="hinted_myaccount";

    public static final String MEMBERLEVEL = "level";
    public static final String JOIN_TEAM = "join_team";

}

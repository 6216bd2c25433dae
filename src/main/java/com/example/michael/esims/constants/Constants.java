/*
 * Holds the remote API endpoint addresses, the app key and id pairs, and the user-facing error
 * messages. Every endpoint is built by appending a service path to BASE_URL during class
 * initialization. So once Constants is first used, changing the system property has no effect for
 * the rest of the process. Callers complete a request by appending query parameters to an
 * endpoint.
 */
package com.example.michael.esims.constants;

public class Constants {

    /**
     * Read from the esims.baseUrl system property, with a built-in default otherwise; the paths
     * below are appended with no separator, so the value must end with a slash.
     */
    public static final String BASE_URL = System.getProperty("esims.baseUrl", "https://webapi.vendor.example/");
    /**
     * Each endpoint ends with a question mark so callers can append the query string directly.
     */
    public static final String BASE_LOGIN_URL = BASE_URL+"ISIMS/api/User.Login?";
    public static final String GET_LIST_CART_INFO_BY_USER_ID_URL = BASE_URL+"B2B/api/Cart.GetListCartInfoByUserID?";
    public static final String CART_REMOVE_URL = BASE_URL+"B2B/api/Cart.BatchRemove?";
    public static final String CART_PLUS_URL = BASE_URL+"B2B/api/Cart.Plus?";
    public static final String CART_ADD_URL = BASE_URL+"B2B/api/Cart.Add?";
    public static final String CART_INFO_UPDATE_CHECK_FLAG_URL = BASE_URL+"B2B/api/Cart.CartInfoUpdateCheckFlag?";
    public static final String GET_CONTACT_MATERIAL_LIST_URL = BASE_URL+"B2B/api/Material.GetContactMaterialList?";
    public static final String GET_TYPE_URL = BASE_URL+"B2B/api/Material.GetListContactMaterialType?";
    public static final String GET_BRAND_URL = BASE_URL+"B2B/api/Material.GetListContactBrand?";
    public static final String CREATE_USER_ADDRESS_URL = BASE_URL+"B2B/api/Company.CreateUserAddress?";
    public static final String ORDER_CREATE_URL = BASE_URL+"B2B/api/Order.Create?";
    public static final String GET_USER_ADDRESS_URL = BASE_URL+"B2B/api/Company.GetUserAddress?";
    public static final String SET_DEFAULT_USER_ADDRESS_URL = BASE_URL+"B2B/api/Company.SetDefaultUserAddress?";
    public static final String GET_CURRENT_ANDROID_APP_VERSION_URL = BASE_URL+"ISIMS/api/app.GetCurrentAndroidAppVersion?";
    public static final String GET_NOTICE_LIST_URL = BASE_URL+"B2B/api/Notice.GetNoticeList?";
    public static final String DELETE_NOTICE_URL = BASE_URL+"B2B/api/Notice.DeleteNotice?";
    public static final String GET_ORDER_LIST_URL = BASE_URL+"B2B/api/Order.GetOrderList?";
    public static final String GET_BUY_ORDER_LIST_URL = BASE_URL+"B2B/api/Order.GetBuyOrderList?";
    public static final String GET_ORDER_DETAILS_LIST_URL = BASE_URL+"B2B/api/Order.GetOrderDetailsList?";
    public static final String GET_MATERIAL_CUSTOM_LIST_URL = BASE_URL+"ISIMS/api/Material.GetMaterialCustomList?";
    public static final String SYNC_MATERIAL_CUSTOM_INFO_URL = BASE_URL+"ISIMS/api/Material.SyncMaterialCustomInfoByContactMaterialList?";
    public static final String MATERIAL_STOCK_OUT_URL = BASE_URL+"ISIMS/api/MaterialStock.MaterialStockBatchOut?";
    public static final String ORDER_OPERATE_APPROVAL_URL = BASE_URL+"B2B/api/Order.OrderOperateApproval?";
    public static final String GET_APPROVAL_LIST_BY_USER_INFO_URL = BASE_URL+"OnlineApproval/api/Approval.GetApprovalListByUserInfo?";
    public static final String OPERATE_APPROVAL_URL = BASE_URL+"OnlineApproval/api/Approval.OperateApproval?";
    public static final String GET_MATERIAL_STOCK_URL = BASE_URL+"ISIMS/api/MaterialStock.GetMaterialStockList?";
    public static final String GET_MATERIAL_STOCK_LOG_LIST_URL = BASE_URL+"ISIMS/api/MaterialStock.GetMaterialStockLogList?";
    public static final String CHANGE_USER_PSW_URL = BASE_URL+"B2B/api/User.ChangeUserPassword?";
    public static final String PUSH_USER_URL = BASE_URL+"MSG/api/JPush.RegUser?";
    public static final String GET_B2B_DELIVERY_DETAIL_LIST = BASE_URL+"ISIMS/api/Delivery.GetB2BDeliveryDetailsList?";
    public static final String GET_B2B_DELIVERY_LIST = BASE_URL+"ISIMS/api/Delivery.GetB2BDeliveryList?";
    public static final String UPDATE_MATERIAL_CUSTOM_INFO_URL = BASE_URL+"ISIMS/api/Material.UpdateMaterialCustomInfo?";

    /**
     * Resolves to the same address as GET_ORDER_DETAILS_LIST_URL.
     */
    public static final String GET_ORDER_DETAILS_LIST = BASE_URL+"B2B/api/Order.GetOrderDetailsList?";




    /**
     * Keys and app ids come in three matching pairs: unsuffixed, _S and _T.
     */
    public static final String KEY = "YOUR_API_KEY";
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String KEY_S="YOUR_API_KEY_S";
    public static final String APP_ID_S="YOUR_APP_ID_S";
    public static final String KEY_T="YOUR_API_KEY_T";
    public static final String APP_ID_T="YOUR_APP_ID_T";
    /**
     * Texts shown to users; NETWORK_UNLINKED is the toast BaseFragment.getPage shows when there is
     * no connection.
     */
    public static final String ACCESS_SERVER_FAILED="访问服务器失败！";
    public static final String CONNECTION_TIMEOUT="网络链接超时，请稍后再试！";
    public static final String NETWORK_UNLINKED="网络未链接！";

}

/*
 * Key names for values passed between screens in intents and argument bundles. A value only
 * arrives when the sender and the receiver use the same constant.
 */
package com.example.michael.esims.constants;

public class IntentConstants {

	public static final String PASSWORD = "password";
	public static final String ACCOUNT = "account";
	public static final String POSITION = "position";
	public static final String POSTURL="posturl";
	public static final String ADDHEADER="addheader";

	public static final String QUEUE_STR_LIST="queue_str_list";


	/**
	 * TYPE, NICK_NAME and several later keys are not final, so reassigning one at runtime changes
	 * the key for every later put and get.
	 */
	public static String TYPE = "type";
	public static String NICK_NAME = "nick_name";
	public static final String TITLE = "title";
	public static final String RANK_NO = "RANK_NO";
	public static final String ROUND = "round";
	public static final String LIST_ENTITY = "list_entity";
	public static final String APPLY_ID = "apply_id";
	public static final String STORE_ID = "store_id";
	public final static String SHOW_FRAGMENT_TYPE="show_fragment_type";
	public final static String ORDER_TYPE="order_type";
	public final static String ORDER_NO="order_no";
	public final static String ORDER_DETAILS="order_details";
    public final static String ADDRESS_TYPE="address_type";
	public final static String ADDRESS_MANAGER="address_manager";
	public final static String ADDRESS_PROTOCOL="address_protocol";

	public final static String KEY_PARAMS_OPEN_TYPE = "openType";
	public final static String KEY_PARAMS_UNION_ID = "unionId";
	public final static String KEY_PARAMS_ACCESS_TOKEN = "accessToken";
	public final static String KEY_PARAMS_OPEN_ID = "openId";
	public static final String APPLY_RANK_NUMBER_ID = "APPLY_RANK_NUMBER_ID";
	public static final String TARGET_RANK_NUMBER_ID1 = "TARGET_RANK_NUMBER_ID1";
	/**
	 * Copies the value of TARGET_RANK_NUMBER_ID1 during class initialization; reassigning this
	 * field later leaves TARGET_RANK_NUMBER_ID1 unchanged.
	 */
	public static String TARGET_RANK_NUMBER_ID =TARGET_RANK_NUMBER_ID1 ;
	public static String OrderPaySuccessProtocol = "OrderPaySuccessProtocol";
	public static final String STORE_DATA_BEAN_LIST= "store_data_bean_list";

	public static final String  TARGET_USER_ID="TARGET_USER_ID";
	public static final String	VERIFY_IMG_CODE="verify_img_code";


	public static final String ADD_SHARE="add_share";

	public static final String QUEUE_DETAILS_PROTOCOL="queue_details_protocol";

	public static final String DESIGNER_PROTOCOL="designer_protocol";
	public static final String DESIGNER_LIST_PROTOCOL="designer_list_protocol";
	public static final String NUMERAL_TRADE_PROTOCOL="numeral_trade_protocol";
	public static final String DESIGNER_ID="designer_id";
	public static final String IMAGE_UUID="image_uuid";
	public static final String STORE_LIST_PROTOCOL="store_list_protocol";
	/**
	 * Also non-final, like TYPE, so the key text can change at runtime.
	 */
	public static String amount="amount";

	public static String queue_sort="queue_sort";

	public static String certifyStatus ="certifyStatus";
}

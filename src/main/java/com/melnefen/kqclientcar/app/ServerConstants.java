/*
 * Collects the network addresses the client talks to as static string fields, with no methods or
 * instances involved. Nearly every endpoint is built by appending a path to SERVER_IP, so that one
 * field decides which host most requests go to; a few fields name other hosts directly. All values
 * are fixed when the class is initialized. The final ones are compile-time constants that the Java
 * compiler copies into each class that reads them, so changing a host means rebuilding those
 * readers too.
 */
package com.melnefen.kqclientcar.app;

public class ServerConstants {
    public static final String CLIENT_ID = "1";

    /**
     * Base for most endpoints below. Every derived constant copies this text verbatim, so editing
     * it here re-targets all of them at once, provided the classes that read them are rebuilt.
     */
    public static final String SERVER_IP = " https://api.autoservice.example:9090/";


    /**
     * Not derived from SERVER_IP; it shares its host and port with FILE_IP, so moving that server
     * means editing both fields.
     */
    public static final String ALIPAY_NOTIFY="http://203.0.113.10:8080/notify";

    /**
     * A second base address independent of SERVER_IP, so file locations can point at a different
     * server than the API calls; no field in this class is built from it.
     */
    public static final String FILE_IP = "http://203.0.113.10:8080/";


    /**
     * Unlike its neighbours this field is not final, so it is read from the class at run time
     * rather than inlined, and any code may reassign it; its initial value is SERVER_IP followed
     * by upload.
     */
    public static String UPLOAD_FILE = SERVER_IP + "upload";
    /**
     * SERVER_IP ends in a slash, so a path appended without one, as here, gives the base address
     * followed directly by login.do; the other .do entries are built the same way.
     */
    public static final String LOGIN = SERVER_IP + "login.do";
    public static final String REGISTER = SERVER_IP + "register.do";
    public static final String LOGOUT = SERVER_IP + "/logout.do";
    public static final String GET_REG_CODE = SERVER_IP + "getRegCode.do";
    public static final String GET_FORGETPWD_CODE = SERVER_IP + "user/getForgetPwdCode.do";
    public static final String YZ_FWDCODE = SERVER_IP + "user/yzFwdCode.do";
    public static final String GET_USER_INFO = SERVER_IP + "/user/getUserInfo";
    /**
     * Also non-final like UPLOAD_FILE, so its value can be replaced at run time and is not copied
     * into callers at compile time.
     */
    public static String UPLOAD_AVATAR = SERVER_IP + "user/uploadAvatar";
    public static final String UP_USER_INFO = SERVER_IP + "/user/upUserInfo";
    public static final String UPDATE_USER_PASSWORD = SERVER_IP + "/user/updateUserPassword";
    public static final String SETPASSWORD = SERVER_IP + "/user/setPassword";
    public static final String SET_TRADE_PWD = SERVER_IP + "/user/setTradePwd";
    public static final String RESET_TRADE_PWD = SERVER_IP + "/user/resetTradePwd";
    public static final String IS_SIGN = SERVER_IP + "/user/isSign";
    public static final String SIGN = SERVER_IP + "/user/sign";
    public static final String GET_SIGN = SERVER_IP + "getsign";
    public static final String SIGN_DATA = SERVER_IP + "/user/signData";
    public static final String UP_TRADE_PED = SERVER_IP + "/user/upTradePwd";
    public static final String GET_SA_LIST = SERVER_IP + "/sa/getSaList";
    public static final String GET_SA_INFO = SERVER_IP + "/sa/getSaInfo";
    public static final String GET_SA_BY_LOGIN_NAME = SERVER_IP + "/user/getSaByLoginName";
    public static final String GET_SHOP_BY_ID = SERVER_IP + "/shop/getShopById";
    public static final String GET_AVAILABLERED_PACKER = SERVER_IP + "/userRedPacker/getAvailableRedPacker";
    public static final String GET_USER_RED_PACKER = SERVER_IP + "/userRedPacker/getUserRedPacker";
    public static final String GET_EXTENDPACKER = SERVER_IP + "/userRedPacker/getExtendPacker";
    public static final String GET_ORDER_BY_SAID = SERVER_IP + "/order/getOrdersBySaId";
    /**
     * Points at a separate web host rather than SERVER_IP and holds exactly the same text as
     * ARTICLE_URL, so the two resolve to the same place unless one is edited.
     */
    public static final String ACTIVITY_URL = "http://m.autoservice.example/p/";
    public static final String GET_RECORD = SERVER_IP + "/integral/getRecord";
    public static final String BANNERLSET = SERVER_IP + "/banner/bannerList";
    public static final String ENTERED = SERVER_IP + "/banner/entered";
    public static final String MYBANNER = SERVER_IP + "/banner/myBanner";
    public static final String RECHARGE_ACTIVITY = SERVER_IP + "/rechargeActivity/list";
    public static final String YZ_TRADE_PED = SERVER_IP + "/userAccount/yzTradePwd";
    public static final String GET_SERVICE_TYPE = SERVER_IP + "/serviceType/getServiceType";
    public static final String GET_SHOP_INFO = SERVER_IP + "/shop/getShopInfo";
    public static final String ADD_SERVICE_ORDER = SERVER_IP + "/order/addServiceOrder";
    public static final String GET_APPOINTMENT = SERVER_IP + "/ment/getAppointMent";
    public static final String DEL_MSG = SERVER_IP + "/usermsg/delMsg";
    public static final String MYMSG = SERVER_IP + "/usermsg/myMsg";
    public static final String MODEL_LIST = SERVER_IP + "/model/allModel";
    public static final String DEL_CAR = SERVER_IP + "/usercar/delCar";
    public static final String GETUSERCARLIST = SERVER_IP + "/usercar/getUserCarList";
    public static final String UP_USERCAR = SERVER_IP + "/usercar/upUserCar";
    public static final String ADD_CAR = SERVER_IP + "/usercar/addCar";
    public static final String GET_BRAND = SERVER_IP + "/brand/getBrand";
    public static final String GET_BANNER_INFO = SERVER_IP + "/banner/info";
    public static final String SWITCH_SHOP_LIST = SERVER_IP + "/shop/switchShopList";
    /**
     * Builds the same path as GET_SHOP_INFO, so both names reach one endpoint; editing one leaves
     * the other unchanged.
     */
    public static final String GET_MY_SHOP_INFO = SERVER_IP + "/shop/getShopInfo";
    public static final String NEWBIETASK_RECEIVE = SERVER_IP + "/newbieTask/receive";
    public static final String GET_FORGET_TPWD_CODE = SERVER_IP + "/user/getForgetTpwdCode";

    public static final String NEWBIETASK_LIST = SERVER_IP + "/newbieTask/list";
    public static final String ORDERCOMMENT = SERVER_IP + "/order/orderComment";
    public static final String GET_COMMENT_INFO = SERVER_IP + "/order/getCommentInfo";
    public static final String GET_COMMENT_COUNT_SAID = SERVER_IP + "/order/getCommentCountSaId";

    public static final String UGET_CONFIG = SERVER_IP + "/shop/ugetConfig";
    public static final String ORDER_REMIND = SERVER_IP + "/order/orderRemind";
    public static final String MY_ORDER = SERVER_IP + "/order/myOrder";
    public static final String MY_ORDER_INFO = SERVER_IP + "/order/myorderInfo";
    public static final String CASH_PAY = SERVER_IP + "/order/cashPay";
    public static final String NAVIGATION = SERVER_IP + "/order/navigation";
    public static final String BALANCE_PAY = SERVER_IP + "/order/balancePay";
    public static final String WEBCHAT_UNIFIED_ORDER = SERVER_IP + "/webchat/unifiedOrder";
    public static final String UP_PAY_AMOUNT = SERVER_IP + "/order/upPayAmount";
    public static final String MY_ROAD_SIDE = SERVER_IP + "/roadSide/myRoadSide";
    public static final String ADD_ROAD_SIDE = SERVER_IP + "/roadSide/addRoadSide";
    public static final String SET_POSTION = SERVER_IP + "/order/setPosition";
    public static final String PAGE_ASK_LIST = SERVER_IP + "/ask/pageAskList";
    public static final String ANSWER = SERVER_IP + "/ask/answer";
    public static final String ADD_ASK = SERVER_IP + "/ask/addAsk";
    public static final String ADOPT = SERVER_IP + "/ask/adopt";
    public static final String ASKINFO = SERVER_IP + "/ask/askInfo";
    public static final String MY_ASK = SERVER_IP + "/ask/myAsk";
    public static final String ADD_FEED_BACK = SERVER_IP + "/feedBack/addFeedBack";
    public static final String QUETIONS_LIST = SERVER_IP + "/quetions/list";
    public static final String USER_ACCOUNT_PAY = SERVER_IP + "/userAccount/pay";
    public static final String ACCOUNT_RECORD = SERVER_IP + "/accountRecord/pageList";
    public static final String APPLY = SERVER_IP + "/rechargeRecord/apply";
    public static final String SYS_CONFIG = SERVER_IP + "/sysConfig/get";
    public static final String ACCOUNT_INFO = SERVER_IP + "/userAccount/accountInfo";
    public static final String ARTICLE_URL = "http://m.autoservice.example/p/";
    /**
     * The bare web host that ACTIVITY_URL and ARTICLE_URL extend with p/; those two spell the host
     * out again instead of reusing this field, so all three must be kept in step by hand.
     */
    public static final String ARTICLE_ACTIVITY_IP = "http://m.autoservice.example/";

    /**
     * The mall endpoints from here on group by the mallItem, mallAddress, mallOrder and mallStore
     * path prefixes, all appended to SERVER_IP like the rest.
     */
    public static final String HOT_LIST = SERVER_IP + "/mallItem/hotList";
    public static final String RECOMMEND_LIST = SERVER_IP + "/mallItem/recommendList";
    public static final String MALL_ADDRESS_ADDRESS_LIST = SERVER_IP + "/mallAddress/addressList";
    public static final String MALL_ADDRESS_ADD = SERVER_IP + "/mallAddress/add";
    public static final String MALL_ADDRESS_SET_DEFAULT = SERVER_IP + "/mallAddress/setDefault";
    public static final String MALL_ADDRESS_DEL = SERVER_IP + "/mallAddress/del";
    public static final String MALL_ADDRESS_EDIT = SERVER_IP + "/mallAddress/edit";
    public static final String MALL_ITEM_ITEM_INFO = SERVER_IP + "/mallItem/itemInfo";

    public static final String MALL_ORDER_ADD = SERVER_IP + "/mallOrder/add";

    public static final String MALLORDER_BALANCE_PAY = SERVER_IP + "/mallOrder/balancePay";
    public static final String MALL_ORDER_ORDER_LIST = SERVER_IP + "/mallOrder/myOrderList";
    public static final String MALLORDER_INFO = SERVER_IP + "/mallOrder/info";
    public static final String MALLORDER_USABLE_STORE = SERVER_IP + "/mallStore/usableStore";
    public static final String MALLORDER_MY_STORE = SERVER_IP + "/mallStore/myStore";

    public static final String SHOP_LIST = SERVER_IP + "/shop/shopList";
}

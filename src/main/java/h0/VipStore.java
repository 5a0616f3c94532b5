/*
 * Caches server data about membership, prices, login and recovery as objects in preferences
 * through PreferenceUtils, with one file name and key pair per kind. The getters for recovery, VIP
 * and login data create, save and return an empty object when none is stored. getPriceInfo returns
 * null instead. Count helpers read or rewrite fields of the cached VIP or login object, and two
 * mapping methods convert between membership type numbers 1 to 3 and their name constants.
 */
package h0;

import android.content.Context;

import com.solvalin.oldphotorp.network.Response.HCVipInfoResponse;
import com.solvalin.oldphotorp.network.Response.WWRecoverReposne;
import com.solvalin.oldphotorp.network.WWPriceRes;
import com.solvalin.oldphotorp.network.WWWXRes;
import com.solvalin.oldphotorp.util.PreferenceUtils;

import java.util.List;

public class VipStore {

    public static final String VIP_FILE_NAME = "vipDataFile";
    public static final String VIP_DATA_KEY = "vipDataKey";

    public static final String VIP_TYPE_MONTH = "月会员";
    public static final String VIP_TYPE_QUARTER = "季会员";
    public static final String VIP_TYPE_YEAR = "年会员";

    private static final String WX_FILE_NAME = "wxDataFile";
    private static final String WX_DATA_KEY = "wxDataKey";

    private static final String LOGIN_FILE_NAME = "loginDataFile";
    private static final String LOGIN_DATA_KEY = "loginDataKey";

    public static final String PRICE_NAME = "priceName";
    public static final String PRICE_KEY = "priceKey";

    public static final String FUNCTION_NAME = "function_name";
    public static final String FUNCTION_KEY = "function_key";

    public static WWRecoverReposne getRecoverData(Context context) {
        Object object = PreferenceUtils.getObject(context, FUNCTION_NAME, FUNCTION_KEY);
        WWRecoverReposne repose;
        if (object == null) {
            repose = new WWRecoverReposne();
            saveRecoverData(context, repose);
        } else {
            repose = (WWRecoverReposne) object;
        }
        return repose;
    }

    /**
     * Scans the cached VIP prices and returns the first entry whose type equals the argument. It
     * returns null when the list is null, empty or has no such entry; for example, type 3 with
     * entries of types 1 and 2 gives null.
     */
    public static HCVipInfoResponse.BatchVipPriceBean getVipPriceByType(Context mContext, int type) {
        HCVipInfoResponse.BatchVipPriceBean resultBean = null;
        HCVipInfoResponse reponse;
        reponse = VipStore.getVipInfo(mContext);
        List<HCVipInfoResponse.BatchVipPriceBean> list = reponse.getPrices();
        if (list != null && !list.isEmpty()) {
            for (HCVipInfoResponse.BatchVipPriceBean bean : list) {
                if (bean.getType() == type) {
                    resultBean = bean;
                    break;
                }
            }
        }
        return resultBean;
    }


    /**
     * Returns the list field of the cached VIP object as it is, with no null check or copy.
     */
    public static List<HCVipInfoResponse.Price> getVipPriceList(Context context) {
        return getVipInfo(context).PriceList;
    }

    public static WWPriceRes getPriceInfo(Context context) {
        Object object = PreferenceUtils.getObject(context, PRICE_NAME, PRICE_KEY);
        WWPriceRes repose = null;
        if (object != null) {
            repose = (WWPriceRes) object;
        }
        return repose;
    }
    /**
     * Reads RemainCount from the VIP record, while saveRemainCount writes to the login record, so
     * a value saved there is not seen here.
     */
    public static int getRemainCount(Context context) {
        HCVipInfoResponse reponse = VipStore.getVipInfo(context);
        return reponse.RemainCount;
    }
    /**
     * Reads the second counter, which saveRemainCount sets for any type other than 1.
     */
    public static int getAltRemainCount(Context context) {
        WWWXRes repose = getLoginInfo(context);
        return repose.data.remainCount2;
    }
    public static int getUsedCount(Context context) {
        HCVipInfoResponse reponse = VipStore.getVipInfo(context);
        return reponse.UsedCount;
    }

    public static HCVipInfoResponse getVipInfo(Context context) {
        Object object = PreferenceUtils.getObject(context, VIP_FILE_NAME, VIP_DATA_KEY);
        HCVipInfoResponse repose;
        if (object == null) {
            repose = new HCVipInfoResponse();
            // A fresh record is marked non-VIP and stored, so later reads find the same default
            // instead of creating another.
            repose.IsVip = 0;
            PreferenceUtils.putObject(context, repose, VIP_FILE_NAME, VIP_DATA_KEY);
        } else {
            repose = (HCVipInfoResponse) object;
        }
        return repose;
    }

    /**
     * Maps the month, quarter and year name constants to 1, 2 and 3; any other string also gives
     * 1. A null string throws NullPointerException, because a switch on a String calls its
     * hashCode.
     */
    public static int parseVipType(String vipTypeStr) {
        int vipType = 1;
        switch (vipTypeStr) {
            case VIP_TYPE_MONTH:
                vipType = 1;
                break;
            case VIP_TYPE_QUARTER:
                vipType = 2;
                break;
            case VIP_TYPE_YEAR:
                vipType = 3;
                break;

        }

        return vipType;
    }

    public static WWWXRes getLoginInfo(Context context) {
        Object object = PreferenceUtils.getObject(context, LOGIN_FILE_NAME, LOGIN_DATA_KEY);
        WWWXRes repose;
        if (object == null) {
            repose = new WWWXRes();
            saveLoginInfo(context, repose);
        } else {
            repose = (WWWXRes) object;
        }
        return repose;
    }

    public static void saveRecoverData(Context context, WWRecoverReposne repose) {
        PreferenceUtils.putObject(context, repose, FUNCTION_NAME, FUNCTION_KEY);
    }

    public static void savePriceInfo(Context context, WWPriceRes repose) {
        PreferenceUtils.putObject(context, repose, PRICE_NAME, PRICE_KEY);
    }

    public static void saveVipInfo(Context context, HCVipInfoResponse response) {
        PreferenceUtils.putObject(context, response, VIP_FILE_NAME, VIP_DATA_KEY);
    }

    public static void saveLoginInfo(Context context, WWWXRes response) {
        PreferenceUtils.putObject(context, response, LOGIN_FILE_NAME, LOGIN_DATA_KEY);
    }
    /**
     * Reads the login record, sets one counter and writes the whole record back. Type 1 sets
     * remainCount; any other type, such as 2 or 0, sets remainCount2.
     */
    public static void saveRemainCount(Context context, int count,int type) {
        WWWXRes response = getLoginInfo(context);
        if(type ==1){
            response.data.remainCount =count;
        }else{
            response.data.remainCount2 =count;
        }
        saveLoginInfo(context, response);
    }

    /**
     * Reverses parseVipType for 1, 2 and 3. Any other number, such as 0 or 4, falls through to the
     * month name, so vipTypeName(parseVipType(s)) returns s only for the three known names.
     */
    public static String vipTypeName(int type) {
        switch (type) {

            case 1:
                return VIP_TYPE_MONTH;
            case 2:
                return VIP_TYPE_QUARTER;
            case 3:
                return VIP_TYPE_YEAR;
            default:
                break;

        }

        return VIP_TYPE_MONTH;

    }

}

/*
 * Turns a raw response body into an ApiResponse. fillResponse first decides success from the
 * body's "code" field. On success, the numeric action picks one way to decode: the whole object as
 * text, the parsed JSONObject, the "data" value as a typed list or a single bean, the "data" value
 * as text, or that text parsed again as an object. On failure it copies "code" and "msg" from the
 * body. parseJson, toBean and toList return null instead of throwing, so a decoding failure can
 * show up as null data rather than code "-1".
 */
package com.solsavan.hxg.thirtythree.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.bean.CollectionBean;
import com.solsavan.hxg.thirtythree.bean.FuturesBean;
import com.solsavan.hxg.thirtythree.bean.FuturesCommentaryBean;
import com.solsavan.hxg.thirtythree.bean.GCLTBean;
import com.solsavan.hxg.thirtythree.bean.GuiJInShuBean;
import com.solsavan.hxg.thirtythree.bean.HomeAllBean;
import com.solsavan.hxg.thirtythree.bean.HomeBean;
import com.solsavan.hxg.thirtythree.bean.HomeMiddle;
import com.solsavan.hxg.thirtythree.bean.HqItemBean;
import com.solsavan.hxg.thirtythree.bean.InformationLiveBean;
import com.solsavan.hxg.thirtythree.bean.MJZLBean;
import com.solsavan.hxg.thirtythree.bean.ProblemBean;
import com.solsavan.hxg.thirtythree.bean.QHBKBean;
import com.solsavan.hxg.thirtythree.bean.QHKTBean;
import com.solsavan.hxg.thirtythree.bean.RankingBean;
import com.solsavan.hxg.thirtythree.bean.SilverZTBean;
import com.solsavan.hxg.thirtythree.bean.SilverZtDetailBean;
import com.solsavan.hxg.thirtythree.bean.TtBean;
import com.solsavan.hxg.thirtythree.bean.VideoNewBean;
import com.solsavan.hxg.thirtythree.bean.VpChildBean;
import com.solsavan.hxg.thirtythree.bean.WHZTBean;
import com.solsavan.hxg.thirtythree.bean.WendaBean;
import com.solsavan.hxg.thirtythree.bean.ZiXunBean;

import java.util.List;

public class JsonUtil {

    /**
     * Fills r in place and returns it. Apart from the two early null returns, r.success is always
     * assigned. r.data, r.code and r.msg change only as the chosen branch writes them.
     */
    public static ApiResponse fillResponse(ApiResponse r, int action, String msg) {

        if (r == null)
            return null;

        // A null or empty body returns null before success is computed, so r keeps whatever it
        // held and the caller must check for null, not for success false.
        if (msg == null || msg.equals(""))
            return null;

        // When this is true the body has already parsed to an object, so parseJson(msg) in each
        // case below is non-null; a missing "data" key is what usually reaches the catch blocks.
        r.success = isSuccessCode(msg);
        if (r.success) {

            switch (action) {

                // Keeps the whole body as a String built from the parsed object rather than msg
                // itself.
                case 10009:
                    try {
                        r.data = parseJson(msg).toString();
                        // Logger methods have empty bodies, so these logging calls write nothing.
                        Logger.printDebug("REQUEST_ACTION_LOGIN", msg);
                    } catch (Exception e) {
                        r.code = "-1";
                    }
                    break;
                case 10002:
                    try {
                        // When the body has no "data" field, the chained toString throws and the
                        // catch records "-1".
                        r.data= toList(parseJson(msg).get("data").toString(), TtBean.class);
                        Logger.printDebug("REQUEST_ACTION_YW",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10003:
                    try {
                        r.data= toList(parseJson(msg).get("data").toString(), TtBean.class);
                        Logger.printDebug("REQUEST_ACTION_YH",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10016:
                    try {
                        // Stores the parsed object itself, as 10018, 10020, 10021, 10024, 10033,
                        // 10035, 10039, 10043 and 10051 also do.
                        r.data= parseJson(msg);
                        Logger.printDebug("REQUEST_ACTION_FUTURESYJ",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10004:
                    try {
                        // toList does not throw on a bad array: it logs and returns null, so
                        // r.data becomes null while r.code keeps its earlier value.
                        r.data= toList(parseJson(msg).get("data").toString(), TtBean.class);
                        Logger.printDebug("REQUEST_ACTION_TL",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10017:
                    try {
                        // 10017 and 10038 both read a GuiJInShuBean list from "data".
                        r.data= toList(parseJson(msg).get("data").toString(), GuiJInShuBean.class);
                        Logger.printDebug("REQUEST_ACTION_TTNEWS",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10023:
                    try {
                        // 10023, 10026 and 10034 all decode FuturesBean lists.
                        r.data= toList(parseJson(msg).get("data").toString(), FuturesBean.class);
                        Logger.printDebug("REQUEST_ACTION_BTBNEWS",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10026:
                    try {
                        r.data= toList(parseJson(msg).get("data").toString(), FuturesBean.class);
                        Logger.printDebug("REQUEST_ACTION_GOLD",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10030:
                    try {
                        r.data= toList(parseJson(msg).get("data").toString(), TtBean.class);
                        Logger.printDebug("REQUEST_ACTION_GOLDZS",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10028:
                    try {
                        r.data= toList(parseJson(msg).get("data").toString(), HomeMiddle.class);
                        Logger.printDebug("REQUEST_ACTION_GOLDZIXUN",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10029:
                    try {
                        // 10029 and 10064 both decode VideoNewBean lists.
                        r.data= toList(parseJson(msg).get("data").toString(),VideoNewBean.class);
                        Logger.printDebug("REQUEST_ACTION_VIDEO",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10031:
                    try {
                        r.data= toList(parseJson(msg).get("data").toString(),ZiXunBean.class);
                        Logger.printDebug("REQUEST_ACTION_VIDEO",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10064:
                    try {
                        r.data= toList(parseJson(msg).get("data").toString(),VideoNewBean.class);
                        Logger.printDebug("REQUEST_ACTION_NEWVIDEO",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10065:
                    try {
                        // Like 10009, 10062 and 10063, this stores the whole body as text rather
                        // than only its "data" field.
                        r.data= parseJson(msg).toString();
                        Logger.printDebug("REQUEST_ACTION_VIDEOSC",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10032:
                    try {
                        // Decodes the whole body, not its "data" field, into one GuiJInShuBean,
                        // while 10017 and 10038 read a list of that type from "data".
                        r.data= toBean(parseJson(msg).toString(),GuiJInShuBean.class);
                        Logger.printDebug("REQUEST_ACTION_GUIJINSHU",msg);
                    } catch (Exception e) {
                        r.code = "-1";
                    }break;
                case 10038:
                    try {
                        r.data= toList(parseJson(msg).get("data").toString(), GuiJInShuBean.class);
                        Logger.printDebug("REQUEST_ACTION_WHJJS",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10037:
                    try {
                        // Elements are the nested HomeAllBean.HomeBottom type, whereas 10019 and
                        // 10045 decode lists of HomeAllBean itself.
                        r.data= toList(parseJson(msg).get("data").toString(), HomeAllBean.HomeBottom.class);
                        Logger.printDebug("REQUEST_ACTION_SPJS",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10018:
                    try {
                        r.data= parseJson(msg);
                        Logger.printDebug("REQUEST_ACTION_JJNEWS",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10020:
                    try {
                        r.data= parseJson(msg);
                        Logger.printDebug("REQUEST_ACTION_FX168NEWS",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10021:
                    try {
                        r.data= parseJson(msg);
                        Logger.printDebug("REQUEST_ACTION_SINANEWS",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10040:
                    try {
                        r.data= toList(parseJson(msg).get("data").toString(), WendaBean.class);
                        Logger.printDebug("REQUEST_ACTION_WD",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10041:
                    try {
                        r.data= toList(parseJson(msg).get("data").toString(), TtBean.class);
                        Logger.printDebug("REQUEST_ACTION_WD",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10024:
                    try {
                        r.data= parseJson(msg);
                        // The log tag is the action number as text, so 10024 logs under "10024".
                        Logger.print("" + action,msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10033:
                    try {
                        r.data= parseJson(msg);
                        Logger.print("" + action,msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10035:
                    try {
                        r.data= parseJson(msg);
                        Logger.print("" + action,msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10039:
                    try {
                        r.data= parseJson(msg);
                        Logger.print("" + action,msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10042:
                    try {
                        // Yields one WHZTBean from "data"; if that value cannot be mapped, toBean
                        // logs and returns null instead of throwing, so no "-1" is set.
                        r.data= toBean(parseJson(msg).get("data").toString(), WHZTBean.class);
                        Logger.printDebug("REQUEST_ACTION_WHZT",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10043:
                    try {
                        r.data= parseJson(msg);
                        Logger.print("" + action,msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10044:
                    try {
                        // 10044 and 10050 both decode VpChildBean lists.
                        r.data= toList(parseJson(msg).get("data").toString(), VpChildBean.class);
                        Logger.print("" + action,msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10046:
                    try {
                        r.data= toList(parseJson(msg).get("data").toString(), QHBKBean.class);
                        Logger.printDebug("REQUEST_ACTION_QHBK",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10047:
                    try {
                        r.data= toList(parseJson(msg).get("data").toString(), MJZLBean.class);
                        Logger.printDebug("REQUEST_ACTION_MJZL",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10048:
                    try {
                        r.data= toList(parseJson(msg).get("data").toString(), QHKTBean.class);
                        Logger.printDebug("REQUEST_ACTION_QHKT",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10045:
                    try {
                        r.data= toList(parseJson(msg).get("data").toString(), HomeAllBean.class);
                        Logger.printDebug("REQUEST_ACTION_QWSP",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10049:
                    try {
                        r.data= toList(parseJson(msg).get("data").toString(), RankingBean.class);
                        Logger.printDebug("REQUEST_ACTION_DJPH",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10050:{
                    try {
                        r.data= toList(parseJson(msg).get("data").toString(), VpChildBean.class);
                        Logger.printDebug("REQUEST_ACTION_ZJWH",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }
                    break;
                }
                case 10051:
                    try {
                        r.data= parseJson(msg);
                        Logger.print("" + action,msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10052:
                    try {
                        // 10052 and 10055 both decode GCLTBean lists.
                        r.data= toList(parseJson(msg).get("data").toString(), GCLTBean.class);
                        Logger.printDebug("REQUEST_ACTION_GCLT",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10055:
                    try {
                        r.data= toList(parseJson(msg).get("data").toString(), GCLTBean.class);
                        Logger.printDebug("REQUEST_ACTION_HQHF",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10059:
                    try {
                        r.data= toList(parseJson(msg).get("data").toString(), CollectionBean.class);
                        Logger.printDebug("REQUEST_ACTION_HQSC",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10066:
                    try {
                        r.data= toList(parseJson(msg).get("data").toString(), HqItemBean.class);
                        Logger.printDebug("REQUEST_ACTION_NEWHQ",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10062:
                    try {
                        r.data= parseJson(msg).toString();
                        Logger.printDebug("REQUEST_ACTION_SCSTATE",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10063:
                    try {
                        r.data= parseJson(msg).toString();
                        Logger.printDebug("REQUEST_ACTION_SCSTATE",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10005:
                    try {
                        // Elements use the nested HomeBean.Banner type; 10006 uses
                        // HomeBean.Bottom.
                        r.data= toList(parseJson(msg).get("data").toString(), HomeBean.Banner.class);
                        Logger.printDebug("REQUEST_ACTION_HOMETOP",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10006:
                    try {
                        r.data= toList(parseJson(msg).get("data").toString(), HomeBean.Bottom.class);
                        Logger.printDebug("REQUEST_ACTION_HOMEBOTTOM",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10019:
                    try {
                        r.data= toList(parseJson(msg).get("data").toString(), HomeAllBean.class);
                        Logger.printDebug("REQUEST_ACTION_HOMEBOTTOMMANY",msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10010:
                    try {
                        // Takes the "data" value's JSON text and parses it again into a
                        // JSONObject. If "data" holds an array or a plain string, parseJson
                        // catches the error and returns null, so r.data is null and r.code is left
                        // alone. 10072 works the same way.
                        r.data=parseJson(parseJson(msg).get("data").toString());
                        Logger.printDebug("REQUEST_ACTION_INIT", msg);
                    } catch (Exception e) {
                        r.code = "-1";
                    }
                    break;
                case 10034:
                    try {
                        r.data= toList(parseJson(msg).get("data").toString(), FuturesBean.class);
                        Logger.printDebug("REQUEST_ACTION_MANYVIDEO", msg);
                    } catch (Exception e) {
                        r.code = "-1";
                    }
                    break;
                case 10069:
                    try {
                        r.data= toList(parseJson(msg).get("data").toString(), SilverZTBean.class);
                        Logger.printDebug("REQUEST_ACTION_SILVERZT", msg);
                    } catch (Exception e) {
                        r.code = "-1";
                    }
                    break;
                case 10070:
                    try {
                        // A single SilverZtDetailBean, while 10069 reads a list of SilverZTBean.
                        r.data= toBean(parseJson(msg).get("data").toString(),SilverZtDetailBean.class);
                        Logger.printDebug("REQUEST_ACTION_SILVERZTDETAIL", msg);
                    } catch (Exception e) {
                        r.code = "-1";
                    }
                    break;
                case 10011:
                    try {
                        r.data= toBean(parseJson(msg).get("data").toString(),FuturesCommentaryBean.class);
                        Logger.printDebug("REQUEST_ACTION_QHJS", msg);
                    } catch (Exception e) {
                        r.code = "-1";
                    }
                    break;
                case 10067:
                    try {
                        // Stores the "data" value as text: a JSON string gives its contents
                        // without quotes, and an object or array gives its JSON text. 10071 does
                        // the same.
                        r.data= parseJson(msg).get("data").toString();
                        Logger.printDebug("REQUEST_ACTION_SPDETAILS", msg);
                    } catch (Exception e) {
                        r.code = "-1";
                    }
                    break;
                case 10012:
                    try {
                        // One InformationLiveBean from "data"; failure to map gives null data, not
                        // "-1".
                        r.data= toBean(parseJson(msg).get("data").toString(),InformationLiveBean.class);
                        Logger.printDebug("REQUEST_ACTION_ZXZB", msg);
                    } catch (Exception e) {
                        r.code = "-1";
                    }
                    break;
                case 10013:
                    try {
                        r.data= toList(parseJson(msg).get("data").toString(), ProblemBean.class);
                        Logger.printDebug("REQUEST_ACTION_PROBLEM", msg);
                    } catch (Exception e) {
                        r.code = "-1";
                    }
                    break;
                case 10071:
                    try {
                        r.data= parseJson(msg).get("data").toString();
                        Logger.print("" + action,msg);
                    }catch (Exception e){
                        r.code = "-1";
                    }break;
                case 10072:
                    try {
                        r.data= parseJson(parseJson(msg).get("data").toString());
                        Logger.printDebug("REQUEST_ACTION_FIRSTINIT", msg);
                    } catch (Exception e) {
                        r.code = "-1";
                    }
                    break;
                // An unknown action leaves r.data untouched while r.success stays true.
                default:
                    break;
            }
        }
        else {
            // Each key check parses the body again. A body that does not parse makes parseJson
            // return null, the containsKey call throws, and code becomes "-1". Example:
            // {"code":500,"msg":"busy"} gives code "500" and msg "busy". A body without those keys
            // leaves r.code and r.msg as they were.
            try {
                if(parseJson(msg).containsKey("code"))
                {
                    r.code = parseJson(msg).get("code").toString();
                }
                if(parseJson(msg).containsKey("msg"))
                {
                    r.msg = parseJson(msg).get("msg").toString();
                }
            }catch (Exception e){
                r.code = "-1";
            }
        }

        return r;
    }
    /**
     * A null or empty body is never a success, nor is one that does not parse: fillResponse then
     * gives code "-1".
     */
    private static boolean isSuccessCode(String body)
    {
        if (isEmpty(body))
            return false;
        com.alibaba.fastjson.JSONObject json = parseJson(body);
        // getString turns a numeric 200 into "200", so the code counts whether it is sent as a
        // number or a string.
        return json != null && "200".equals(json.getString("code"));
    }

    /**
     * Whitespace-only text counts as not empty here.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
    /**
     * Catches every Throwable, prints it and returns null, so callers treat null as the sign of
     * text that does not parse.
     */
    public static com.alibaba.fastjson.JSONObject parseJson(final String json) {

        try {
            return JSON.parseObject(json);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for null text or any failure to map. On failure it logs the class name, the
     * error and the text.
     */
    public static <T> T toBean(final String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e("JsonUtil.Json2T", "clazz:" + clazz.getName() + "，e = " + e.getMessage() + "\nmsg:" + json);
        }
        return null;
    }

    /**
     * Catches only Exception, while toBean and parseJson catch Throwable. On an Exception it logs
     * the error and returns null, not an empty list.
     */
    public static <T> List<T> toList(final String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        List<T> list = null;
        try {
            list = JSON.parseArray(json, clazz);
        } catch (Exception e) {
            Log.e("JsonUtil.Json2T", e + "\r\nclazz:" + clazz.getName());
        }
        return list;
    }
}

package com.solsavan.hxg.thirtythree.base;

/**
 * The app's fixed settings. The page and image addresses start with the system property
 * hxg.server when it is set (read once, when this class loads), else with a placeholder host.
 */
public class AppConfig {

    private static final String PAGES = System.getProperty("hxg.server", "http://pages.example");

    /** key handed to Bmob.initialize; a placeholder, the cloud function goes to hxg.server */
    public static final String apiKey = "BMOB_APP_KEY_PLACEHOLDER";
    /** the app's code, sent as "type" with user, comment and collection requests */
    public static final String appCode = "33";

    /** links holding this address are the app's own pages */
    public static final String innerUrl = PAGES + "/pages/";
    public static final String quoteUrl = PAGES + "/pages/quote.html";
    /** a question's url is appended to this */
    public static final String problemUrl = PAGES + "/pages/problem/";
    public static final String riskImageUrl = PAGES + "/images/risk.png";
    public static final String riskTextImageUrl = PAGES + "/images/risk_text.png";

    /** under the app's files dir, for the WebView database and app cache */
    public static final String webCacheDir = "/webcache";
}

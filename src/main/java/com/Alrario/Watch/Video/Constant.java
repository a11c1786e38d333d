/*
 * Gathers app-wide constants in one class: string keys, an intent action string with two extra
 * names, and a few fixed integers, all static so they are read without an instance.
 */
package com.Alrario.Watch.Video;

public class Constant {

    /**
     * Unlike the other members this is not final, so it is a static field any code can reassign;
     * it holds 99 until then.
     */
    public static int APP_REQUEST_CODE = 99;

    public static final String INTENT_FILTER_DOWNLOAD_COMPLETE = "video.get.offer.song.complete";

    public static final String EXTRA_FILE_NAME = "file_name";

    public static final String EXTRA_ACTION = "action";

    /**
     * Each key is matched by its exact string value, so renaming a constant is harmless but
     * changing its value breaks any lookup made with the old string.
     */
    public static final String Get_Extra_Time = "get_extra_time";
    public static final String Scratch_Time = "scratch_time";
    public static final String Daily_Attandance = "daily_attandance";

    public static final String Refer_Code = "refer_code";

    public static final String Spin_Date = "spin_date";

    public static final String Reward_Coins = "reward_coins";

    public static final String Daily_Survey_Limit = "daily_survey_limit";

    public static final String Rate_Complete = "rate_complete";
    public static final String Survey_Complete = "survey_complete";

    public static final String Five_Coin = "five_coin";
    public static final String Ten_Coin = "ten_coin";
    public static final String Fifteen_Coin = "fifteen_coin";
    public static final String Twenty_Coin = "twenty_coin";
    public static final String TwentyFive_Coin = "twentyfive_coin";

    public static final String IsDownloadFragment = "is_download_fragment";

    public static final String WatchVideo_Date = "watch_video_date";
    public static final String Watch_AD_All = "watch_ad_all";
    public static final String Date = "date";
    public static final String Splash_Ad = "splash_ad";
    /**
     * A count of 10, not a key name, declared next to the watch-video and ad keys.
     */
    public final static int DailyLimit = 10;

    public static final String OneTime_Login = "one_time_login";

    public static final String Captcha_Date = "captcha_date";
    public static final String Captcha_Limit = "captcha_limit";
    /**
     * A count of 25, declared next to the captcha date and limit keys.
     */
    public final static int CaptchaDailyLimit = 25;

    public static final String User_Name="user_name";
    public static final String User_Email="user_email";
    /**
     * The value is "mobile_name"; go by that string rather than the constant's name when matching
     * it elsewhere.
     */
    public static final String User_Mobnum="mobile_name";
    public static final String User_Image="user_image";

   //gender
   public static final String Gender = "gender";

    public static final String Captured_Time="captured_time";
    public static final String Survey_Daily="survey_daily";

    public static final String Daily_Limit="daily_limit";
    public static final String Daily_Limit_Date="daily_limit_date";

}

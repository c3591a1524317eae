/*
 * Holds the ad slot id strings, one constant per ad format and variant; GameSplashActivity passes
 * SPLASH_ID to the splash manager.
 */
package com.solrivel.union.hnunionsdkdemo;

public class AdConstant {

    // 各类广告位id
    public static final String SPLASH_ID = "1000002728";// 开屏
    public static final String BANNER_ID = "1000002727";// 横幅
    /**
     * Same value as BANNER_ID, so both constants name one slot.
     */
    public static final String BANNER_ID2 = "1000002727";// 横幅（类型2）
    public static final String INTERSTITIAL_ID = "1000002731";// 插屏
    public static final String INTERSTITIAL_ID2 = "1000002732";// 插屏（类型2）
    public static final String INTERSTITIAL_ID3 = "1000002733";// 插屏（类型3）
    public static final String INTERSTITIAL_ID4 = "1000002734";// 插屏（类型4）
    public static final String REWARDVIDEO_ID = "1000002730";// 激励视频
    public static final String FULLVIDEO_ID = "1000002725";// 全屏视频
    public static final String FEED_ID = "1000002726";// 信息流
    public static final String FEED_ID2 = "1000002735";// 信息流（类型2）
    public static final String FEED_ID3 = "1000002600";// 信息流（类型3）
    public static final String INFEED_ID = "";// 信息流模板


}

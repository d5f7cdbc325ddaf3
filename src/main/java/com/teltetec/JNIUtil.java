/*
 * Bridges native game code and the Android side. Every constructor ends by storing its Activity
 * and making itself the static instance, and the static call* entry points read that instance to
 * post work to the UI thread or to forward it to SDKUtil and LoopFullAd. The native methods carry
 * events the other way, such as sign-in, purchases, rewards and exit. Many entry points are empty
 * or return fixed values (false, -1, null). finish() notifies native code through exitApp and then
 * clears the instance.
 */
package com.teltetec;

import android.app.Activity;

import com.teltetec.sdk.SDKUtil;
import com.topgame.sdk.ad.LoopFullAd;

/**
 * Static bridge between native game code and the Android side; the last constructed instance is
 * held in the static field instance so static JNI entry points can reach its Activity.
 */
public class JNIUtil {
  
    private static final String TAG = "JNIUtil";
    Activity mActivity;

    public static boolean jniCall = false;
    
    /**
     * Set by the four-argument constructor and cleared by finish(). getOpMain returns it, and the
     * result is null before any construction and after finish().
     */
    private static JNIUtil instance = null;
  
    
    public static native void signSucc();
    public static native void signOutSucc();
    public static native void paySucc(String productId);
    public static native void coinsReward(int amount);
    public static native void coinsRewardByTapjoy(int amount);
    public static native void exitApp();
   
    
    
    /**
     * Always returns false, so native callers never see a video as ready. callVideoPlay does
     * nothing.
     */
    static public boolean callIsVideoReady() {
       return false;
    }
    static public void callVideoPlay() {

    }
    
    public static JNIUtil getOpMain(){
		return instance ;
	}
    
    public static String getApplicationName(Activity activity) {
        return null;
    }
    
    //call by JNI 
    public static void callSignin() {
 
    }
    static public void callSignOut(){
    }
    static public void callViewInMarket(){
    	// runOnUiThread runs the Runnable at once if the caller is already on the UI thread, and
    	// otherwise queues it. With no instance the call is dropped.
    	if(instance!=null)
    		instance.mActivity.runOnUiThread(mcallViewInMarketRunnable);
    }
    
    
    static public void callLaunchPurchaseFlow(String itemId){
    }
    /**
     * Asks SDKUtil to show its promote dialog and returns true on every call, whatever the dialog
     * does.
     */
    static public boolean callOnBackPressed(){
    	SDKUtil.sendShowPromoteDialogMessage();
        return true;
    }
    
    static public void callShare(){
    	if(instance!=null)
    		instance.mActivity.runOnUiThread(mcallShareRunnable);
    }
    
    /**
     * Reads the instance when run on the UI thread, not when posted; if finish() runs in between, this
     * throws a NullPointerException.
     */
    static private Runnable mcallViewInMarketRunnable =new Runnable() {
		
		public void run() {
            SDKUtil.rateMe(instance.mActivity);
		}
	};
	static private Runnable mcallShareRunnable =new Runnable() {
		
		public void run() {
            SDKUtil.shareMe(instance.mActivity);
		}
	};
	
	static private Runnable mCallOnBackRunnable =new Runnable() {
		
		public void run() {
			 instance.mActivity.onBackPressed();
		}
	};
  
    static public void callSubmitRankInfo(String boardId, int scoreValue){
    }
    
    static public void callRank(){
    }
    
    static public void callToAchievements(){
    }
    
    static public void callToRate(){
    }
    
    static public void callToMore(){
        // Calls SDKUtil on the calling thread with instance.mActivity read right away.
        // callViewInMarket and callShare instead go through runOnUiThread.
        SDKUtil.moreGame(instance.mActivity);
    }
    
    static public void callAchievementsUnlock(String achievements){
    }
    
  
    static public boolean isNativeAdsAvailable(){
            return false;
    }
    static public void showNativeAd(int position){
    }
    
    /**
     * Starts the loop interstitial and returns -1 on every call, so the return value never tells
     * whether an ad was shown.
     */
    static public int callShowInterstitial(String name){
       
        LoopFullAd.showLoopInterstitialAd();
       
        return -1;

    }

    static public void hiddenNativeAd(){
    }
    
    static public boolean showNativeByInterstitial(String name) {
       
      return false;
    }
    static public void showNativeAdByUp() {
    }
    public void resetAllState(Activity activity , boolean isVideoShowing , boolean isPanelShowing) {
      
    }
    public void newAdmobBanner(Activity par) {
       
    }
    public static boolean showNativeByInterstitialNew(String name) {
 
		return false;
    }  
      
    static public boolean isExistsInterstitial(String name) {
        
        return false;
    }
    
    static public void callOferrwallPlay() {
       
    }
    
    static public void hiddenBanner(){
       
       
    }
    
    public void hideBanner() {
       
       
    }
    
    public static void showBanner() {
       
    }
    
    public static void showIcon() {
    }
	
    /**
     * Every overload chains down to the four-argument constructor. Only the Activity is kept; none
     * of the boolean arguments is stored.
     */
    public JNIUtil(Activity activity) {
        this(activity,true,true);
    }
    public JNIUtil(Activity activity,boolean isAdsEnabled) {
        this(activity,true,true);
    }
    public JNIUtil(Activity activity,boolean isAdsEnabled,boolean isShowBanner) {
        this(activity, true,isShowBanner,true);
    }
    public JNIUtil(Activity activity, boolean isAdsEnabled ,boolean isShowBanner,boolean isShowIncentiviziedBanner ) {
        // Overwrites any earlier instance, so the most recently built JNIUtil serves every static
        // entry point.
        instance = this;
        mActivity = activity;
    }
    private void setReminder(){
     
    }
    
   
    private void selectAnotherAdInterstial(){
        
    }
    private void selectAdInterstial(){
      
    }
    public void onDestroy() {
            }
    public void onStart() {
  
    }
    public void onStop() {
    }
    public void onResume() {
    }
    public void onPause() {
  
    }
    
    
    public void initLuanchPushTime(){
    	
    }
    
	public Activity getMainActivity() {
		return mActivity;
	}
	
	public void finish(){
	    // exitApp reaches native code while mActivity is still set. Only after that are mActivity
	    // and instance cleared, so the null-checked entry points afterwards return without doing
	    // anything.
	    JNIUtil.exitApp();
        mActivity =null;
        instance = null;
	}
	
    public void showMoreApps() {
        
    }
	
    public void showLaunchAd() {
        
    }
    public void switchQuitViewInUIThread() {
                
    }
    private void switchQuitView() {
    }

    public void setBannerPos(int x, int y) {
        
    }
    public boolean onBackPressed() {
        return true;
    }
    public void initInterstitialCall() {
        
    }
    public int showInterstitial(String name) {
        return -1;
    }
    public int showInterstitial() {
        // Passes a null name to the one-argument version, which returns -1.
        return showInterstitial(null);
    }
    public void cancelInterstitial() {
        
    }
    public void googleConnet() {
       
        
    }
   
}

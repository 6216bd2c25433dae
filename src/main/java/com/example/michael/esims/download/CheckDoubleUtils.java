/*
 * Rate-limits taps using one timestamp shared by both methods, so a tap inside the window is
 * reported as repeated and leaves that timestamp unchanged.
 */
package com.example.michael.esims.download;

public class CheckDoubleUtils {
	private static long lastClickTime;

	/***判断是否快速双击*/
	public static boolean isFastDoubleClick() {
		long time=System.currentTimeMillis();
		long timeD=time-lastClickTime;
		// The window counts from the last accepted tap: accepted at 1000 ms, a tap at 2000 returns
		// true, and one at 2700 returns false and becomes the new mark.
		if(0<timeD&&timeD<1600){
			return true;
		}
		lastClickTime=time;
		return false;
	}

	/***
	 * 自定义双击间隔时间，类似于debounce
	 * @param overTime：指定时间
	 */
	public static boolean isShortDoubleClick(int overTime) {
		long time=System.currentTimeMillis();
		long timeD=time-lastClickTime;
		if(0<timeD&&timeD<overTime){
			return true;
		}
		lastClickTime=time;
		return false;
	}
}

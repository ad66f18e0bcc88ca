// Stand-in for the UC game SDK: logs each call.
package cn.uc.gamesdk.jni;

import android.app.Activity;
import android.util.Log;

public class UCGameSdk {
	public static void setCurrentActivity(Activity activity) {
		Log.i("UCGameSdk", "setCurrentActivity " + activity);
	}

	public static void destroyFloatButton() {
		Log.i("UCGameSdk", "destroyFloatButton");
	}

	public static void exitSDK() {
		Log.i("UCGameSdk", "exitSDK");
	}
}

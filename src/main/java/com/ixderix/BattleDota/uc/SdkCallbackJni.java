/*
 * Declares native callbacks that pass login, payment and exit results to native code.
 */
package com.ixderix.BattleDota.uc;

public class SdkCallbackJni {

	// 登陆成功
	public static native void loginSuccessUC();

	// 登陆失败
	public static native void loginFailUC();

	// 退出成功
	public static native void exitGameSuccessUC();

	// 支付成功
	public static native void paySuccessUC();

	// 支付失败
	public static native void payFailUC();
}

/*
 * Hosts the Cocos2d-x game activity and gives other code public helpers for a web notice panel, an
 * exit confirmation, a MAC address lookup and opening a URL. onCreate stores the instance in a
 * static field, which getInstance returns and the web panel uses as its context. Each UI helper
 * posts its work with runOnUiThread, so callers off the UI thread never touch views directly.
 * removeWebView depends on the layout and web view fields that openWebview sets, so it must come
 * after it.
 */
package com.ixderix.BattleDota.uc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.uc.gamesdk.jni.UCGameSdk;

import com.tendcloud.tenddata.TalkingDataGA;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class BattleDota extends Cocos2dxActivity {
	private static BattleDota m_BattleDota;
	
	/**
	 * Read once per instance from the notice.url system property, with a built-in fallback; every
	 * web panel loads this address.
	 */
	private String NOTICE_URL = System.getProperty("notice.url", "http://203.0.113.10/LoginServer/index.jsp");
	private String m_url;
	FrameLayout m_webLayout;
	WebView m_webView;
	
	LinearLayout linearLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// getInstance returns null until this line has run.
		m_BattleDota = this;
		UCGameSdk.setCurrentActivity(BattleDota.this);
		
		linearLayout = new LinearLayout(this);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		// addContentView layers this empty full-screen container over the GL view without
		// replacing it; web panels are added to it.
		addContentView(linearLayout, layoutParams);
	}
	
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests 5-6-5 RGB colour with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}
	
	public static BattleDota getInstance() {
		return m_BattleDota;
	}

	protected void onDestroy() {	
		UCGameSdk.destroyFloatButton();
		UCGameSdk.exitSDK();
		super.onDestroy();
	}
	
	protected void onResume() {
		super.onResume();
		TalkingDataGA.onResume(this);
	}
	
	protected void onPause() {
		super.onPause();
		TalkingDataGA.onPause(this);
	}

	public String getAndroidMacAddress() {
		WifiManager wifi = (WifiManager) getSystemService(WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		return info.getMacAddress();
	}

	/**
	 * Sizes and margins are in pixels; for example, (10, 20, 300, 400) gives a 300x400 web view
	 * whose top-left corner sits at (10, 20).
	 */
	public void openWebview(final int x, final int y, final int w, final int h){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_webLayout = new FrameLayout(m_BattleDota);
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
				layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
				layoutParams.leftMargin = x;
				layoutParams.topMargin = y;
				// The frame keeps default parameters, and the positioned parameters go on the web
				// view inside it.
				linearLayout.addView(m_webLayout);
				
				m_webView = new WebView(m_BattleDota);
				m_webView.setLayoutParams(layoutParams);
				m_webView.getSettings().setJavaScriptEnabled(true);
				m_webView.loadUrl(NOTICE_URL);
				m_webLayout.addView(m_webView);
			}
		});
	}
	
	public void removeWebView() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// The frame is detached and the web view removed from it before destroy is called.
				linearLayout.removeView(m_webLayout);
				m_webLayout.destroyDrawingCache();
				m_webLayout.removeView(m_webView);
				m_webView.destroy();
			}
		});
	}

	public void showExitDialog() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(BattleDota.this);
				builder.setTitle("提示");
				builder.setMessage("您确定要退出游戏么？");
				// Back and outside taps cannot dismiss it, so the user must choose a button.
				builder.setCancelable(false);
				
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only confirming reaches native code; cancelling just closes the dialog.
						SdkCallbackJni.exitGameSuccessUC();
					}
				});
				
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				});
				
				builder.create().show();
			}
			
		});
		
	}
	
	public void openNewPackageURL(String url) {
	    // Stored in a field that the posted Runnable reads later on the UI thread.
	    m_url = url;
	    runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	            Uri uri = Uri.parse(m_url);
	            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	            BattleDota.this.startActivity(intent);
	        }
	    });
	}
	
	static {
		// Loads the native library when the class is first loaded, before any activity method
		// runs.
		System.loadLibrary("battledota");
	}
}

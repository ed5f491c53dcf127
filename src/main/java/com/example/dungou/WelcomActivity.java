/*
 * Splash screen that sets userPrefs' first-run flag to 1, which makes SwitchActivity show its
 * welcome instead of the guide, and runs SplashRedirect after 1000 ms.
 */
package com.example.dungou;

import android.os.Bundle;
import android.os.Handler;

import com.example.dungou.app.MyApplication;

public class WelcomActivity extends BaseActivity  {
	 Handler handler = new Handler();
	Runnable redirectTask = new SplashRedirect(this);
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		MyApplication.userPrefs.setIsFirst(1);
		setContentView(R.layout.welcome_activity); 
		handler.postDelayed(redirectTask, 1000);
	}

}

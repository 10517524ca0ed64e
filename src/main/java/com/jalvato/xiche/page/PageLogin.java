/*
 * Runs the login screen and, when a session already exists, skips straight past it. initView binds
 * the phone, password and remember inputs and hands the page itself to the login, register and
 * forgot-password click listeners. onShow checks UserApi.isLoggedIn() and opens the page named by
 * the static nextPage, then resets nextPage.
 */
package com.jalvato.xiche.page;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jalvato.net.App;
import com.jalvato.xiche.R;
import com.jalvato.xiche.account.UserApi;
import com.jalvato.xiche.lib.view.TopBar;

public class PageLogin extends App
{
	// Next page to open after login successfully.
	// PageWo_Wallet is opened on top of PageHome and PageWo.
	public static Class nextPage = PageHome.class;
	boolean loggedIn = false;
		
	// Account and password input by user
	EditText phoneEdit, passwdEdit;
	// "Remember password" or not
	CheckBox rememberCheck;
	
	private View loginButton;
	private View registerButton;
	private View forgetButton;
	
	public PageLogin()
	{
		layoutId = R.layout.page_login;
	}
	
	@Override public void onShow()
	{
		// resuming stays true only while onShow may open pages and is cleared afterwards, whether
		// or not a session exists.
		resuming = true;
		if(UserApi.isLoggedIn())
		{
			// The wallet is opened as the third of three pages so that home and Wo sit beneath it;
			// only the wallet gets the flow-in animation.
			if( nextPage == PageWo_Wallet.class )
			{
				openPage(PageHome.class, 0);
				openPage(PageWo.class, 0);
				openPage(PageWo_Wallet.class, 0,
						R.anim.flow_in_up, R.anim.keep);
			}
			else
			{
				openPage(nextPage, 0, R.anim.flow_in_up, R.anim.keep);
			}
			// Resetting makes a chosen destination apply to one login only.
			nextPage = PageHome.class;
		}
		resuming = false;
	}
	
	@Override public void initView()
	{
		TopBar topBar = (TopBar) findViewById(R.id.topBar);
		topBar.setTitle("登录");
		
		phoneEdit = (EditText) findViewById(R.id.edt_phone);
		passwdEdit = (EditText) findViewById(R.id.edt_passwd);
		rememberCheck = (CheckBox) findViewById(R.id.chk_remember_passwd);
		
		loginButton = findViewById(R.id.btn_login);
		loginButton.setOnClickListener(new LoginSubmitClickListener(this));
		
		registerButton = findViewById(R.id.btn_register);
		registerButton.setOnClickListener(new LoginRegisterClickListener(this));
		
		forgetButton = findViewById(R.id.btn_forget_passwd);
		forgetButton.setOnClickListener(new LoginForgetPasswordClickListener(this));
	}
}

/*
 * Second reset page: initView shows the top bar with back enabled and wires the submit button to
 * ChangePasswordClick, which gets this page and through it both password fields, the succeeded
 * flag and the static verifyCode.
 */
package com.jalvato.xiche.page;

import android.widget.EditText;

import com.jalvato.net.App;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.view.TopBar;

/**
 * Password reset, second step: the new password, sent with the code.
 */
public class PageChangePassword extends App
{
	/** The verification code from the first step. */
	static String verifyCode = "";

	boolean succeeded = false;
	EditText passwordInput, repeatInput;

	public PageChangePassword()
	{
		layoutId = R.layout.page_change_password;
	}

	@Override public void initView()
	{
		TopBar topBar = (TopBar) findViewById(R.id.topBar);
		topBar.setGoBackButtonAvailable(true);
		topBar.setTitle("设置新密码");
		passwordInput = (EditText) findViewById(R.id.edt_passwd);
		repeatInput = (EditText) findViewById(R.id.edt_repeat);
		findViewById(R.id.btn_submit).setOnClickListener(new ChangePasswordClick(this));
	}
}

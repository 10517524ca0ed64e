/*
 * First reset page: the get-code button and the submit button each get their own listener holding
 * this page, through which they read phoneInput, verifyInput, getVerifyButton and the counting
 * flag. startCountdown runs a ForgetPasswordCountDownTimer for 60000 ms with a tick every 1000 ms,
 * so it lasts one minute.
 */
package com.jalvato.xiche.page;

import android.widget.EditText;
import android.widget.TextView;

import com.jalvato.net.App;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.view.TopBar;

/**
 * Password reset, first step: the phone gets a code, and the code leads to the new password.
 */
public class PageForgetPassword extends App
{
	/** The phone the last code was sent to. */
	static String phone = "";

	boolean counting = false;
	EditText phoneInput, verifyInput;
	TextView getVerifyButton;

	public PageForgetPassword()
	{
		layoutId = R.layout.page_forget_password;
	}

	@Override public void initView()
	{
		TopBar topBar = (TopBar) findViewById(R.id.topBar);
		topBar.setGoBackButtonAvailable(true);
		topBar.setTitle("找回密码");
		phoneInput = (EditText) findViewById(R.id.edt_phone);
		verifyInput = (EditText) findViewById(R.id.edt_verify);
		getVerifyButton = (TextView) findViewById(R.id.btn_getVerify);
		getVerifyButton.setOnClickListener(new ForgetPasswordClickListener(this));
		findViewById(R.id.btn_submit).setOnClickListener(new ForgetPasswordSubmitListener(this));
	}

	void startCountdown()
	{
		new ForgetPasswordCountDownTimer(this, 60000, 1000).start();
	}
}

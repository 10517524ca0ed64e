/*
 * Drives the registration form. Ticking the agreement box opens a dialog whose agree and disagree
 * buttons set the box accordingly. The verification button's listener can start a 60-second
 * countdown through CodeCountDownTimer, and resetVerifyButton cancels it and restores the button
 * label. The referee field is not kept as a member; it is passed straight to the register
 * listener.
 */
package com.jalvato.xiche.page;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvato.net.App;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.view.CustomDialog;
import com.jalvato.xiche.lib.view.TopBar;

public class PageRegister extends App
{
	EditText phoneEdit, passwdEdit, repeatEdit, verifyEdit;
	TextView getVerifyButton;
	private View registerButton;
	CheckBox agreeCheck;
	
	/**
	 * counting starts false.
	 */
	boolean counting = false;
	/**
	 * codePhone starts empty.
	 */
	String codePhone = "";
	
	private CountDownTimer countDownTimer = null;

	private void startCountdown(int time)
	{
		// Seconds become milliseconds: 60 gives a 60000 ms timer ticking every 1000 ms. The
		// reference is kept so that resetVerifyButton can cancel it.
		countDownTimer = new CodeCountDownTimer(this,time*1000,1000).start();
	}
	
	final void startVerifyCountdown()
	{
		startCountdown(60);
	}
	
	final void resetVerifyButton()
	{
		// Before any countdown has started there is no timer to cancel.
		if(countDownTimer!=null)
			countDownTimer.cancel();
		// The label is restored even when no timer was running.
		getVerifyButton.setText("获取验证码");
	}
	
	public PageRegister()
	{
		layoutId = R.layout.page_register;
	}
	
	@Override public void initView()
	{
		TopBar topBar = (TopBar) findViewById(R.id.topBar);
		topBar.setGoBackButtonAvailable(true);
		topBar.setTitle("注册");
		
		phoneEdit = (EditText) findViewById(R.id.edt_phone);
		passwdEdit = (EditText) findViewById(R.id.edt_passwd);
		repeatEdit = (EditText) findViewById(R.id.edt_repeat);
		verifyEdit = (EditText) findViewById(R.id.edt_verify);
		EditText referee = (EditText) findViewById(R.id.edt_referee);
		
		// "Agree to agreement" check box
		agreeCheck = (CheckBox) findViewById(R.id.chk_agree);
		
		// Build dialog to display agreement
		CustomDialog agreementDialog = new CustomDialog(App.context);
		// The dialog is built once here and reused by every click on the checkbox.
		agreementDialog.setContentText("服务协议")
				.setTitleText("软件许可")
				.setPositiveButton("同意",
						new DismissCheckClickListener(this, agreementDialog))
				.setNegativeButton("不同意",
						new DismissUncheckClickListener(this, agreementDialog))
				.setCanceledOnTouchOutside(false);
		// Click to open agreement dialog
		agreeCheck.setOnClickListener(
				new ShowDialogClickListener(this, agreementDialog));
		
		// "Get verification" button
		getVerifyButton = (TextView) findViewById(R.id.btn_getVerify);
		getVerifyButton.setOnClickListener(new SendCodeClickListener(this));
		
		registerButton = findViewById(R.id.btn_register);
		// referee is handed over as the view itself, so its text is read when the button is
		// pressed.
		registerButton.setOnClickListener(new RegisterClickListener(this,referee));
	}
}

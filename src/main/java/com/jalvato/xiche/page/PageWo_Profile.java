/*
 * Profile page: initView fills the portrait, nickname and gender from UserApi and builds three
 * CustomDialogs once, each opened by its own button listener. AvatarSourceDialogClick handles the
 * picker's two rows, and the activity result arrives in onActivityResult, which resolves a file
 * and uploads it. The upload gets a shown progress dialog that both upload callbacks receive.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import com.jalvato.net.App;
import com.jalvato.xiche.R;
import com.jalvato.xiche.account.UserApi;
import com.jalvato.xiche.lib.view.CustomDialog;
import com.jalvato.xiche.lib.view.Portrait;
import com.jalvato.xiche.lib.view.TopBar;

/**
 * The user's profile: portrait from the camera or the gallery, nickname, gender, and the way to
 * the address list.
 */
public class PageWo_Profile extends App
{
	static File photoDir = new File(Environment.getExternalStorageDirectory(), "xiche/photo");
	/**
	 * Set outside this class; onActivityResult uploads it for a camera result and ignores that
	 * result while it is null.
	 */
	File photoFile;
	Portrait avatarView;
	TextView genderView, nicknameView;

	public PageWo_Profile()
	{
		layoutId = R.layout.page_wo_profile;
	}

	@Override public void initView()
	{
		TopBar topBar = (TopBar) findViewById(R.id.topBar);
		topBar.setGoBackButtonAvailable(true);
		topBar.setTitle("个人资料");
		avatarView = (Portrait) findViewById(R.id.portrait);
		avatarView.setPortrait(UserApi.phone);
		nicknameView = (TextView) findViewById(R.id.txt_nickname);
		nicknameView.setText(UserApi.nickname);
		genderView = (TextView) findViewById(R.id.txt_gender);
		// Any sex other than 1, including 0, shows as 女.
		genderView.setText(UserApi.sex == 1 ? "男" : "女");

		CustomDialog picker = new CustomDialog(this).setTitleText("更换头像")
				.setItems(new CharSequence[] { "拍照", "从相册选择" }, new AvatarSourceDialogClick(this));
		findViewById(R.id.btn_avatar).setOnClickListener(new OpenPickerDialogClick(this, picker));

		// Built once, so the same EditText serves every opening of the nickname dialog.
		EditText input = new EditText(this);
		CustomDialog nickname = new CustomDialog(this).setTitleText("修改昵称").addItemView(input);
		nickname.setPositiveButton("确定", new NicknameSubmitClick(this, input, nickname, (ProgressBar) findViewById(R.id.progressBar1)))
				.setNegativeButton("取消", new DismissDialogClick(this, nickname));
		findViewById(R.id.btn_nickname).setOnClickListener(new OpenNicknameDialogClick(this, nickname));

		// The item's index is what is sent as sex, and 1 reads as 男.
		CustomDialog gender = new CustomDialog(this).setTitleText("性别")
				.setItems(new CharSequence[] { "女", "男" }, new GenderDialogClick(this, (ProgressBar) findViewById(R.id.progressBar2)));
		findViewById(R.id.btn_gender).setOnClickListener(new OpenGenderDialogClick(this, gender));

		findViewById(R.id.btn_address).setOnClickListener(new OpenAddressClick(this));
	}

	/** The picture taken (3023) or picked (3021, 3022) is uploaded as the new portrait. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results upload nothing.
		if (resultCode != RESULT_OK)
			return;
		File file = photoFile;
		if (requestCode == 3021 || requestCode == 3022)
		{
			if (data == null || data.getData() == null)
				return;
			// The picked content is copied into one fixed cache file, overwritten each time, so
			// the upload always works on a File rather than a content URI.
			file = new File(getCacheDir(), "portrait.jpg");
			try
			{
				InputStream in = getContentResolver().openInputStream(data.getData());
				FileOutputStream out = new FileOutputStream(file);
				byte[] buf = new byte[8192];
				// Copies in 8 KB chunks until read reports no more bytes.
				for (int n; (n = in.read(buf)) > 0; )
					out.write(buf, 0, n);
				in.close();
				out.close();
			}
			catch (Exception ex)
			{
				showToast("头像上传失败");
				return;
			}
		}
		else if (requestCode != 3023 || file == null)
		{
			// Any other request code, or a camera result while photoFile is null, is ignored.
			return;
		}
		// Shown before the upload starts, and handed to both outcome callbacks.
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage("正在上传...");
		dialog.show();
		UserApi.changePortrait(file, new AvatarUploadSuccessCallback(this, dialog), new AvatarUploadFailCallback(this, dialog));
	}
}

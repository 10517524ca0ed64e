/*
 * Handles the avatar source dialog. Item 0 starts a camera capture that writes to a new
 * timestamped file in the page's photo directory. Item 1 starts an image content picker. Both
 * paths dismiss the dialog first and start an activity for result, and the request codes 3023,
 * 3021 and 3022 tell the results apart. Any exception while launching is logged and shown as a
 * toast.
 */
package com.jalvato.xiche.page;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.jalvato.net.ImageLoader;
import com.jalvato.net.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class AvatarSourceDialogClick implements DialogInterface.OnClickListener {

	final PageWo_Profile page;

	AvatarSourceDialogClick(PageWo_Profile page) {
		this.page = page;
	}

	@Override
	public void onClick(DialogInterface dialog, final int which) {
		dialog.dismiss();

		switch (which) {
			case 0://相机
				try {
					// Without mounted external storage the photo cannot be written, so a message
					// is shown and nothing is created or launched.
					if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						ImageLoader.showMessage("无法读写SD卡");
						return;
					}
					PageWo_Profile.photoDir.mkdirs();
					Date date = new Date();
					// The quoted 'IMG' is literal text, so names come out as IMG_ followed by the
					// date, an underscore and the time.
					SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
					page.photoFile = new File(PageWo_Profile.photoDir, dateFormat.format(date) + ".jpg");
					Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
					cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(page.photoFile));

					// resolveActivity is null when no app can capture; then nothing starts and no
					// message is shown.
					if (cameraIntent.resolveActivity(page.getPackageManager()) != null) {
						page.startActivityForResult(cameraIntent, 3023);
					}
				} catch (Exception e) {
					Logger.d(e.toString());
					page.showToast("打开相机失败");
				}
				break;
			case 1://相册
				try {
					Intent pictureIntent = new Intent(Intent.ACTION_GET_CONTENT);
					pictureIntent.addCategory(Intent.CATEGORY_OPENABLE);
					pictureIntent.setType("image/*");

					// Below KitKat the request code is 3021, otherwise 3022, so the result
					// handling can tell which platform path produced the content.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
						page.startActivityForResult(pictureIntent, 3021);
					} else {
						page.startActivityForResult(pictureIntent, 3022);
					}
				} catch (Exception e) {
					Logger.d(e.toString());
					page.showToast("打开相册失败");
				}
				break;
		}
	}
}

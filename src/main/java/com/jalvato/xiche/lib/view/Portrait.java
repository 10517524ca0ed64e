/*
 * An image view that starts with the default portrait; setPortrait loads the stored picture only
 * when the given phone equals UserApi.phone and UserApi.portrait is non-empty, and any other
 * phone, including null, gets the default back.
 */
package com.jalvato.xiche.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalvato.net.ImageLoader;
import com.jalvato.xiche.R;
import com.jalvato.xiche.account.UserApi;

/**
 * A user's picture: the one the backend published for the signed-in user, else the default.
 */
public class Portrait extends ImageView {
	public Portrait(Context context, AttributeSet attrs) {
		super(context, attrs);
		setImageResource(R.drawable.portrait);
	}

	public void setPortrait(String phone) {
		if (phone != null && phone.equals(UserApi.phone) && UserApi.portrait != null && !UserApi.portrait.equals(""))
			ImageLoader.load(this, UserApi.portrait);
		else
			setImageResource(R.drawable.portrait);
	}
}

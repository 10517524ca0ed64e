/*
 * Popup that shows the latest shared snapshot image, with a close button over its top-right
 * corner. The constructor sizes the window, builds a FrameLayout holding the image and the button,
 * then requests the snapshot URL from Share. ImageLoadCallback loads the image, MainThreadCallback
 * posts to the main thread, and ResizeRunnable refits the window to the image's aspect ratio.
 * Clicking the container or the close button dismisses the popup.
 */
package com.jalvato.xiche.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.jalvato.net.Logger;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.api.Share;

import java.lang.reflect.Field;

public class ImagePopup extends PopupWindow {

	private Context context;
	private DisplayMetrics metrics;
	ImageView image;
	FrameLayout container;
	private ImageView closeButton;
	
	public ImagePopup(Context context){
		super(context);
		this.context = context;
		// 图片容器，包含图片和右上角的关闭按钮
		metrics = context.getResources().getDisplayMetrics();
		int width = metrics.widthPixels;
		// Height leaves out the status bar. For example, a 1920 px screen with a 72 px bar gives
		// 1848, so the initial window is 1570 px tall.
		int height = metrics.heightPixels - getStatusBarHeight(context);
		// 初始窗口大小为85%
		setWidth((int) (width * 0.85));
		setHeight((int) (height * 0.85));
		setFocusable(true);
		setAnimationStyle(R.style.anim_bottombar);
		container = new FrameLayout(context);
		setContentView(container);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// 计算实际的边距
		final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics);
		// 图片容器内的 ImageView 对象
		image = new ImageView(context);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		// Margins are 17 dp on each side. ResizeRunnable reads topMargin back when fitting the
		// window, so changing this changes its math.
		params.setMargins(17 * padding, 17 * padding, 17 * padding, 17 * padding);
		container.addView(image, params);
		// 关闭（取消）按钮
		closeButton = new ImageView(context);
		closeButton.setImageDrawable(context.getResources().getDrawable(R.drawable.g2));
		closeButton.setPadding(padding * 10, padding * 10, padding * 10, padding * 10);
		// The close button is 50 dp square with 10 dp padding. It is added after the image, so the
		// FrameLayout draws it on top at the top-right.
		params = new FrameLayout.LayoutParams(50 * padding, 50 * padding, Gravity.TOP | Gravity.RIGHT);
		container.addView(closeButton, params);
		
		// 点击弹窗范围内的任何位置时，关闭弹窗
		View.OnClickListener listener = new PopupDismissListener(this);
		container.setOnClickListener(listener);
		closeButton.setOnClickListener(listener);
		
		// 获取图片地址，加载后按图片比例调整窗口大小
		final int availHeight = height;
		final int screenWidth = width;
		// These are the full available sizes, not the 85% window, because ResizeRunnable applies
		// its own 85% factor.
		Share.getLatestSnapshot(new ImageLoadCallback(this, availHeight, screenWidth));
	}
	
	// 获取状态栏的高度
	static public int getStatusBarHeight(Context context){
		Class<?> c = null;
		Object obj = null;
		Field field = null;
		int statusBarHeight = 0;
		
		try {
			// The status bar dimension id is read by reflection. Any exception leaves the height
			// at 0, so the window then uses the full screen height.
			c = Class.forName("com.android.internal.R$dimen");
			obj = c.newInstance();
			field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Logger.debug(String.valueOf(statusBarHeight));
		
		return statusBarHeight;
	}
	
	// 添加点击弹窗内容的点击事件监听
	public void setClickListener(View.OnClickListener listener){
		// Only the image gets this listener. Clicks elsewhere in the container still reach the
		// dismiss listener.
		image.setOnClickListener(listener);
	}
	
}

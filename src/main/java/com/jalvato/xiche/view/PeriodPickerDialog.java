/*
 * Dialog for choosing a booking slot on a date. The slot is either a day period with whole start
 * and end hours, or a night period from 22:00 to 06:00 the next day. The listener classes in this
 * package edit startTime, endTime and mode directly, then call refresh. refresh clamps the hours
 * against the clock, enables or disables each arrow by attaching or removing its listener, and
 * redraws the labels. Callers read the result through getStartTime and getEndTime and install the
 * confirm and cancel handlers.
 */
package com.jalvato.xiche.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalvato.net.App;
import com.jalvato.xiche.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PeriodPickerDialog extends Dialog {
	
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	
	/**
	 * Loaded once from the application context and shared by every dialog instance. refresh swaps
	 * them between the day and night buttons.
	 */
	private static Drawable chosenBackground = App.context.getResources().getDrawable(R.drawable.bg_dialog_chosen);
	private static Drawable disabledBackground = App.context.getResources().getDrawable(R.drawable.bg_dialog_disable);
	
	protected DisplayMetrics metrics = App.context.getResources().getDisplayMetrics();
	
	/**
	 * Both calendars are created in the constructor and edited in place by the listener classes.
	 * refresh and the listeners compare them only by HOUR_OF_DAY, not by date.
	 */
	Calendar startTime = null;
	Calendar endTime = null;
	// 预约时段。1表示白班，2表示晚班
	int mode = 1;
	
	private View cancelButton;
	private View confirmButton;
	
	private View dayButton;
	private View nightButton;
	
	private View lastDayButton;
	private View nextDayButton;
	
	private TextView dateText;
	private TextView startText;
	private View startReduceButton;
	private View startAddButton;
	private TextView endText;
	private View endReduceButton;
	private View endAddButton;
	
	/**
	 * Kept as fields so refresh can detach a button with null and later reattach the same
	 * instance.
	 */
	private View.OnClickListener nightListener = new NightSelectListener(this);
	private View.OnClickListener dayListener = new DaySelectListener(this);
	
	private View.OnClickListener endDecreaseListener = new EndHourDecreaseListener(this);
	private View.OnClickListener endIncreaseListener = new EndHourIncreaseListener(this);
	private View.OnClickListener startDecreaseListener = new StartHourDecreaseListener(this);
	private View.OnClickListener startIncreaseListener = new StartHourIncreaseListener(this);
	
	private View.OnClickListener lastDayListener = new LastDayListener(this);
	private View.OnClickListener nextDayListener = new NextDayListener(this);
	
	public PeriodPickerDialog(Context context){
		this(context, R.style.CustomDialogStyle);
	}
	
	public PeriodPickerDialog(Context context, int theme){
		super(context, theme);
		
		// The layout must be set before the findViewById calls below.
		super.setContentView(R.layout.view_period_picker);
		
		Window dialogWindow = getWindow();
		
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Dialog width is 85% of the screen, e.g. 1080 px wide gives 918 px.
		lp.width = (int) (metrics.widthPixels * 0.85);
		dialogWindow.setAttributes(lp);
		
		dayButton = findViewById(R.id.btn_time_day);
		dayButton.setOnClickListener(dayListener);
		
		nightButton = findViewById(R.id.btn_time_night);
		nightButton.setOnClickListener(nightListener);
		
		lastDayButton = findViewById(R.id.btn_last);
		lastDayButton.setOnClickListener(lastDayListener);
		
		nextDayButton = findViewById(R.id.btn_next);
		nextDayButton.setOnClickListener(nextDayListener);
		
		dateText = (TextView) findViewById(R.id.txt_date);
		startText = (TextView) findViewById(R.id.txt_start);
		startAddButton = findViewById(R.id.btn_addStart);
		startReduceButton = findViewById(R.id.btn_reduceStart);
		endText = (TextView) findViewById(R.id.txt_end);
		endAddButton = findViewById(R.id.btn_addEnd);
		endReduceButton = findViewById(R.id.btn_reduceEnd);
		
		confirmButton = findViewById(R.id.positiveButton);
		cancelButton = findViewById(R.id.negativeButton);
		
		// startTime is always null at this point, so the initial slot is computed from the current
		// time truncated to the hour.
		if(startTime == null){
			startTime = Calendar.getInstance();
			startTime.set(Calendar.MINUTE, 0);
			startTime.set(Calendar.SECOND, 0);
			startTime.set(Calendar.MILLISECOND, 0);
			
			// Between 06:00 and 21:59 the first slot starts at the next hour. For example, at
			// 14:35 start becomes 15:00 and end 16:00.
			if(startTime.get(Calendar.HOUR_OF_DAY) < 22 && startTime.get(Calendar.HOUR_OF_DAY) >= 6){
				if(startTime.get(Calendar.HOUR_OF_DAY) == 21){
					// 夜班
					startTime.set(Calendar.HOUR_OF_DAY, 22);
					// End keeps startTime's date: refresh sees hour 21 and sets night mode, whose
					// getEndTime gives 06:00 the next day.
					endTime = (Calendar) startTime.clone();
					endTime.set(Calendar.HOUR_OF_DAY, 6);
				} else {
					startTime.add(Calendar.HOUR_OF_DAY, 1);
					endTime = (Calendar) startTime.clone();
					endTime.add(Calendar.HOUR_OF_DAY, 1);
				}
			} else {
				// From 22:00 the slot moves to tomorrow at 06:00–07:00. Before 06:00 it stays
				// today, e.g. at 03:10 the slot is 06:00–07:00 the same day.
				if(startTime.get(Calendar.HOUR_OF_DAY) >= 22){
					startTime.add(Calendar.DAY_OF_MONTH, 1);
				}
				startTime.set(Calendar.HOUR_OF_DAY, 6);
				endTime = (Calendar) startTime.clone();
				endTime.add(Calendar.HOUR_OF_DAY, 1);
			}
		}
	}
	
	/**
	 * Compares year and day-of-year with a fresh current time, so any hour on today's date counts.
	 */
	private boolean isToday(Calendar c){
		Calendar c2 = Calendar.getInstance();
		return c.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
	}
	
	/**
	 * Adding a day through Calendar rolls over month and year ends, e.g. 31 December compares
	 * against 1 January.
	 */
	private boolean isTomorrow(Calendar c){
		Calendar c2 = Calendar.getInstance();
		c2.add(Calendar.DAY_OF_MONTH, 1);
		return c.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
	}
	
	/**
	 * Re-derives every button state from startTime, endTime, mode and the current clock, changing
	 * the hours where they break the limits. It must run after each change to those fields,
	 * because a disabled button is represented only by a null listener.
	 */
	final void refresh(){
		Calendar now = Calendar.getInstance();
		if(isToday(startTime)){
			// Today is the earliest date, so the back arrow is detached.
			lastDayButton.setOnClickListener(null);
			if(now.get(Calendar.HOUR_OF_DAY) == 21){
				// 如果是今天的晚上9点，只能预约夜班
				mode = 2;
				
				// The mode buttons and all four hour arrows are detached, so only the next-day
				// arrow can still change the selection.
				dayButton.setBackground(disabledBackground);
				dayButton.setOnClickListener(null);
				nightButton.setBackground(chosenBackground);
				nightButton.setOnClickListener(null);
				
				startAddButton.setOnClickListener(null);
				startReduceButton.setOnClickListener(null);
				endAddButton.setOnClickListener(null);
				endReduceButton.setOnClickListener(null);
			} else {
				// Reattaching here undoes the lock left by an earlier refresh at 21:00.
				dayButton.setOnClickListener(dayListener);
				nightButton.setOnClickListener(nightListener);
				
				// A mode other than 1 or 2 leaves both backgrounds unchanged.
				switch(mode){
				case 1:
					dayButton.setBackground(chosenBackground);
					nightButton.setBackground(null);
					break;
				case 2:
					dayButton.setBackground(null);
					nightButton.setBackground(chosenBackground);
					break;
				}
				
				// 今天
				// 开始时间不能比下一个小时还早
				if(startTime.get(Calendar.HOUR_OF_DAY) <= now.get(Calendar.HOUR_OF_DAY)){
					// For example, at 14:20 a start hour of 13 or 14 becomes 15.
					startTime.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY) + 1);
				}
				// The lower bound is the later of the next hour and 06. At 03:00 it is 6 and at
				// 14:00 it is 15; reaching it detaches the minus arrow.
				if(startTime.get(Calendar.HOUR_OF_DAY) == Math.max(now.get(Calendar.HOUR_OF_DAY) + 1, 6)){
					startReduceButton.setOnClickListener(null);
				} else {
					startReduceButton.setOnClickListener(startDecreaseListener);
				}
				
				// 21 is the last start hour, leaving room for an end at 22.
				if(startTime.get(Calendar.HOUR_OF_DAY) == 21){
					startAddButton.setOnClickListener(null);
				} else {
					startAddButton.setOnClickListener(startIncreaseListener);
				}
				
				// End is kept at least one hour after start, e.g. start 15 with end 15 becomes end
				// 16.
				if(endTime.get(Calendar.HOUR_OF_DAY) <= startTime.get(Calendar.HOUR_OF_DAY)){
					endTime.set(Calendar.HOUR_OF_DAY, startTime.get(Calendar.HOUR_OF_DAY) + 1);
				}
				
				// End's lower bound is start's bound plus one, e.g. at 14:00 the minus arrow
				// detaches at end 16.
				if(endTime.get(Calendar.HOUR_OF_DAY) == Math.max(now.get(Calendar.HOUR_OF_DAY) + 2, 7)){
					endReduceButton.setOnClickListener(null);
				} else {
					endReduceButton.setOnClickListener(endDecreaseListener);
				}
				
				// 22 is the latest end hour.
				if(endTime.get(Calendar.HOUR_OF_DAY) == 22){
					endAddButton.setOnClickListener(null);
				} else {
					endAddButton.setOnClickListener(endIncreaseListener);
				}
			}
		} else {
			// 这里不考虑大于2天后的日期
			// 第二天
			if(isTomorrow(startTime) && now.get(Calendar.HOUR_OF_DAY) >= 22){
				// After 22:00 no slot is left today, so tomorrow becomes the earliest date and its
				// back arrow is detached.
				lastDayButton.setOnClickListener(null);
			} else {
				lastDayButton.setOnClickListener(lastDayListener);
			}
			
			dayButton.setOnClickListener(dayListener);
			nightButton.setOnClickListener(nightListener);
			
			switch(mode){
			case 1:
				dayButton.setBackground(chosenBackground);
				nightButton.setBackground(null);
				break;
			case 2:
				dayButton.setBackground(null);
				nightButton.setBackground(chosenBackground);
				break;
			}
			
			// On later days the hour limits ignore the clock: start runs 06 to 21 and end runs 07
			// to 22.
			if(startTime.get(Calendar.HOUR_OF_DAY) == 6){
				startReduceButton.setOnClickListener(null);
			} else {
				startReduceButton.setOnClickListener(startDecreaseListener);
			}
			
			if(startTime.get(Calendar.HOUR_OF_DAY) == 21){
				startAddButton.setOnClickListener(null);
			} else {
				startAddButton.setOnClickListener(startIncreaseListener);
			}
			
			if(endTime.get(Calendar.HOUR_OF_DAY) <= startTime.get(Calendar.HOUR_OF_DAY)){
				endTime.set(Calendar.HOUR_OF_DAY, startTime.get(Calendar.HOUR_OF_DAY) + 1);
			}
			if(endTime.get(Calendar.HOUR_OF_DAY) == 7){
				endReduceButton.setOnClickListener(null);
			} else {
				endReduceButton.setOnClickListener(endDecreaseListener);
			}
			
			if(endTime.get(Calendar.HOUR_OF_DAY) == 22){
				endAddButton.setOnClickListener(null);
			} else {
				endAddButton.setOnClickListener(endIncreaseListener);
			}
		}
		
		dateText.setText(dateFormat.format(startTime.getTime()));
		// Hours are zero-padded to two digits, e.g. 6 renders as 06.
		startText.setText(String.format("%02d", startTime.get(Calendar.HOUR_OF_DAY)));
		endText.setText(String.format("%02d", endTime.get(Calendar.HOUR_OF_DAY)));
	}
	
	/**
	 * Day mode returns startTime as it is. Night mode returns a copy at 22:00 on the same date and
	 * leaves startTime's day hours untouched.
	 */
	public Date getStartTime(){
		if(mode == 1){
			return startTime.getTime();
		} else {
			Calendar c = (Calendar) startTime.clone();
			c.set(Calendar.HOUR_OF_DAY, 22);
			return c.getTime();
		}
	}
	
	public void setConfirmListener(View.OnClickListener listener){
		confirmButton.setOnClickListener(listener);
	}
	
	/**
	 * Night mode ends at 06:00 the day after endTime's date, e.g. an endTime on the 5th gives the
	 * 6th at 06:00. Cloning keeps endTime unchanged.
	 */
	public Date getEndTime() {
		if(mode == 1){
			return endTime.getTime();
		} else {
			Calendar c = (Calendar) endTime.clone();
			c.add(Calendar.DAY_OF_MONTH, 1);
			c.set(Calendar.HOUR_OF_DAY, 6);
			return c.getTime();
		}
	}
	
	public void setCancelListener(View.OnClickListener listener){
		cancelButton.setOnClickListener(listener);
	}

	@Override
	public void show() {
		// refresh runs first so the clamped hours and button states match the clock at showing
		// time, not at construction.
		refresh();
		
		super.show();
	}
}

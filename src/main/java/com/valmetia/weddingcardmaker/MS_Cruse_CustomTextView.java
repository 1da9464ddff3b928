/*
 * A TextView the user can drag with a finger and whose text can be edited in a bottom popup. Every
 * touch goes to onTouch, which hands it to gestureDetector when one is set and otherwise moves the
 * view with drag, keeping the finger offset captured on ACTION_DOWN. The popup editor and its
 * EditText are held in static fields, so all instances share the most recently built popup.
 * MoveListener adds each move delta into mFocusX and mFocusY.
 */
package com.valmetia.weddingcardmaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

public class MS_Cruse_CustomTextView extends TextView implements View.OnTouchListener {
	private GestureDetector gestureDetector;
	private float mFocusX = 0;
	private float mFocusY = 0;
	float dX, dY;
	Context mContext;
	ImageView btnDone;
	public static PopupWindow popupEditText;
	public static EditText edText;
	InputMethodManager imm;
	boolean isMoving;

	public MS_Cruse_CustomTextView(Context context) {
		super(context);
		mContext = context;
		// The context must be an Activity for this cast; only this constructor starts the focus
		// point at the screen center.
		Display display = ((Activity) mContext).getWindowManager()
				.getDefaultDisplay();
		mFocusX = (float) display.getWidth() / 2;
		mFocusY = (float) display.getHeight() / 2;
		this.setOnTouchListener(this);
	}

	public MS_Cruse_CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		this.setOnTouchListener(this);
	}

	public MS_Cruse_CustomTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		this.setOnTouchListener(this);
	}

	public boolean onTouch(View edtextView, MotionEvent event) {
		// Returning true consumes every touch, so ordinary click handling on this view does not
		// run.
		boolean retVal = gestureDetector != null && gestureDetector.onTouchEvent(event);
		if (!retVal)
			drag(event, edtextView);
		return true;
	}

	public void setTextFont(String fontPath) {
		// fontPath is relative to the assets folder; createFromAsset throws if the file is
		// missing.
		Typeface tf = Typeface.createFromAsset(mContext.getAssets(), fontPath);
		setTypeface(tf, Typeface.NORMAL);
	}

	private void ShowActionPopup() {
		LayoutInflater lp = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View viewAddtext = lp.inflate(R.layout.ms_popup_addtext, null);
		btnDone = (ImageView) viewAddtext.findViewById(R.id.btndone);
		edText = (EditText) viewAddtext.findViewById(R.id.ed_text);
		edText.setText(this.getText());
		edText.setSelection(edText.getText().length());
		// The popup is full width and 125 pixels tall; the true argument makes it focusable so the
		// EditText can get keyboard input.
		popupEditText = new PopupWindow(viewAddtext, ViewGroup.LayoutParams.MATCH_PARENT,
				125, true);
		popupEditText
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// A non-null background lets setOutsideTouchable dismiss the popup on taps outside it.
		popupEditText.setBackgroundDrawable(new BitmapDrawable());
		popupEditText.setContentView(viewAddtext);
		popupEditText.setOutsideTouchable(true);
		popupEditText.setFocusable(true);
		popupEditText.showAtLocation(this, Gravity.BOTTOM, 0, 0);
		try {
			edText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				public void onFocusChange(View v, boolean hasFocus) {
					// Gaining focus forces the soft keyboard up; losing focus hides it for that
					// window.
					if (hasFocus) {
						InputMethodManager inputMgr = (InputMethodManager) mContext
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED,
								0);
						inputMgr.showSoftInput(v,
								InputMethodManager.SHOW_IMPLICIT);
					} else {
						InputMethodManager inputMgr = (InputMethodManager) mContext
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
					}
				};
			});
		} catch (Exception e) {

		}
		edText.requestFocus();
		btnDone.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				String strText = edText.getText().toString();
				// Empty input leaves the current text unchanged; any other text replaces it.
				if (!strText.equals("")) {
					MS_Cruse_CustomTextView.this.setText(strText);
				}
				edText.clearFocus();
				imm = (InputMethodManager) mContext
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edText.getWindowToken(), 0);
				popupEditText.dismiss();
			}

		});
		if (!popupEditText.isShowing()) {
			imm = (InputMethodManager) mContext
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(edText.getWindowToken(), 0);
		}
	}

	@SuppressLint("NewApi")
	public void drag(MotionEvent event, View v) {
		// The cast needs the parent to be a FrameLayout; any other parent throws
		// ClassCastException.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			isMoving = false;
			// Stores the gap between the view and the finger: a view at x 100 touched at raw x 250
			// gives dX -150, so moving the finger to 300 places the view at 150.
			dX = v.getX() - event.getRawX();
			dY = v.getY() - event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			isMoving = true;
			// A zero duration moves the view at once, so it stays under the finger.
			v.animate().x(event.getRawX() + dX).y(event.getRawY() + dY)
					.setDuration(0).start();
			break;
		case MotionEvent.ACTION_UP:
			isMoving = false;
			break;
		default:
			break;
		}
	}

	

	private class MoveListener extends
			MS_Cruse_MoveGesture.SimpleOnMoveGestureListener {

		@Override
		public boolean onMove(MS_Cruse_MoveGesture detector) {

			// The deltas add up, so the focus point follows the total movement since creation.
			PointF d = detector.getFocusDelta();

			mFocusX += d.x;
			mFocusY += d.y;

			return true;
		}
	}
}

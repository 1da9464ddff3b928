/*
 * Shows text that the user can drag around its parent with one finger and edit with a tap. Every
 * touch goes through onTouch, which passes the event to a gesture detector. A completed tap opens
 * an edit popup at the bottom of the window, and the other events move the view through drag. The
 * popup's EditText starts with the view's current text, and its done button writes non-empty input
 * back with setText. The popup and its EditText are held in static fields, so every instance
 * shares them and each tap replaces them.
 */
package com.valmetia.weddingcardmaker;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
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

public class MS_CustomTextView extends TextView implements View.OnTouchListener
{
	Context mContext;
	InputMethodManager imm;
	public static EditText edText;
	public static PopupWindow popupEditText;
	private PopupWindow pwindo;
	private float mFocusX = 0.f;
	private float mFocusY = 0.f;	
	ImageView btnDone;
	/**
	 * Every ACTION_MOVE sets this, and ACTION_DOWN clears it. A tap whose finger moved even a
	 * little while staying within tap range still counts as a drag, so the popup stays closed.
	 */
	boolean isMoving;
	/**
	 * dX and dY hold the offset from the touch's raw screen point to the view's position, taken at
	 * ACTION_DOWN, so the view keeps the same offset under the finger while it moves.
	 */
	float dY; 
	float dX;
	private GestureDetector gestureDetector;	
	public MS_CustomTextView(Context context)
	{
		super(context);
		mContext = context;
		// Because of this cast, the context must be an Activity. The focus point starts at the
		// centre of the default display, so 1080 by 1920 gives 540, 960.
		Display display = ((Activity) mContext).getWindowManager()
				.getDefaultDisplay();
		mFocusX = display.getWidth() / 2.0f;
		mFocusY = display.getHeight() / 2.0f;
	}

	public MS_CustomTextView(Context context, AttributeSet attr)
	{
		super(context, attr);
		mContext = context;
	}

	public MS_CustomTextView(Context context, AttributeSet attr, int style)
	{
		super(context, attr, style);
		// Only this constructor builds the gesture detector and registers the view as its own
		// touch listener.
		mContext = context;
		// reports only a completed single tap, so every other event is taken as dragging
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				return true;
			}
		});
		this.setOnTouchListener(this);
	}

	@TargetApi(21)
	public MS_CustomTextView(Context context, AttributeSet attr, int defStyleAttr, int defStyleRes)
	{
		super(context, attr, defStyleAttr, defStyleRes);
		mContext = context;
	}

	@Override
	public boolean onTouch(View edtextView, MotionEvent event) 
	{
		
		// The detector reports only a finished tap, so ACTION_DOWN and ACTION_MOVE go to drag, and
		// only the ACTION_UP of a tap reaches the popup branch.
		if(gestureDetector.onTouchEvent(event)) {
			// a recognised gesture opens the edit popup unless the view is being dragged
			if(!isMoving)
				ShowActionPopup();
        } else {
			      // otherwise the touch drags the view
			      drag(event, edtextView);
			      
        }
		// Returning true claims every event, so the TextView's own touch handling does not run.
		return true;
	}
	
	private void ShowActionPopup() {
		// Initialize a new instance of LayoutInflater service
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflate the custom layout/view
			View viewAddtext = inflater.inflate(R.layout.ms_popup_addtext, null);
			btnDone = (ImageView) viewAddtext.findViewById(R.id.btndone);
			edText = (EditText) viewAddtext.findViewById(R.id.ed_text);
			// Seeds the editor with the view's current text and puts the caret after its last
			// character.
			edText.setText(getText());
			edText.setSelection(edText.getText().length());
			// The popup is full width, 125 pixels tall and focusable so the EditText can take
			// keyboard input; the resize mode lets its window shrink above the keyboard.
			popupEditText = new PopupWindow(viewAddtext, ViewGroup.LayoutParams.MATCH_PARENT, 125,true);
			popupEditText.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			// A background drawable is set so that touches outside the popup can dismiss it.
			popupEditText.setBackgroundDrawable(new  BitmapDrawable());
			popupEditText.setContentView(viewAddtext);
			popupEditText.setOutsideTouchable(true);
			popupEditText.setFocusable(true);
			popupEditText.showAtLocation(this, Gravity.BOTTOM, 0, 0);
			  try {
		            // Gaining focus forces the keyboard up for the editor, and losing focus hides
		            // it again from that view's window.
		            edText.setOnFocusChangeListener(new OnFocusChangeListener() {
		                @Override
		                public void onFocusChange(View v, boolean hasFocus) {
		                    if (hasFocus) {
		                        InputMethodManager inputMgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		                        inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		                        inputMgr.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
		                    }
		                    else {
		                        InputMethodManager inputMgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		                        inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
		                    }
		                }
		            });
		        }
		        catch (Exception e) {

		        }
			// Focus is requested after the listener is attached, so the listener fires and the
			// keyboard appears as the popup opens.
			edText.requestFocus();
			btnDone.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					String text = edText.getText().toString();
					// an empty entry keeps the current text
					if (!text.equals(""))
                        setText(text);
                    // Clearing focus runs the listener's hide path, and the explicit hide below
                    // also closes the keyboard before the popup is dismissed.
                    edText.clearFocus();
                    imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(edText.getWindowToken(), 0);
					popupEditText.dismiss();
					
				}
			});
			
			// The keyboard is hidden when the popup did not come up after showAtLocation.
			if(popupEditText.isShowing()==false)
			{
				imm =(InputMethodManager)  mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edText.getWindowToken(), 0);
			} 
			
	}	

	@SuppressLint("NewApi")
	public void drag(MotionEvent event, View v) {
		// The view's layout parameters are cast to FrameLayout.LayoutParams, so the view must sit
		// in a FrameLayout.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
            	isMoving=false;
                dX = v.getX() - event.getRawX();
                dY = v.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            	isMoving=false;
                break;
            case MotionEvent.ACTION_MOVE:
            	isMoving=true;
                // x and y are absolute positions, and duration zero places the view at once. For
                // example, view x 100 and raw x 250 at down give dX -150, and a raw x of 300 then
                // moves the view to 150.
                v.animate()
                .x(event.getRawX() + dX)
                .y(event.getRawY() + dY)
                .setDuration(0)
                .start();
                break;
            default:
                break;
        }
    }	
	
	/**
	 * Adds each focus delta from the move detector to mFocusX and mFocusY, so the pair follows the
	 * focus point from its starting value.
	 */
	private class MoveListener extends
	MS_Cruse_MoveGesture.SimpleOnMoveGestureListener {
		@Override
		public boolean onMove(MS_Cruse_MoveGesture detector) {
			PointF d = detector.getFocusDelta();
			mFocusX += d.x;
			mFocusY += d.y;

			return true;
		}
	}
}

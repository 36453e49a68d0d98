/*
 * A bottom popup that shows up to three linked option wheels with submit and cancel buttons. The
 * caller feeds data, labels and the first selection through setPicker, setLabels and
 * setSelectOptions, and each is passed straight on to WheelOptions. When submit is tapped, the
 * current wheel indexes are read from WheelOptions and passed to the listener, if one is set.
 * Either button then dismisses the popup.
 */
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.bigkoo.pickerview.lib.ScreenInfo;
import com.bigkoo.pickerview.lib.WheelOptions;

import java.util.ArrayList;

/**
 * 可动态改变数据的通用选择器（PopupWindow）.
 */
public class OptionsPopupWindow extends PopupWindow implements
		View.OnClickListener {

	// Picker
	WheelOptions wheelOptions;
	// 确定按钮
	private View btnSubmit;
	// 取消按钮
	private View btnCancel;
	private OnOptionsSelectListener optionsSelectListener;
	private View rootView;

	public OptionsPopupWindow(Context context) {
		super(context);

		//配置PopupWindow
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// A background drawable is set so that the outside-touch setting on the next line can
		// dismiss the window on older Android releases.
		this.setBackgroundDrawable(new BitmapDrawable());
		//设置可以点击外部消失
		this.setOutsideTouchable(true);
		//设置窗口动画
		this.setAnimationStyle(R.style.timepopwindow_anim_style);

		//取得窗口视图
		rootView = LayoutInflater.from(context).inflate(R.layout.pw_options, null);

		//确定取消按钮
		btnSubmit = rootView.findViewById(R.id.btnSubmit);
		// onClick tells the two buttons apart by these string tags, not by view id.
		btnSubmit.setTag("submit");
		btnCancel = rootView.findViewById(R.id.btnCancel);
		btnCancel.setTag("cancel");
		btnSubmit.setOnClickListener(this);
		btnCancel.setOnClickListener(this);

		// ----滚动选择器
		View optionspickerView = rootView.findViewById(R.id.optionspicker);

		// The context must be an Activity, or this cast throws; the screen height is handed to the
		// wheels for sizing.
		ScreenInfo screenInfo = new ScreenInfo((Activity)context);
		wheelOptions = new WheelOptions(optionspickerView);
		wheelOptions.screenHeight = screenInfo.getHeight();

		this.setContentView(rootView);
	}

	/**
	 * 设置初始化的值(下标)
	 */
	public void setSelectOptions(int option1,int option2){
		// Only the first two wheels can be preset; the third always starts at index 0.
		wheelOptions.setCurrentItems(option1, option2, 0);
	}

	/**
	 * 设置监听
     */
    public void setOnOptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
		this.optionsSelectListener = optionsSelectListener;
	}

	/**
	 * 设置选项的单位
     */
	public void setLabels(String label1,String label2,String label3){
		wheelOptions.setLabels(label1, label2,label3);
	}

	/**
	 * 设置要显示的数据
     */
	public void setPicker(ArrayList<String> op1Items,ArrayList<ArrayList<String>> op2Items,ArrayList<ArrayList<ArrayList<String>>> op3Items,boolean linkage){
		wheelOptions.setPicker(op1Items,op2Items,op3Items,linkage);

	}

	@Override
	public void onClick(View v) {
		String tag = (String) v.getTag();
		// Only the two buttons are registered here, so any tag other than cancel is treated as
		// submit.
		if (tag.equals("cancel")) {
			dismiss();
			return;
		} else {
			// With no listener set, submit still dismisses but the selection is dropped.
			if(optionsSelectListener!=null){
				int[] optionsCurrentItems =wheelOptions.getCurrentItems();
				optionsSelectListener.onOptionsSelect(optionsCurrentItems[0],optionsCurrentItems[1], optionsCurrentItems[2]);
			}
			dismiss();
			return;
		}
	}
}

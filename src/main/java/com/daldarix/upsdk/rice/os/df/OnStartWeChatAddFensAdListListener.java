/*
 * Callback for an attempt to open the chat app for a task: onStartSuccess on success, or
 * onStartFailed with one of the ERR_CODE values. The failure codes are distinct powers of two, and
 * 0 is kept for success.
 */
package com.daldarix.upsdk.rice.os.df;

public interface OnStartWeChatAddFensAdListListener {

	/**
	 * 数据无效: 1
	 */
	public final static int ERR_CODE_DATA_INVALID = 1;

	/**
	 * 上下文为空: 2
	 */
	public final static int ERR_CODE_CONTEXT_NULL = 2;

	/**
	 * 微信没安装: 4
	 */
	public final static int ERR_CODE_WECHAT_NOT_INSTALLED = 4;

	/**
	 * 启动微信的Intent出错: 8
	 */
	public final static int ERR_CODE_WECHAT_INTENT_ERROR = 8;

	/**
	 * 微信无法启动: 16
	 */
	public final static int ERR_CODE_WECHAT_CAN_NOT_START = 16;

	/**
	 * 成功启动微信: 0
	 */
	public final static int CODE_SUCCESS = 0;

	/**
	 * 已启动微信
	 */
	public void onStartSuccess();

	/**
	 * 启动微信失败
	 * 
	 * @param errorCode
	 *            错误码，见 ERR_CODE_* 常量
	 */
	public void onStartFailed(int errorCode);

}

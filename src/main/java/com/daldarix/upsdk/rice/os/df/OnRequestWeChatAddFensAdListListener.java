package com.daldarix.upsdk.rice.os.df;

import android.content.Context;

/**
 * Reports the result of a list request. A failure may arrive with or without an error code.
 */
public interface OnRequestWeChatAddFensAdListListener {

	/**
	 * 请求微信加粉任务广告列表成功
	 * 
	 * @param context
	 *            上下文
	 * @param taskList
	 *            微信加粉任务列表信息
	 */
	public void onRequestWeChatAddFensAdSuccessed(Context context, WeChatAddFensAdObjectList taskList);

	/**
	 * 请求微信加粉广告失败
	 * 
	 * @param errorCode
	 *            错误码
	 */
	public void onRequestWeChatAddFensAdFailedWithErrorCode(int errorCode);

	/**
	 * 请求微信加粉广告失败
	 */
	public void onRequestWeChatAddFensAdFailed();

}

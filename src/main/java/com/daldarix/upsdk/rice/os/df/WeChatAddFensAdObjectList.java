/*
 * A page of task entries parsed from JSON: "a" is the page index, "b" the page size, and "c" an
 * array whose elements are each the JSON string of one WeChatAddFensAdObject. The backing list is
 * created lazily, so size, isEmpty and get treat an instance that was never filled as empty, and
 * get returns null instead of throwing.
 */
package com.daldarix.upsdk.rice.os.df;

import com.daldarix.upsdk.core.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 微信加粉Object列表
 * 
 */
public class WeChatAddFensAdObjectList implements Serializable {

	private int pageIndex;
	private int perPageNumber;

	private ArrayList<WeChatAddFensAdObject> items;

	/**
	 * Synchronized only for creating the list. Calls to add and fromJsonString are not
	 * synchronized.
	 */
	private synchronized void ensureList() {
		if (items == null) {
			items = new ArrayList<WeChatAddFensAdObject>();
		}
	}

	public boolean add(WeChatAddFensAdObject object) {

		boolean ret = false;
		// A null entry is refused with false and never stored.
		if (object == null) {
			ret = false;
		} else {
			ensureList();
			ret = items.add(object);
		}
		return ret;

	}

	/**
	 * A successful parse clears any earlier entries before adding the new ones, and array elements
	 * read as null are skipped. Any exception is swallowed, so a failure can leave the list partly
	 * filled.
	 */
	public void fromJsonString(String jsonString) {

		try {
			JSONObject jsonObject = JsonUtils.parseObject(jsonString);
			if (jsonObject != null) {

				this.pageIndex = JsonUtils.getInt(jsonObject, "a", 0);
				this.perPageNumber = JsonUtils.getInt(jsonObject, "b", 0);
				JSONArray jsonArray = JsonUtils.getJsonArray(jsonObject, "c", (JSONArray) null);

				if (this.items != null) {
					this.items.clear();
				}

				if (this.items == null) {
					this.items = new ArrayList<WeChatAddFensAdObject>();
				}
				if (jsonArray != null) {

					for (int i = 0; i < jsonArray.length(); i++) {

						String json = JsonUtils.getStringAt(jsonArray, i, (String) null);
						if (json != null) {
							WeChatAddFensAdObject obj = new WeChatAddFensAdObject();
							obj.fromJsonString(json);
							this.items.add(obj);
						}
					}
				}

			}
		} catch (Exception ex) {

		}

	}

	public WeChatAddFensAdObject get(int index) {
		// A negative or out-of-range index returns null, as does an instance whose list was never
		// created.
		return items == null || index < 0 || index >= items.size() ? null : items.get(index);
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public int getPerPageNumber() {
		return perPageNumber;
	}

	public boolean isEmpty() {
		return size() <= 0;
	}

	public int size() {
		return items == null ? 0 : items.size();
	}

}
